/*
 * Tests the static text helpers imported from TestClassValidator. They cover truncation, joining,
 * padding, line counting and numbering, HTML escaping, true and false words, parsing printed
 * arrays, whitespace comparison, tab expansion and character description.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.TestClassValidator.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TextFunctionsTest {
    @Test
    public void truncatesLinesAndTheirCount() {
        String text = "1\n2\n3\n4";
        // The first n lines are kept, and "..." is added as an extra line only when more lines
        // remain; with all 4 lines kept, nothing is added.
        assertEquals("1\n2\n...", truncateLines(text, 2));
        assertEquals(text, truncateLines(text, 4));
        assertEquals("1\n...", truncateAfterLines(text, 1));
        // "abcdef" is longer than 3 characters and becomes "abc...", while "xy" fits and is kept
        // as it is.
        assertEquals("abc...\nxy", truncateLinesWithLimit("abcdef\nxy", 3, 5));
        // The first line is cut to 2 characters plus "...", and the lines past the first are
        // replaced by a single "..." line.
        assertEquals("ab...\n...", truncateLinesFlagged("abc\nd\ne", 2, 1, false));
        // null input gives the string "null" rather than an exception.
        assertEquals("null", truncateLines(null, 1));
        assertEquals("abc...", truncateWithSuffix("abcdef", 3, "..."));
        // The suffix is added only when the text is longer than the limit.
        assertEquals("ab", truncateWithSuffix("ab", 3, "..."));
    }

    @Test
    public void joinsArraysRangesAndIterables() {
        String[] items = {"a", "b", "c"};
        assertEquals("a, b, c", join(items, ", "));
        // joinFrom joins items before index 2; joinRange uses an exclusive end, so 1..3 gives
        // "b-c" and equal bounds give "".
        assertEquals("a-b", joinFrom(items, "-", 2));
        assertEquals("b-c", joinRange(items, "-", 1, 3));
        assertEquals("", joinRange(items, "-", 3, 3));
        // A null array joins to the empty string.
        assertEquals("", join(null, "-"));
        assertEquals("a/b", joinIterable(Arrays.asList("a", "b"), "/"));
        assertEquals("", joinIterable(Collections.<String>emptyList(), "/"));
    }

    @Test
    public void padsMeasuresAndNumbers() {
        assertEquals("  ab", padLeft("ab", 4));
        assertEquals("ab  ", padRight("ab", 4));
        assertEquals("abc", padRight("abc", 2));
        assertEquals("  7", padLeftFlagged(7, 3, true));
        // A tab counts as four columns, so "\tc" is 4+1 = 5 wide, wider than "ab".
        assertEquals(5, maxLineWidth("ab\n\tc"));
        // A trailing newline counts as starting an empty last line ("a\nb\n" gives 3), while the
        // empty string has 0 lines.
        assertEquals(3, countLines("a\nb\n"));
        assertEquals(0, countLines(""));
        assertEquals("1| a\n2| b", numberLines("a\nb"));
        // The number width follows the line count: with 10 lines, numbers are zero-padded to two
        // digits, as in "09|".
        assertTrue(numberLines("\n\n\n\n\n\n\n\n\nj").endsWith("09| \n10| j"));
    }

    @Test
    public void escapesAndUnescapesHtml() {
        assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;", escapeHtml("<a href=\"x\">&"));
        // With both flags set, a space becomes &nbsp; and a newline becomes "<br />" with the
        // newline kept after it.
        assertEquals("a&nbsp;b<br />\nc", escapeHtmlOptions("a b\nc", true, true));
        assertEquals("null", escapeHtmlFlagged(null, true));
        assertEquals("a&nbsp;b<br />\nc", escapeHtmlFlagged("a b\nc", true));
        // Only one level is decoded, so "&amp;amp;" becomes "&amp;", and &nbsp; becomes an
        // ordinary space.
        assertEquals("<b> &amp; ", unescapeHtml("&lt;b&gt; &amp;amp;&nbsp;", false));
        assertEquals("x y", unescapeHtmlEntities("x\u00A0y"));
    }

    @Test
    public void readsTrueAndFalseWords() {
        // Words are trimmed and matched without regard to case; null is not a true value.
        assertTrue(isTrueValue(" Yes "));
        assertTrue(isFalseValue("OFF"));
        assertFalse(isTrueValue("off"));
        assertFalse(isFalseValue("maybe"));
        assertFalse(isTrueValue(null));
    }

    @Test
    public void parsesPrintedArrays() {
        assertArrayEquals(new int[] {1, -2, 3}, parseIntArray("[1, -2, 3]"));
        // Quotes are stripped and inner spaces kept; empty brackets give an empty array.
        assertArrayEquals(new String[] {"a", "b c"}, splitArrayString("{\"a\", \"b c\"}"));
        assertArrayEquals(new String[0], splitArrayString("[]"));
    }

    @Test
    public void comparesAndTrimsWhitespace() {
        // All whitespace is ignored but order still matters; null equals only null.
        assertTrue(equalsIgnoreWhitespace("a b\n\tc", "abc", false));
        assertTrue(equalsIgnoreWhitespace(null, null, false));
        assertFalse(equalsIgnoreWhitespace(null, "a", false));
        assertFalse(equalsIgnoreWhitespace("ab", "ba", false));
        assertEquals("ab", trimTrailingWhitespace("ab \t\n"));
        // Only trailing whitespace is removed; leading and inner spaces stay.
        assertEquals(" a b", trimTrailingWhitespace(" a b"));
    }

    @Test
    public void expandsTabsToTheGivenWidth() {
        assertEquals("    x", expandTabs("\tx"));
        // Each tab becomes exactly width spaces whatever its column, so the second tab also adds
        // two spaces.
        assertEquals("  x  y", expandTabsWidth("\tx\ty", 2));
    }

    @Test
    public void describesCharacters() {
        assertEquals("\\n", escapeChar('\n'));
        // A space is shown quoted, a newline as its escape, and any other letter as itself.
        assertEquals("' '", escapeChar(' '));
        assertEquals("q", escapeChar('q'));
        // The characters come back in ascending order.
        assertEquals("abc", sortedCharacters("cab"));
    }
}
