/*
 * Feeds a console text in two pieces split inside a line, and checks that it reads back as whole
 * lines, each ending in "\n", although the input used the platform's separator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConsoleTextTest {
    @Test
    public void textFedToAConsoleReadsBack() {
        ConsoleBase console = new ConsoleBase();
        assertEquals("", ConsoleText.getText(console));
        ConsoleText.feedText(console, "first" + AbstractFactory.NEWLINE + "sec");
        ConsoleText.feedText(console, "ond" + AbstractFactory.NEWLINE);
        assertEquals("first\nsecond\n", ConsoleText.getText(console));
    }
}
