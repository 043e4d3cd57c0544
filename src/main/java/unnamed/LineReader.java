package unnamed;

import java.io.Reader;

/**
 * A Reader that pulls its input line by line from a source container,
 * appending a newline to each line.
 */

final class LineReader extends Reader {
    /*================================================================*/
    /*          P R I V A T E   I N S T A N C E   D A T A             */
    /*================================================================*/


    private KeyedContainer source;
    private String secondary;



    /*================================================================*/
    /*          P U B L I C   C O N S T R U C T O R                   */
    /*================================================================*/


    public LineReader (KeyedContainer source) {
        this.source = source;
        secondary = null;
    }


    @Override
    public final void close () {
        // Nothing to do
    }


    @Override
    public final int read (char[] cbuf, int off, int len)
    {
	if (len == 0)
	    return 0;

        if (secondary == null)
        {
            secondary = source.nextLine ();

            if (secondary == null)
                return -1;

            secondary = secondary + "\n";
        }


        if (len < secondary.length ())
        {
            secondary.getChars (0, len, cbuf, off);
            secondary = secondary.substring (len);
        }
        else
        {
            len = secondary.length();
            secondary.getChars (0, len, cbuf, off);
            secondary = null;
        }

        return len;
    }


}
