package unnamed;

import java.awt.Point;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestClassValidator {
    List errors;

    TestClass testClass;

    private void validateTestMethods() {
        validateMethods(Before.class, false);
        validateMethods(After.class, false);
        validateMethods(Test.class, false);

        if (testClass.getAnnotatedMethods(Test.class).size() == 0)
            errors.add(new Exception("No runnable methods"));
    }

    private void validateStaticMethods() {
        validateMethods(BeforeClass.class, true);
        validateMethods(AfterClass.class, true);
    }

    public final List validate() {
        try {
            testClass.checkConstructor();
        } catch (Exception e) {
            errors.add(new Exception("Test class should have public zero-argument constructor", e));
        }
        validateStaticMethods();
        validateTestMethods();
        return errors;
    }

    public final void throwIfInvalid() throws InvalidTestClassException {
        if (!errors.isEmpty())
            throw new InvalidTestClassException(errors);
    }

    public final void validateConstructor() {
        try {
            testClass.checkConstructor();
        } catch (Exception e) {
            errors.add(new Exception("Test class should have public zero-argument constructor", e));
        }
    }

    void validateMethods(Class type, boolean isStatic) {
        for (Iterator iter = testClass.getAnnotatedMethods(type).iterator(); iter.hasNext();) {
            Method element = (Method) iter.next();

            if (Modifier.isStatic(element.getModifiers()) != isStatic) {
                String state = isStatic ? "should" : "should not";
                errors.add(new Exception("Method " + element.getName() + "() " + state + " be static"));
            }

            if (
                    !Modifier.isPublic(
                            element.getDeclaringClass().getModifiers()))
                errors.add(new Exception("Class " + element
                        .getDeclaringClass().getName() + " should be public"));

            if (!Modifier.isPublic(element.getModifiers()))
                errors.add(new Exception("Method " +
                        element.getName() + " should be public"));

            if (element.getReturnType() != Void.TYPE)
                errors.add(new Exception("Method " + element.getName()
                        + " should be void"));

            if (element.getParameterTypes().length != 0) {
                errors.add(new Exception("Method " + element.getName()
                        + " should have no parameters"));
            }
        }
    }

    public TestClassValidator(TestClass testClass) {
        errors = new ArrayList();
        this.testClass = testClass;
    }

    private TestClassValidator() {
    }

    private static int tabWidth = 4;

    private static String tabChar = "\t";

    private static String escapeJava(String input) {
        return String.valueOf(input).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\t", "\\t");
    }

    public static String truncateLines(String text, int maxLines) {
        return truncateLinesWithLimit(text, 80, maxLines);
    }

    public static String truncateAfterLines(String text, int maxLines) {
        return truncateLinesWithLimit(text, text == null ? 0 : text.length(), maxLines);
    }

    public static String truncateLinesWithLimit(String text, int maxLineLength, int maxLines) {
        int fillerIndex,
                limitPerLine,
                limitPerText,
                i;

        limitPerLine = maxLineLength;
        limitPerText = maxLines;
        String original = text;
        if (text == null)
            original = "null";

        // Split the text in lines
        String[] lines;
        fillerIndex = limitPerText;
        limitPerText = (lines = original.split("\n")).length;

        for (i = 0; i < limitPerText; i++)
            if (lines[i].length() > limitPerLine)
                lines[i] = lines[i].substring(0, limitPerLine) + "...";

        if (lines.length > fillerIndex)
            lines[fillerIndex++] = "...";

        return joinFrom(lines, "\n", fillerIndex);
    }

    public static String truncateLinesFlagged
            (String text, int maxLineLength, int maxLines, boolean maxPerLine2) {
        String original,
                filler;
        String[] lines;
        original = text;
        filler = "...";
        int fillerIndex,
                limitPerLine,
                limitPerText;

        limitPerLine = maxLineLength;
        limitPerText = maxLines;
        if (text == null) {
            original = "null";
        }

        int i;
        // Split the text in lines
        lines = original.split("\n");

        // Truncate lines longer than max
        for (i = 0; i < lines.length; i++) {
            if (lines[i].length() > limitPerLine) {
                lines[i] = lines[i].substring(0, limitPerLine) + filler;
            }
        }

        // Replace the first line past the limit with a filler line
        if (lines.length > limitPerText) {
            lines[fillerIndex = limitPerText] = "...";
            limitPerText = fillerIndex + 1;
        }

        return joinFrom(lines, "\n", limitPerText);
    }

    public static int maxLineWidth(String text) {
        if (text == null) {
            return 0;
        }
        String[] lines;
        int max,
                i;

        max = 0;
        lines = text.split("\n");
        i = 0;
        while (i < lines.length) {

            String line = lines[i];

            // Expand tabs to tabWidth spaces
            String spaces = "";
            for (int i2 = 0; i2 < tabWidth; i2++) {
                spaces = spaces + " ";
            }
            line = line.replaceAll(tabChar, spaces);

            max = Math.max(max, line.length());
            i++;
        }

        return max;
    }

    public static int countLines(String s) {
        String[] lines;

        if (s == null || s.length() == 0) {
            return 0;
        }

        lines = (s + " ").split("\n");

        return lines.length;
    }

    public static String unescapeHtmlEntities(String html) {
        if (html == null) {
            return null;
        }

        return html
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&nbsp;", " ")
                .replace("\u00A0", " ")
                .replace("&amp;", "&");
    }

    public static String unescapeHtml(String input, boolean flag) {
        if (input == null) {
            return null;
        }

        return input
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&nbsp;", " ")
                .replace("\u00A0", " ")
                .replace("&amp;", "&");
    }

    public static String escapeHtml(String s) {
        return escapeHtmlOptions(s, false, false);
    }

    public static String escapeHtmlFlagged(String s, boolean preserveWhitespace) {
        return escapeHtmlOptions(s, preserveWhitespace, preserveWhitespace);
    }

    public static String escapeHtmlOptions(String s, boolean preserveLineBreaks, boolean preserveSpaces) {
        if (s == null) {
            return "null";
        }

        s = s.replace("&", "&amp;");
        s = s.replace("<", "&lt;");
        s = s.replace(">", "&gt;");
        if (preserveSpaces) {
            s = s.replace(" ", "&nbsp;");
        }
        s = s.replace("\"", "&quot;");

        if (preserveLineBreaks) {
            s = s.replace("\n", "<br />\n");
            s = s.replace("\t", "\t\t");
        }

        return s;
    }

    private static String escapeHtmlInt(int n) {
        return escapeHtml(String.valueOf(n));
    }

    private static String escapeHtmlDouble(double d) {
        return escapeHtml(String.valueOf(d));
    }

    private static String escapeHtmlChar(char c) {
        return escapeHtml(String.valueOf(c));
    }

    private static String escapeHtmlBoolean(boolean b) {
        return escapeHtml(String.valueOf(b));
    }

    private static String escapeHtmlLong(long l) {
        return escapeHtml(String.valueOf(l));
    }

    private static String escapeHtmlObject(Object o) {
        return escapeHtml(String.valueOf(o));
    }

    public static boolean isFalseValue(String value) {
        String v;

        if (value == null) {
            return false;
        }

        v = value.trim().toLowerCase().intern();
        if (v == "false" || v == "0" || v == "no" || v == "n"
                || v == "off" || v == "disabled") {
            return true;
        }

        return false;
    }

    public static boolean isTrueValue(String value) {
        String v;
        if (value == null) {
            return false;
        }

        v = value.trim().toLowerCase().intern();
        if (
                v == "true"
                        || v == "1"
                        || v == "yes"
                        || v == "y"
                        || v == "on"
                        || v == "enabled") {
            return true;
        }

        return false;
    }

    public static String join(String[] items, String separator) {
        int count = items == null ? 0 : items.length;
        return joinRange(items, separator, 0, count);
    }

    public static String joinFrom(String[] items, String delimiter, int endIndex) {
        return joinRange(items, delimiter, 0, endIndex);
    }

    public static String joinRange(String[] items, String delim, int start, int end) {
        if (items == null || items.length == 0 || start < 0 || start >= items.length) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        sb.append(items[start]);

        int max;
        if (end == 0) {
            max = items.length;
        } else {
            max = Math.min(end, items.length);
        }

        for (int i = start + 1; i < max; i++) {
            sb.append(delim).append(items[i]);
        }

        return sb.toString();
    }

    public static String joinIterable(Iterable<String> items, String separator) {
        StringBuffer sb = new StringBuffer();

        Iterator<String> it = items.iterator();

        if (!it.hasNext()) {
            return "";
        }

        sb.append(it.next());

        while (it.hasNext()) {
            sb.append(separator).append(it.next());

        }

        return sb.toString();
    }

    private static int levenshteinDistance(String s1, String s2) {

        String upper1 = s1.toUpperCase(),
                upper2;

        upper2 = s2.toUpperCase();

        int i,
                j,
                ii;
        int[][] distances;

        distances = new int[upper1.length() + 1][upper2.length() + 1];

        for (i = 0; i <= upper1.length(); i++) {
            distances[i][0] = i;
        }
        for (j = 0; j <= upper2.length(); j++) {
            distances[0][j] = j;
        }

        for (ii = 1; ii <= upper2.length(); ii++) {
            for (i = 1; i <= upper1.length(); i++) {
                if (upper1.charAt(i - 1) == upper2.charAt(ii - 1)) {
                    distances[i][ii] = distances[i - 1][ii - 1];
                } else {
                    distances[i][ii] = 1 + Math.min(distances[i - 1][ii], Math.min(distances[i][ii - 1], distances[i - 1][ii - 1]));
                }

            }
        }
        return distances[distances.length - 1][distances[0].length - 1];
    }

    private static String repeat(String s, int count) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length() * count + 8);
        for (int i = 1; i <= count; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    public static String numberLines(String s) {
        String[] lines;
        int i,
                width;

        // Line numbers are zero-padded to the width of the largest number
        lines = (s = String.valueOf(s)).split("\r?\n");
        if ((width = String.valueOf(lines.length).length()) == 0) {
            return "";
        }

        for (i = 0; i < lines.length; i++)
            lines[i] = String.format("%0" + width + "d| %s", i + 1, lines[i]);

        return join(lines, "\n");
    }

    private static String padLeftInt(int value, int width) {
        String padded = String.valueOf(value);

        while (padded.length() < width) {
            padded = " " + padded;
        }

        return padded;
    }

    public static String padLeft(String value, int width) {
        String padded = String.valueOf(value);
        while (padded.length() < width) {
            padded = " " + padded;
        }

        return padded;
    }

    private static String padRightInt(int value, int width) {
        String padded = String.valueOf(value);
        while (padded.length() < width) {
            padded = padded + " ";
        }

        return padded;
    }

    public static String padRight(String value, int width) {
        String padded = String.valueOf(value);
        while (padded.length() < width) {
            padded = padded + " ";
        }

        return padded;
    }

    private static String padLeftNumber(int value, int width) {
        String padded = String.valueOf(value);

        while (padded.length() < width) {
            padded = " " + padded;
        }

        return padded;
    }

    public static String padLeftFlagged
            (int value, int width, boolean includeSign) {
        String result = String.valueOf(value);
        while (result.length() < width) {
            result = " " + result;
        }

        return result;
    }

    private static boolean[] parseBooleanArray(String input) {
        String text;
        boolean[] values = new boolean[TestClassValidator
                .splitArrayString(text = String.valueOf(input)).length];
        int i;

        for (i = 0;
             i < TestClassValidator.splitArrayString(text).length; i++) {
            values[i] = Boolean.parseBoolean(TestClassValidator.splitArrayString(text)[i]);
        }

        return values;
    }

    private static char[] parseCharArray(String input) {
        String text;
        char[] values = new char[TestClassValidator
                .splitArrayString(text = String.valueOf(input).replace("'", "")).length];

        int i;
        for (i = 0;
             i < TestClassValidator.splitArrayString(text).length; i++)
            values[i] = TestClassValidator
                    .splitArrayString(text)[i].length() > 0 ?
                    TestClassValidator
                            .splitArrayString(text)[i].charAt(0) :
                    '\u0000';

        return values;
    }

    private static double[] parseDoubleArray(String input) {
        String text;
        double[] values = new double[TestClassValidator
                .splitArrayString(text = String.valueOf(input)).length];
        int i;

        for (i = 0;
             i < TestClassValidator.splitArrayString(text).length; i++) {
            values[i] = Double.parseDouble(TestClassValidator.splitArrayString(text)[i]);
        }

        return values;
    }

    public static int[] parseIntArray(String input) {
        String text;
        int[] values = new int[TestClassValidator
                .splitArrayString(text = String.valueOf(input)).length];
        int i;

        for (i = 0;
             i < TestClassValidator.splitArrayString(text).length; i++) {
            values[i] = Integer.parseInt(TestClassValidator.splitArrayString(text)[i]);
        }

        return values;
    }

    // Parses nested braces such as "{{1, 2}, {3}}"
    private static int[][] parseInt2DArray(String input) {
        String content;
        if ((content = String.valueOf(input).trim()
                .replaceAll("^\\{+", "").replaceAll("\\}+$", "")).length() == 0) {
            return new int[0][0];
        }

        String[] rows;
        int[][] result = new int[(rows = content.split("\\}, \\{")).length][];

        for (int row = 0; row < rows.length; row++) {
            String[] cells;
            int[] values = new int[(cells = TestClassValidator
                    .splitArrayString(String.valueOf(rows[row]))).length];
            for (int col = 0; col < cells.length; col++) {
                values[col] = Integer.parseInt(cells[col]);
            }
            result[row] = values;
        }

        return result;
    }

    // Splits a printed array such as [a, b] or {"a", "b"} into its elements
    public static String[] splitArrayString(String input) {
        String trimmed;

        if ((trimmed = (input = String.valueOf(input)) == null ?
                null :
                input.replace("&lt;", "<")
                        .replace("&gt;", ">")
                        .replace("&nbsp;", " ")
                        .replace("\u00A0", " ")
                        .replace("&amp;", "&")
                        .trim()
                        .replace("[", "")
                        .replace("]", "")
                        .replace("{", "")
                        .replace("}", "")
                        .replace("&quot;", "")
        ).startsWith("\"")) {
            trimmed = trimmed.substring(1);
        }

        if (trimmed.endsWith("\"")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }

        String[] result;
        if (trimmed.length() == 0) {
            result = new String[0];
        } else {
            result = trimmed.replace("\\\"", "\"").split("[\"]?,[ ]*[\"]?");
        }

        return result;
    }

    private static Point parsePoint(String input) {
        String text;
        String cleaned;
        String[] parts = (cleaned = (text = String.valueOf(input)).replaceAll("[^0-9\\-+.,]", "")).split("\\s*,\\s*");

        if (parts.length < 2) {
            throw new IllegalArgumentException("value=" + text + ", value2=" + cleaned + ", nums=" + Arrays
                    .toString(parts));
        } else {

            int x = Integer.parseInt(parts[0]);
            int y = Integer.parseInt(parts[1]);

            return new Point(x, y);
        }
    }

    private static String pluralSuffix(int count) {
        return count == 1 ? "" : "s";
    }

    private static boolean whitespaceInsensitiveEquals(String a, String b) {
        boolean result = true;

        if (a != null || b != null) {
            if (a == null || b == null) {
                result = false;
            } else {
                result = removeWhitespace(a).equals(removeWhitespace(b));
            }
        }

        return result;
    }

    public static boolean equalsIgnoreWhitespace(String str1, String str2, boolean allowNull) {

        if (str1 == null && str2 == null) {
            return true;
        }

        if (str1 == null || str2 == null) {
            return false;
        }

        return removeWhitespace(str1).equals(removeWhitespace(str2));
    }

    public static String removeWhitespace(String s) {
        if (s == null) {
            return null;
        }
        return s.replaceAll("[ \r\n\t\f]+", "");
    }

    public static String sortedCharacters(String str) {

        char[] chars = String.valueOf(str).toCharArray();
        Arrays.sort(chars);
        return new String(chars).intern();
    }

    // Lists every character with its escaped form and its code
    private static String describeChars(String s) {
        String text = String.valueOf(s);
        StringBuilder sb = new StringBuilder(text.length() * 30);
        char[] chars = text.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            sb.append(String.format("%3s : %3d\n", escapeChar(c), (int) c));
        }
        return sb.toString();
    }

    public static String escapeChar(char c) {
        String escaped;
        switch (c) {
            case '\0':
                escaped = "\\0";
                break;
            case ' ':
                escaped = "' '";
                break;
            case '\n':
                escaped = "\\n";
                break;
            case '\t':
                escaped = "\\t";
                break;
            case '\r':
                escaped = "\\r";
                break;
            case '\f':
                escaped = "\\f";
                break;
            case '\\':
                escaped = "\\\\";
                break;
            default:
                escaped = String.valueOf(c);
                break;
        }

        return escaped;
    }

    private static String formatPoint(Point point) {
        return "(" + point.x + ", " + point.y + ")";
    }

    private static String trimBlankLines(String input) {
        if (input == null) {
            return null;
        }

        List<String> lines = new ArrayList<String>(Arrays.asList((input).split("[\r]?\n")));

        while (!lines.isEmpty()) {
            if (lines.get(0).trim().isEmpty()) {
                lines.remove(0);
            } else {
                String last = lines.get(lines.size() - 1);
                if (last.trim().isEmpty()) {
                    lines.remove(lines.size() - 1);
                } else {
                    break;
                }
            }
        }

        return joinIterable(lines, "\n");
    }

    private static String trimTrailing(String str) {

        return trimTrailingWhitespace(str);

    }

    public static String trimTrailingWhitespace(String s) {
        String text = String.valueOf(s);
        int end = text.length() - 1;

        while (
                end >= 0 && (Character.isWhitespace(text.charAt(end)))
        ) {
            end--;
        }

        return text.substring(0, end + 1);
    }

    private static String normalizeBlankLines(String input) {
        String text;
        if ((text = String.valueOf(input)) == null) {

            return null;
        } else {
            return text
                    .replaceAll(
                            "[ \t]{0," + 999 + "}\r?\n[ \t]{0," + 999 + "}",
                            "\n"
                    )
                    .trim();
        }
    }

    private static String removeSpacesBeforeNewline(String input) {
        return String.valueOf(input).replaceAll("\\s+\r?\n", "\n");
    }

    private static String truncateAt(String input, int limit) {
        return truncateWithSuffix(input, limit, "");
    }

    public static String truncateWithSuffix(String input, int limit, String suffix) {
        if (input == null || input.length() <= limit) {
            return input;
        }

        String result = input.substring(0, limit);

        if (!suffix.isEmpty()) {
            result += suffix;
        }

        return result;
    }

    private static String unindent(String input) {
        String[] lines;
        int minIndent;

        lines = (input = String.valueOf(input)).split("[\r]?\n");
        minIndent = Integer.MAX_VALUE;

        for (int i = 0; i < lines.length; i++) {
            String str = lines[i];

            // Skip empty lines
            if (str.trim().length() == 0) {
                continue;
            }

            int currentIndent = 0;

            while (currentIndent < str.length() && (str.charAt(currentIndent) == ' ' || str
                    .charAt(currentIndent) == '\t')) {
                currentIndent++;
            }

            minIndent = Math.min(minIndent, currentIndent);
        }

        if (minIndent == Integer.MAX_VALUE) {
            minIndent = 0;
        }

        for (int i = 0; i < lines.length; i++) {
            lines[i] = lines[i].substring(Math.min(minIndent, lines[i].length()));
        }

        return join(lines, "\n");
    }

    public static String expandTabs(String input) {
        String text = String.valueOf(input);
        String spaces = "";
        for (int i = 0; i < tabWidth; i++) {
            spaces = spaces + " ";
        }

        return text.replaceAll(tabChar, spaces);
    }

    public static String expandTabsWidth(String input, int width) {
        String text = String.valueOf(input);
        String spaces = "";
        for (int i = 0; i < width; i++) {
            spaces = spaces + " ";
        }

        return text.replaceAll(tabChar, spaces);
    }

    private static String urlEncode(String text) {
        String original;
        String result;

        original = String.valueOf(text);
        try {
            result = URLEncoder.encode(original, "UTF-8");
        } catch (
                UnsupportedEncodingException e
        ) {
            e.printStackTrace();
            result = original;
        }

        return result;

    }

    private static String urlDecode(String text) {
        String original;
        String result;

        original = String.valueOf(text);
        try {
            result = URLDecoder.decode(original, "UTF-8");
        } catch (
                UnsupportedEncodingException e
        ) {
            e.printStackTrace();
            result = original;
        }

        return result;
    }

    private static String wrapLines(String text, int width) {
        String line;
        int i;

        StringBuilder sb = new StringBuilder(text.length() + 256);
        String[] lines = text.split("\r?\n");
        i = 0;

        while (i < lines.length) {
            line = lines[i];
            while (line.length() > width) {
                sb.append(line.substring(0, width));
                sb.append('\n');

                line = line.substring(width);
            }

            sb.append(line);
            sb.append('\n');

            i++;
        }

        return sb.toString();
    }

}
