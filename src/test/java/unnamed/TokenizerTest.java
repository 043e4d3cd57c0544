package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TokenizerTest {
    private static List tokens(Tokenizer tokenizer) {
        List result = new ArrayList();
        while (tokenizer.hasNext())
            result.add(tokenizer.nextToken());
        return result;
    }

    @Test
    public void splitsWordsNumbersAndStrings() {
        Tokenizer tokenizer = new Tokenizer("x1 = 12.5e-3+0x10 'a b' \"c\\\"d\";");
        tokenizer.enableParseNumbers();
        tokenizer.enableStrings();
        tokenizer.enableSkipWhitespace();
        assertEquals(Arrays.asList("x1", "=", "12.5e-3", "+", "0x10", "'a b'", "\"c\\\"d\"", ";"),
                tokens(tokenizer));
        assertEquals("", tokenizer.nextToken());

        tokenizer = new Tokenizer("'a\\\\' b");
        tokenizer.enableStrings();
        tokenizer.enableSkipWhitespace();
        assertEquals(Arrays.asList("'a\\\\'", "b"), tokens(tokenizer));
    }

    @Test
    public void optionsChangeTheTokens() {
        assertEquals(Arrays.asList("a", " ", "12", ".", "5", " ", "'", "b", "'"),
                tokens(new Tokenizer("a 12.5 'b'")));

        Tokenizer tokenizer = new Tokenizer("3.14) 1e5x 7");
        tokenizer.enableParseNumbers();
        tokenizer.enableSkipWhitespace();
        assertEquals(Arrays.asList("3.14", ")", "1e5", "x", "7"), tokens(tokenizer));

        tokenizer = new Tokenizer("a-b c");
        tokenizer.addWordChars("-");
        tokenizer.enableSkipWhitespace();
        assertEquals(Arrays.asList("a-b", "c"), tokens(tokenizer));
    }

    @Test
    public void hasNextLooksAheadWithoutConsuming() {
        Tokenizer tokenizer = new Tokenizer("one");
        assertTrue(tokenizer.hasNext());
        assertTrue(tokenizer.hasNext());
        assertEquals("one", tokenizer.nextToken());
        assertFalse(tokenizer.hasNext());
    }

    @Test
    public void expectNamesWhatItFound() {
        Tokenizer tokenizer = new Tokenizer("begin end");
        tokenizer.enableSkipWhitespace();
        tokenizer.expect("begin");
        try {
            tokenizer.expect("begin");
            fail();
        } catch (OptionException e) {
            assertEquals("Found end when expecting begin", e.getMessage());
        }
    }

    @Test
    public void unquoteTurnsEscapesIntoCharacters() {
        assertEquals("a\tb\n\\'", Tokenizer.unquote("'a\\tb\\n\\\\\\''"));
        assertEquals("AB", Tokenizer.unquote("\"\\101\\x42\""));
        assertEquals("\u0007x", Tokenizer.unquote("\"\\7x\""));
        assertEquals("plain", Tokenizer.unquote("plain"));
    }
}
