/*
 * Feeds nested classes with known faults into TestClassValidator and checks the messages that
 * validate() collects, one per fault. It also checks that throwIfInvalid only throws once errors
 * have been gathered. Valid and Inherited must give no messages, while the other classes each
 * break specific rules.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestClassValidatorTest {
    public static class Valid {
        @BeforeClass public static void setUpClass() {}
        @AfterClass public static void tearDownClass() {}
        @Before public void setUp() {}
        @After public void tearDown() {}
        @Test public void works() {}
    }

    /**
     * Inherited declares nothing of its own, so getting no "No runnable methods" error shows that
     * annotated methods are found on the superclass.
     */
    public static class Inherited extends Valid {
    }

    /**
     * The only constructor takes an int, so there is no zero-argument constructor to run tests
     * with.
     */
    public static class NoConstructor {
        public NoConstructor(int value) {}
        @Test public void works() {}
    }

    public static class BadMethods {
        /**
         * Each method breaks exactly one rule, which is why this class yields exactly five
         * messages.
         */
        @BeforeClass public void notStatic() {}
        @Test public static void isStatic() {}
        @Test public int returnsValue() { return 0; }
        @Test public void takesParameters(int value) {}
        @Test void notPublic() {}
    }

    /**
     * The class is package-private, which the validator reports as not public.
     */
    static class NotPublic {
        @Test public void works() {}
    }

    public static class NoTests {
        @Before public void setUp() {}
    }

    /**
     * validate() returns a collection of exceptions; only their messages are compared, in the
     * order they were collected.
     */
    private static List messages(Class klass) {
        List messages = new ArrayList();
        for (Iterator iter = new TestClassValidator(new TestClass(klass)).validate().iterator(); iter.hasNext();)
            messages.add(((Exception) iter.next()).getMessage());
        return messages;
    }

    @Test
    public void validClassesGiveNoErrors() throws Exception {
        assertEquals(new ArrayList(), messages(Valid.class));
        assertEquals(new ArrayList(), messages(Inherited.class));
        TestClassValidator validator = new TestClassValidator(new TestClass(Valid.class));
        validator.validate();
        // On a valid class this must not throw; if it did, the test would error out.
        validator.throwIfInvalid();
    }

    @Test
    public void eachFaultGivesItsMessage() {
        assertEquals(List.of("Test class should have public zero-argument constructor"), messages(NoConstructor.class));
        List messages = messages(BadMethods.class);
        // The static checks put "()" after the method name, while the void, parameter and public
        // checks give the bare name.
        assertTrue(messages.contains("Method notStatic() should be static"));
        assertTrue(messages.contains("Method isStatic() should not be static"));
        assertTrue(messages.contains("Method returnsValue should be void"));
        assertTrue(messages.contains("Method takesParameters should have no parameters"));
        assertTrue(messages.contains("Method notPublic should be public"));
        assertEquals(5, messages.size());
        // Only containment is checked here, so other messages for this class would not fail the
        // test.
        assertTrue(messages(NotPublic.class).contains("Class " + NotPublic.class.getName() + " should be public"));
        assertEquals(List.of("No runnable methods"), messages(NoTests.class));
    }

    @Test
    public void throwIfInvalidNamesEachError() {
        TestClassValidator validator = new TestClassValidator(new TestClass(NoTests.class));
        // NoTests has an implicit public no-argument constructor, so validateConstructor alone
        // records nothing, and throwIfInvalid must pass until validate() adds "No runnable
        // methods".
        validator.validateConstructor();
        try {
            validator.throwIfInvalid();
        } catch (InvalidTestClassException e) {
            fail("no errors yet");
        }
        validator.validate();
        try {
            validator.throwIfInvalid();
            fail();
        } catch (InvalidTestClassException e) {
            assertTrue(e.getMessage().contains("No runnable methods"));
        }
    }
}
