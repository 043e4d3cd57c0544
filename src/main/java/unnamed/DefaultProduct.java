package unnamed;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * The console's text model: text appended at the end of a document, and read back line by line.
 */
final class DefaultProduct implements KeyedContainer {
    private final Document document = new PlainDocument();
    private int readPosition = 0;

    @Override
    public final void append(String text, int style) {
        try {
            document.insertString(document.getLength(), text, null);
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the next whole line not read yet, without its "\n", or null when none is left
     */
    @Override
    public final String nextLine() {
        try {
            String rest = document.getText(readPosition, document.getLength() - readPosition);
            int end = rest.indexOf('\n');
            if (end == -1)
                return null;
            readPosition += end + 1;
            return rest.substring(0, end);
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }
}
