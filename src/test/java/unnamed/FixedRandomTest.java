/*
 * Checks that the range draws of FixedRandom stay within their bounds over many calls, and that
 * probabilities 0 and 1 give fixed answers.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FixedRandomTest {
    @Test
    public void drawsStayWithinTheirBounds() {
        FixedRandom random = new FixedRandom();
        boolean sawLower = false, sawUpper = false;
        for (int i = 0; i < 1000; i++) {
            // Both integer bounds are included, which gives five values from -2 to 2; 1000 draws
            // are expected to reach each end at least once.
            int n = random.nextIntInRange(-2, 2);
            assertTrue(n >= -2 && n <= 2);
            sawLower |= n == -2;
            sawUpper |= n == 2;
            double d = random.nextDoubleInRange(1.5, 2.5);
            // The double range is half-open: 1.5 may come out, but 2.5 must never.
            assertTrue(d >= 1.5 && d < 2.5);
            int b = random.nextInt(3);
            assertTrue(b >= 0 && b < 3);
        }
        assertTrue(sawLower && sawUpper);
    }

    @Test
    public void probabilityZeroNeverAndOneAlways() {
        FixedRandom random = new FixedRandom();
        for (int i = 0; i < 100; i++) {
            // At probability 0 no draw may give true, and at 1 none may give false.
            assertFalse(random.nextBooleanWithProbability(0));
            assertTrue(random.nextBooleanWithProbability(1));
        }
    }
}
