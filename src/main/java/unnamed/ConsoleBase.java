package unnamed;

/**
 * A console, whose text lives in its view's model.
 */
public class ConsoleBase {
    public ConsoleView consoleModel = new ConsoleView();
}
