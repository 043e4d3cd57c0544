/*
 * Checks OptionParser on a string of space-separated options, on a map, and with no input. A null
 * whitelist accepts any option name; otherwise a name not listed is refused. An option without "="
 * is present but has no value, so its typed getters fall back to their defaults. Ill-formed pieces
 * throw OptionException with the offending piece in the message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class OptionParserTest {
    @Test
    public void parsesOptionsWithAndWithoutWhitelist() {
        // Runs the same checks once with no whitelist and once with a whitelist that names every
        // option given.
        for (String[] whitelist : new String[][] {null, {"level", "num_turns", "verbose", "name"}}) {
            // The quotes keep "a b" as one value and are dropped from it, and 0x10 is read as
            // hexadecimal 16.
            OptionParser parser = new OptionParser("level=3 num_turns=0x10 verbose name='a b'", whitelist);
            assertTrue(parser.has("verbose"));
            assertFalse(parser.has("missing"));
            assertEquals("3", parser.getString("level"));
            assertEquals("a b", parser.getString("name"));
            // "verbose" has no "=", so it is present with a null value, and getInt returns the
            // given default of 7.
            assertNull(parser.getString("verbose"));
            assertEquals(3, parser.getInt("level", 0));
            assertEquals(16, parser.getInt("num_turns", 0));
            assertEquals(7, parser.getInt("verbose", 7));
            assertEquals(3.0, parser.getDouble("level", 0), 0);
            assertEquals("x", parser.getValue("missing", "x"));
            // Counts level, num_turns, verbose and name, the last with its quoted space kept
            // inside one option.
            assertEquals(4, parser.getOptions().size());
        }
    }

    @Test
    public void takesAMap() {
        Map map = new HashMap();
        map.put("rate", "2.5");
        OptionParser parser = new OptionParser(map);
        assertEquals(2.5, parser.getDouble("rate", 0), 0);
        // getOptions returns options equal to the map passed in.
        assertEquals(map, parser.getOptions());
    }

    @Test
    public void startsEmptyWithoutArguments() {
        OptionParser parser = new OptionParser();
        assertFalse(parser.has("level"));
        assertEquals("x", parser.getValue("level", "x"));
    }

    @Test
    public void refusesUnlistedOptionsAndIllFormedStrings() {
        assertRefused("level=3 speed=2", new String[] {"level"}, "Unrecognized option: speed");
        // An option with an empty name or an empty value is refused, with the whole piece quoted
        // in the message.
        assertRefused("=1", null, "Illegal option string: =1");
        assertRefused("level=", null, "Illegal option string: level=");
    }

    private static void assertRefused(String options, String[] whitelist, String message) {
        try {
            new OptionParser(options, whitelist);
            fail("accepted " + options);
        } catch (OptionException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
