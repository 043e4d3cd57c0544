package unnamed;

interface ValueResolver
{
    /*================================================================*/
    /*          P U B L I C   M E T H O D S                           */
    /*================================================================*/


    public abstract void   showMessage (String message);
    public abstract void   showError   (String message);
    public abstract String resolve     (String key, boolean optional);
    public abstract Boolean check      (String key, String min, String max,
                                          boolean generate);
    
}
