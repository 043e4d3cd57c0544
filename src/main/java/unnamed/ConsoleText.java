package unnamed;

import java.io.BufferedReader;
import java.io.StringReader;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Functionality to assist in the configuration and control of the console text.
 */
public final class ConsoleText {

    /**
     * Constructor prevents instantiation.
     */
    private ConsoleText() {
    }

    /**
     * Feeds the given text to the console.
     */
    public static void feedText(final ConsoleBase console, final String text) {
        console.consoleModel.readFrom(new BufferedReader(new StringReader(text)));
    }

    /**
     * @param console
     * @return the text currently appearing in the console window
     */
    public static String getText(final ConsoleBase console) {
        final ConsoleView consoleModel = console.consoleModel;
        
        // The document is reached reflectively through the view's model.
        final Document document = (Document) ReflectionUtil.getField(
                ReflectionUtil.getField(consoleModel, "consoleModel"),
                "document");
        try {
            return document.getText(0, document.getLength());
        } catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }
}
