package unnamed;

import javax.swing.JComponent;

/**
 * The plain Swing component that the library's components extend.
 */
public class BaseComponent extends JComponent {
}
