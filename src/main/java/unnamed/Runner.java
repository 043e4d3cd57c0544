package unnamed;

/**
 * Runs the suite that it is given.
 */
public class Runner {
    private final SuiteTest suite;

    public Runner(SuiteTest suite) {
        this.suite = suite;
    }

    public void run() {
        suite.run();
    }
}
