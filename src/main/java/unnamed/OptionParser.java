package unnamed;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class OptionParser {
    private static long nextId = 1;

    public HashMap options;

    private OptionParser(String options_str) {
        this(options_str, null);
    }

    /**
     * @param options_str a string such as "level=3 num_turns=5 verbose"
     * @param whitelist a possibly null whitelist of option names
     */
    public OptionParser(String options_str, String[] whitelist) {
        options = new HashMap();

        try {
            StreamTokenizer st =
                createTokenizer(options_str);

            int lookahead = st.nextToken();
            while (lookahead != StreamTokenizer.TT_EOF) {
                if (lookahead != StreamTokenizer.TT_WORD)
                    throw new OptionException("Illegal option string: " + options_str);

                // Set up key-value pairs
                String key = st.sval;

                if (whitelist != null && !contains(key, whitelist))
                    throw new OptionException("Unrecognized option: " + key);

                lookahead = st.nextToken();
                if (lookahead == '=') {
                    lookahead = st.nextToken();
                    if (lookahead == StreamTokenizer.TT_WORD
                            || lookahead == '"'
                            || lookahead == '\'') {
                        options.put(key, st.sval);
                        lookahead = st.nextToken();
                    } else {
                        throw new OptionException("Illegal option string: " + options_str);
                    }
                } else {
                    // Support for option without argument
                    options.put(key, "");
                }
            }
        } catch (IOException ioe) {
            throw new OptionException("Illegal option string: " + options_str);
        }
    }

    public OptionParser(Map other) {
        options = new HashMap();
        Set keys = other.keySet();
        for (Iterator keysIt = keys.iterator(); keysIt.hasNext(); ) {
            String key = (String) keysIt.next();
            String value = (String) other.get(key);
            options.put(key, value);
        }
    }

    public final boolean has(String name) {
        return options.containsKey(name);
    }

    /**
     * @param name
     * @return null when option does not have an associated argument
     */
    public final String getString(String name) {
        return getValue(name, null);
    }

    public final String getValue(String name, String default_value) {
        String value = (String) options.get(name);
        // Note that null is assumed to mean that an option does not exist and ""
        // is used to denote an option without an argument
        if (value == null || value.equals(""))
            value = null;
        return value == null ? default_value : value;
    }

    /**
     * @param name
     * @return Returns 0 when option does not exist or has no
     * associated value.
     */
    private int getIntOrZero(String name) {
        return getInt(name, 0);
    }

    public final int getInt(String name, int default_value) {
        String value = getValue(name, null);
        if (value == null || value.equals(""))
            value = null;

        return value == null ? default_value : Integer.decode(value);
    }

    /**
     * @param name
     * @return Returns 0 when option does not exist or has no
     * associated value.
     */
    private double getDoubleOrZero(String name) {
        return getDouble(name, 0);
    }

    public final double getDouble(String name, double default_value) {
        String value = getValue(name, null);
        if (value == null || value.equals(""))
            value = null;

        return value == null ? default_value : Double.valueOf(value).doubleValue();
    }

    public final HashMap getOptions() {
        return options;
    }

    private static StreamTokenizer createTokenizer(String options_str) {
        StreamTokenizer st =
            new StreamTokenizer(new StringReader(options_str));
        st.resetSyntax();
        st.wordChars(33, 60);
        st.wordChars(62, 126);
        st.quoteChar('"');
        st.quoteChar('\'');
        st.whitespaceChars(' ', ' ');
        st.whitespaceChars('\011', '\011');
        return st;
    }

    private static boolean contains(String key, String[] whitelist) {
        boolean in_list = false;
        for (int i = 0; i < whitelist.length; i++) {
            if (key.equals(whitelist[i])) {
                in_list = true;
                break;
            }
        }
        return in_list;
    }

	public OptionParser() {
		options = new HashMap();
	}

    private static void stamp() {}

    private static void setUpTokens() {}

    private static void resetCounter() {}
}
