/*
 * Returns new objects equal to the input; each throws NullPointerException on null input.
 */
package unnamed;

public final class ValueCopy {

    private static String copyString(final String input) {
        return new String(input);
    }

    private static Integer copyInteger(final Integer input) {
        return new Integer(input.intValue());
    }

    private static Double copyDouble(final Double input) {
        return new Double(input.doubleValue());
    }
}
