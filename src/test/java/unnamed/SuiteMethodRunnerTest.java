/*
 * Checks that SuiteMethodRunner calls a class's static suite() method and runs the SuiteTest it
 * returns. It also checks that an instance suite() is rejected with a message naming the class,
 * and that an exception thrown by suite() comes out of the constructor unwrapped. The shared RUNS
 * list records which suite ran.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SuiteMethodRunnerTest {
    /**
     * The list is static, so it outlives each test; a test that reads it has to clear it first.
     */
    static final List<String> RUNS = new ArrayList<String>();

    public static class StaticSuite {
        public static SuiteTest suite() {
            // The lambda adds "ran" only when the runner invokes the returned suite, so RUNS shows
            // whether run() reached it.
            return () -> RUNS.add("ran");
        }
    }

    public static class InstanceSuite {
        public SuiteTest suite() {
            return () -> RUNS.add("instance");
        }
    }

    public static class FailingSuite {
        public static SuiteTest suite() throws Exception {
            throw new java.io.IOException("no suite");
        }
    }

    @Test
    public void runsTheStaticSuite() {
        RUNS.clear();
        new SuiteMethodRunner(StaticSuite.class).run();
        assertEquals(List.of("ran"), RUNS);
    }

    @Test
    public void suiteMustBeStatic() {
        try {
            // The check happens in the constructor: fail() comes straight after it, so an
            // exception is expected before any run.
            new SuiteMethodRunner(InstanceSuite.class);
            fail();
        } catch (Exception e) {
            assertEquals(InstanceSuite.class.getName() + ".suite() must be static", e.getMessage());
        }
    }

    @Test
    public void exceptionInsideSuiteComesOutAsItself() {
        try {
            new SuiteMethodRunner(FailingSuite.class);
            fail();
        } catch (Exception e) {
            // The exact class is compared rather than using instanceof, so the IOException must
            // not be wrapped by the reflective call.
            assertEquals(java.io.IOException.class, e.getClass());
            assertEquals("no suite", e.getMessage());
        }
    }
}
