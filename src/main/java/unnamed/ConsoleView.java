package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Shows the console's text, which it keeps in the model that ItemFactory makes.
 */
public class ConsoleView {
    private final KeyedContainer consoleModel = new ItemFactory().create();

    /**
     * Writes all of the reader's text into the model.
     */
    public void readFrom(BufferedReader reader) {
        SplittingWriter writer = new SplittingWriter(consoleModel);
        try {
            reader.transferTo(writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
