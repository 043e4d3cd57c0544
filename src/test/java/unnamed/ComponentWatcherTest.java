/*
 * Checks that a ComponentWatcher is registered as its own only component listener and reports
 * showing once its frame is visible; the frame is disposed in a finally block so that a failed
 * assertion leaves no window open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ComponentListener;

import javax.swing.JFrame;

import org.junit.Test;

public class ComponentWatcherTest {
    @Test
    public void listensToItsOwnEventsAndShowsInAWindow() {
        ComponentWatcher watcher = new ComponentWatcher();
        assertEquals(java.util.List.of(watcher), java.util.List.<ComponentListener>of(watcher.getComponentListeners()));

        JFrame frame = new JFrame();
        frame.add(watcher);
        frame.setSize(200, 100);
        frame.setVisible(true);
        try {
            assertTrue(watcher.isShowing());
            // Resizing fires a component event at the watcher itself; nothing is asserted after
            // it.
            watcher.setSize(50, 40);
        } finally {
            frame.dispose();
        }
    }
}
