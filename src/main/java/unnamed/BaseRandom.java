package unnamed;

import java.util.Random;

/**
 * A Random with the draws that java.util.Random lacks.
 */
public class BaseRandom extends Random {
    public static BaseRandom shared;

    /**
     * @return true with the given probability
     */
    public boolean nextBooleanWithProbability(final double probability) {
        return nextDouble() < probability;
    }

    /**
     * @return a value from lowerBound up to but not including upperBound
     */
    public double nextDoubleInRange(final double lowerBound, final double upperBound) {
        return lowerBound + nextDouble() * (upperBound - lowerBound);
    }

    /**
     * @return a value from lowerBound to upperBound, both included
     */
    public int nextIntInRange(final int lowerBound, final int upperBound) {
        return lowerBound + nextInt(upperBound - lowerBound + 1);
    }
}
