/*
 * Registers the component as a listener for its own hide, move, resize and show events, and
 * handles each of those events by doing nothing.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * A {@link BaseComponent} that listens to its own {@link ComponentEvent}s and ignores them.
 */
public final class ComponentWatcher extends BaseComponent implements ComponentListener {

    /**
     * Self-registration in the constructor means each instance receives its own component events
     * as soon as it exists.
     */
    public ComponentWatcher() {
        this.addComponentListener(this);
    }

    @Override
    public final void componentHidden(final ComponentEvent event) {
    }

    @Override
    public final void componentMoved(final ComponentEvent event) {
    }

    @Override
    public final void componentResized(final ComponentEvent event) {
    }

    @Override
    public final void componentShown(final ComponentEvent event) {
    }
}
