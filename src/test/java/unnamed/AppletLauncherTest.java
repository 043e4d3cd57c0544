/*
 * Drives AppletLauncher and checks the order of events that the panels and the host's listener
 * write to one shared list. The constructor creates the panel and tells the listener stored in the
 * host. openFrame puts the panel in a window sized to its content. start runs init and then run on
 * the launcher's thread, and requestStop followed by join brings stop and disposes the window. A
 * class that is not a panel has its main run without a window, and a panel that cannot be
 * instantiated throws LaunchException before any listener hears of it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class AppletLauncherTest {
    /**
     * Written from the launcher's thread and read from the test thread, hence a concurrent list;
     * it is cleared before each test.
     */
    static final List<String> EVENTS = new CopyOnWriteArrayList<String>();

    public static class Panel extends AppletPanel {
        @Override public void init() { EVENTS.add("init"); }
        @Override public void run() { EVENTS.add("run"); }
        @Override public void stop() { EVENTS.add("stop"); }
    }

    public static class Program {
        public static void main(String[] args) { EVENTS.add("main " + args.length); }
    }

    /**
     * An abstract class cannot be instantiated, so launching it must throw LaunchException.
     */
    public abstract static class AbstractPanel extends AppletPanel {
    }

    /**
     * The private constructor keeps the launcher from creating this panel, which must also end in
     * LaunchException.
     */
    public static class HiddenPanel extends AppletPanel {
        private HiddenPanel() {}
    }

    private final AppletHost host = new AppletHost();

    @Before
    public void listen() {
        EVENTS.clear();
        // The launcher finds its listener in the host's map under this key, and records the simple
        // class name of each panel it creates.
        host.listeners.put(AppletHost.APPLET_LISTENER, (AppletListener) applet -> EVENTS.add("created " + applet.getClass().getSimpleName()));
    }

    @Test
    public void launchesAPanelInAWindowAndStopsIt() throws Exception {
        AppletLauncher launcher = new AppletLauncher(host, Panel.class, 300, 200, true);
        assertEquals(List.of("created Panel"), EVENTS);

        launcher.openFrame();
        Insets insets = launcher.frame.getInsets();
        // The requested 300 by 200 is the content size, so the frame adds its insets; with insets
        // of 8 on the left and right, for example, the width is 316.
        assertEquals(new Dimension(300 + insets.left + insets.right, 200 + insets.top + insets.bottom), launcher.frame.getSize());
        assertSame(launcher.frame, SwingUtilities.getWindowAncestor(launcher.getApplet()));

        launcher.start();
        // Waits until the list holds more than two events, i.e. until init and run have followed
        // the creation event.
        waitFor(2);
        assertEquals(List.of("created Panel", "init", "run"), EVENTS);
        assertTrue(launcher.getApplet().isShowing());

        launcher.requestStop();
        // join waits at most 5000 milliseconds, so a launcher that never stops makes the isAlive
        // check fail instead of hanging the test.
        launcher.join(5000);
        assertFalse(launcher.isAlive());
        assertEquals("stop", EVENTS.get(3));
        assertFalse(launcher.frame.isDisplayable());
    }

    @Test
    public void runsTheMainOfAClassThatIsNoPanel() throws Exception {
        AppletLauncher launcher = new AppletLauncher(host, Program.class, 300, 200, true);
        launcher.openFrame();
        // A class without a panel gets no window, so the frame stays null after openFrame.
        assertEquals(null, launcher.frame);
        launcher.start();
        // Waits until at least one event has arrived, which here is main with its zero arguments.
        waitFor(0);
        launcher.requestStop();
        launcher.join(5000);
        assertEquals(List.of("main 0"), EVENTS);
    }

    @Test
    public void panelsThatCannotBeMadeFail() {
        for (Class klass : new Class[] {AbstractPanel.class, HiddenPanel.class}) {
            try {
                new AppletLauncher(host, klass, 300, 200, true);
                fail(klass.getName());
            } catch (LaunchException expected) {
            }
        }
        assertEquals(List.of(), EVENTS);
    }

    /**
     * Polls every 50 milliseconds, at most 100 times (about five seconds), and returns either way;
     * the assertions that follow catch a timeout.
     */
    private static void waitFor(int size) throws InterruptedException {
        for (int i = 0; i < 100 && EVENTS.size() <= size; i++)
            Thread.sleep(50);
    }
}
