/*
 * Writes text through SplittingWriter into the model that ItemFactory makes, then reads it back
 * through LineReader with a buffer of three characters. Each read returns either one line's text
 * or its line break, never both, and a trailing piece without a line break is never returned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class LineReaderTest {
    @Test
    public void textWrittenBySplittingWriterReadsBackByLines() throws IOException {
        KeyedContainer product = new ItemFactory().create();
        SplittingWriter writer = new SplittingWriter(product);
        writer.write("one" + AbstractFactory.NEWLINE + "tw");
        writer.write("o" + AbstractFactory.NEWLINE + AbstractFactory.NEWLINE + "part");

        LineReader reader = new LineReader(product);
        // A zero-length request returns 0, not -1.
        assertEquals(0, reader.read(new char[1], 0, 0));
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[3];
        for (int count; (count = reader.read(buffer, 0, 3)) != -1;)
            text.append(buffer, 0, count).append('|');
        // Reads give "one", "\n", "two", "\n" and a lone "\n" for the empty line, then -1; "part"
        // has no line break, so it never comes out.
        assertEquals("one|\n|two|\n|\n|", text.toString());
    }
}
