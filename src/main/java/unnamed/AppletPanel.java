package unnamed;

import javax.swing.JPanel;

/**
 * A panel that AppletLauncher brings into view; a launched panel overrides init, run and stop.
 */
public class AppletPanel extends JPanel {
    public void init() {
    }

    public void run() {
    }

    public void stop() {
    }
}
