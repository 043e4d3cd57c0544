package unnamed;

import java.io.Writer;

/**
 * A Writer that forwards its output to a target container, splitting the
 * text at line separators and appending a "\n" for each one.
 */

final class SplittingWriter extends Writer
{
    
    /*================================================================*/
    /*          P R I V A T E   I N S T A N C E   D A T A             */
    /*================================================================*/


    private KeyedContainer target;

    
    
    /*================================================================*/
    /*          P U B L I C   C O N S T R U C T O R                   */
    /*================================================================*/


    public SplittingWriter (KeyedContainer target)
    {
        this.target = target;
    }
    

    
    /*================================================================*/
    /*          P U B L I C   M E T H O D S                           */
    /*================================================================*/


    @Override
    public final void close ()
    {
    }
    

    
    @Override
    public final void flush ()
    {
    }



    @Override
    public final void write (char[] cbuf, int off, int len)
    {
        String text = new String (cbuf, off, len);

	int start = 0;
	int position;

	while ((position = text.indexOf (AbstractFactory.NEWLINE,
                                         start)) != -1)
	{
	    target.append (text.substring (start, position), 0);
	    target.append ("\n", 0);
	    start = position + AbstractFactory.NEWLINE.length();
	}

	target.append (text.substring (start), 0);
    }

    
}
