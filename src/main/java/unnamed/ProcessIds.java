/*
 * Parses a process id from the part of the JVM runtime name before the first "@".
 */
package unnamed;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

public final class ProcessIds {

    private ProcessIds() {
    }

    // Reads the numeric part before "@" in the runtime name, or -1 if it is not available.
    private static int processId() {
        final RuntimeMXBean mxBean = ManagementFactory.getRuntimeMXBean();
        if (mxBean != null) {
            final String name = mxBean.getName();
            if (name != null && name.contains("@")) {
                // For a name such as 12345@host this yields 12345; a prefix that is not a valid
                // int, including one beyond int range, falls back to -1.
                final String processId = name.substring(0, name.indexOf("@"));
                try {
                    return Integer.parseInt(processId);
                } catch (final NumberFormatException e) {
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }
}
