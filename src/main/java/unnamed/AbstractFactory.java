package unnamed;

/**
 * Makes the container that holds a document's text.
 */
public abstract class AbstractFactory {
    /**
     * The platform's line separator, at which SplittingWriter splits its text.
     */
    public static final String NEWLINE = System.lineSeparator();

    protected abstract KeyedContainer create();
}
