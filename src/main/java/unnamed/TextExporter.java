package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class TextExporter
{
    /*================================================================*/
    /*          P R I V A T E   I N S T A N C E   D A T A             */
    /*================================================================*/

    private DocumentView source;


    
    /*================================================================*/
    /*          P U B L I C   C O N S T R U C T O R                   */
    /*================================================================*/


    public TextExporter (DocumentView source)
    {
        this.source = source;
    }



    /*================================================================*/
    /*          P U B L I C   M E T H O D S                           */
    /*================================================================*/


    public final synchronized String getText()
    {
        return source.getText();
    }



    TextExporter ()
    {
    }



    /*================================================================*/
    /*          S T A T I C   M E T H O D S                           */
    /*================================================================*/


    // Writes each character as a single byte (low 8 bits only).
    public static void writeAscii (String text, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[text.length()];

        for (int i = 0; i < buffer.length; i++)
            buffer[i] = (byte) text.charAt (i);

        out.write (buffer);
    }



    // Writes the low 16 bits in little-endian order.
    public static void writeShort (int s, OutputStream out) throws IOException
    {
        out.write (s & 0xff);
        out.write ((s >> 8) & 0xff);
    }

}
