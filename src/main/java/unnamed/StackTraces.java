package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds utility method for working with stack traces.
 */
public final class StackTraces {

    /**
     * Private constructor.  This class holds only utility methods.
     */
    private StackTraces() {
    }

    /**
     * Removes every line which contains "at " followed by any of the strings in {@code frames}.
     *
     * @param input The stack trace to be filtered.
     * @param frames The names of the frames to remove.
     * @return The remaining lines, joined with "\n".
     */
    public static String withoutFrames(final String input,
                                       final String... frames) {
        final String[] lines = input.split("\r?\n");
        final List<String> lineList = new ArrayList<>();

        for (final String line : lines) {
            boolean remove = false;
            for (final String frame : frames) {
                if (line.contains("at " + frame)) {
                    remove = true;
                    break;
                }
            }
            if (!remove) {
                lineList.add(line);
            }
        }

        return TestClassValidator.joinIterable(lineList, "\n");
    }

    /**
     * Returns a {@link String} representation of a {@link RuntimeException} created where this method is called.
     *
     * @return The stack trace.
     */
    private static String currentStackTrace() {
        return stackTraceOf(new RuntimeException(), -1);
    }

    /**
     * Returns a {@link String} representation of a {@link RuntimeException} created where this method is called.
     *
     * @return The stack trace.
     */
    private static String currentStackTrace(final int maxLength) {
        return stackTraceOf(new RuntimeException(), maxLength);
    }

    /**
     * Returns a {@link String} representation of a {@link Throwable} stack trace.
     *
     * @param throwable The throwable.
     * @return The stack trace.
     */
    public static String stackTraceOf(final Throwable throwable) {
        return stackTraceOf(throwable, -1);
    }

    /**
     * Returns a {@link String} representation of a {@link Throwable} stack trace.
     *
     * @param throwable The throwable.
     * @param maxLength The maximum length of the stack trace in characters, additional content will be truncated.
     *                  A negative value disables truncation.
     * @return The stack trace.
     */
    public static String stackTraceOf(final Throwable throwable, final int maxLength) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        throwable.printStackTrace(new PrintStream(byteArrayOutputStream));
        String result = byteArrayOutputStream.toString();

        final Throwable cause = throwable.getCause();
        if (cause != null) {
            result += "\n\ncaused by: " + stackTraceOf(cause, -1);
        }
        if (maxLength >= 0) {
            result = TestClassValidator.truncateWithSuffix(result, maxLength, "");
        }
        return result;
    }

    /**
     * Returns the line number plus one of the first stack trace element of {@code throwable} whose class
     * name contains the string {@code filter}.
     *
     * @param throwable The {@link Throwable} to be inspected.
     * @param filter The filter. {@code null} will match any input, otherwise the input class must contain the string.
     * @return The line number plus one, or -1 in case no matching element is found or {@code throwable} is null.
     */
    private static int lineNumberOf(final Throwable throwable, final String filter) {
        if (throwable != null) {
            final StackTraceElement[] stackTrace = throwable.getStackTrace();
            for (final StackTraceElement stackTraceElement : stackTrace) {
                if (filter == null || stackTraceElement.getClassName().contains(filter)) {
                    return stackTraceElement.getLineNumber() + 1;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Returns the line number plus one of the first stack trace element of {@code throwable} whose class
     * name contains {@code classFilter}.
     *
     * @param throwable The {@link Throwable} to be inspected.
     * @param classFilter The class name filter. {@code null} will match any input, otherwise the input class must
     *                    contain the string.
     * @param methodFilter Not used.
     * @return The line number plus one, or -1 in case no matching element is found or {@code throwable} is null.
     */
    public static int lineNumberOf(final Throwable throwable, final String classFilter,
                            final String methodFilter) {

        if (throwable != null) {
            final StackTraceElement[] stackTrace = throwable.getStackTrace();
            for (final StackTraceElement stackTraceElement : stackTrace) {
                if (classFilter == null || stackTraceElement.getClassName().contains(classFilter)) {
                    return stackTraceElement.getLineNumber() + 1;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * <p>
     *     Returns the name of the most specific class on the call stack matching the given {@code filters}.
     * </p>
     * <p>
     *     As soon as a class matches at least one filter, the name of this class is returned.
     *     Class names containing "ExceptionUtils" are skipped.
     * </p>
     *
     * @param filters The filters.
     * @return The name of most specific class on the call stack matching {@code filters},
     *         {@code null} if there are no matches.
     */
    private static String callerClassName(final String... filters) {
        final RuntimeException exception = new RuntimeException();
        final StackTraceElement[] stackTraceElements = exception.getStackTrace();
        for (final StackTraceElement stackTraceElement : stackTraceElements) {
            for (final String filter : filters) {
                final String className = stackTraceElement.getClassName();
                if (!className.contains("ExceptionUtils")) {
                    if (className.contains(filter)) {
                        return className;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the method name of the first stack trace element of {@code throwable} whose class name
     * contains the {@code classMask} string.
     * @param throwable {@link Throwable} to investigate, may be null which returns an empty string.
     * @param classMask if not null, limit the result to class entries that contain this string
     * @return string representing the most specific entry or an empty string.
     */
    private static String methodNameOf(final Throwable throwable, final String classMask) {
        if (throwable != null) {
            final StackTraceElement[] stackTrace = throwable.getStackTrace();
            for (final StackTraceElement stackTraceElement : stackTrace) {
                if (classMask == null || stackTraceElement.getClassName().contains(classMask)) {
                    return stackTraceElement.getMethodName();
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Returns the root cause exception of {@code throwable}. If the parameter itself does not contain
     * a parent, the parameter will become its own root cause.
     *
     * @param throwable The top-level exception.
     * @return The root cause, or null if {@code throwable} is null.
     */
    public static Throwable rootCause(final Throwable throwable) {
        Throwable cause = throwable;
        while ((cause != null) && (cause.getCause() != null)) {
            cause = cause.getCause();
        }
        return cause;
    }
}
