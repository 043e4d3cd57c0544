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
    private String rest;



    /*================================================================*/
    /*          P U B L I C   C O N S T R U C T O R                   */
    /*================================================================*/


    public LineReader (KeyedContainer source) {
        this.source = source;
        rest = null;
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

        if (rest == null)
        {
            rest = source.nextLine ();

            if (rest == null)
                return -1;

            rest = rest + "\n";
        }


        if (len < rest.length ())
        {
            rest.getChars (0, len, cbuf, off);
            rest = rest.substring (len);
        }
        else
        {
            len = rest.length();
            rest.getChars (0, len, cbuf, off);
            rest = null;
        }

        return len;
    }


}
