package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts launched applet panels: holds their listeners and reports their errors.
 */
public class AppletHost {
    public static final String APPLET_LISTENER = "appletListener";

    public Map listeners = new HashMap();

    public void reportError(String message) {
        System.err.println(message);
    }
}
