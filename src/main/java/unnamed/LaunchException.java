package unnamed;

/**
 * Thrown when AppletLauncher cannot create the applet panel.
 */
public class LaunchException extends RuntimeException {
    public LaunchException(Throwable cause) {
        super(cause);
    }
}
