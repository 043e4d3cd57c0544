/*
 * Builds the exception's message from a list of errors: a fixed heading, then each error's message
 * on its own indented line.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Thrown by TestClassValidator.throwIfInvalid with the errors found in a test class.
 */
public class InvalidTestClassException extends Exception {
    public InvalidTestClassException(List errors) {
        super(messageOf(errors));
    }

    private static String messageOf(List errors) {
        StringBuilder sb = new StringBuilder("Invalid test class:");
        for (Iterator iter = errors.iterator(); iter.hasNext();) {
            // Each element must be a Throwable, or the cast throws ClassCastException; an empty
            // list leaves only the heading as the message.
            sb.append("\n  ").append(((Throwable) iter.next()).getMessage());
        }
        return sb.toString();
    }
}
