package unnamed;

/**
 * What a class's static suite() method returns for SuiteMethodRunner to run.
 */
public interface SuiteTest {
    void run();
}
