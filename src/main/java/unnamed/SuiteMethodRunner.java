/*
 * Builds a runner from a test class's public static suite() method: looks it up by reflection,
 * checks it is static, calls it, and passes the returned SuiteTest to the Runner superclass,
 * rethrowing any failure unchecked.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class SuiteMethodRunner extends Runner {
    public SuiteMethodRunner(Class klass) {
        super(suiteFromMethod(klass));
    }

    // Calls the static suite() method of the given class
    private static SuiteTest suiteFromMethod(Class klass) {
        try {
            try {
                Method suiteMethod = klass.getMethod("suite");
                if (!Modifier.isStatic(suiteMethod.getModifiers())) {
                    throw new Exception(klass.getName() + ".suite() must be static");
                }
                return (SuiteTest) suiteMethod.invoke(null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the exception that suite() itself
                // threw.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass through undeclared; the
        // RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
