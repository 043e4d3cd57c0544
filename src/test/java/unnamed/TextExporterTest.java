/*
 * Checks that TextExporter.getText returns the document's own getText result, and that writeAscii
 * and writeShort write raw bytes to a stream.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class TextExporterTest {
    @Test
    public void getTextReturnsTheDocumentsText() {
        // The dynamic proxy implements DocumentView, answering "page text" for getText and null
        // for every other method.
        DocumentView document = (DocumentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {DocumentView.class},
                (proxy, method, args) -> method.getName().equals("getText") ? "page text" : null);
        assertEquals("page text", new TextExporter(document).getText());
    }

    @Test
    public void writesBytesAndLittleEndianShorts() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TextExporter.writeAscii("Az\u0141", out);
        TextExporter.writeShort(0x12345678, out);
        // Only the low byte of each char is written, so U+0141 gives 0x41. writeShort writes the
        // low 16 bits low byte first, so 0x12345678 gives 0x78 then 0x56.
        assertArrayEquals(new byte[] {'A', 'z', 0x41, 0x78, 0x56}, out.toByteArray());
    }
}
