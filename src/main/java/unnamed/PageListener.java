package unnamed;

/**
 * Listens to a DocumentView's pages.
 */
public interface PageListener {
}
