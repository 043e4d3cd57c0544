package unnamed;

/**
 * Told by AppletLauncher of each applet panel that it creates.
 */
public interface AppletListener {
    void appletCreated(AppletPanel applet);
}
