package unnamed;

import java.io.IOException;

/**
 * Thrown by OptionParser and Tokenizer when their input is not what they expect.
 */
public class OptionException extends RuntimeException {
    public OptionException(String message) {
        super(message);
    }

    public OptionException(IOException cause) {
        super(cause);
    }
}
