/*
 * A BaseRandom subclass whose draws can be pinned to fixed values held in static fields. While
 * forcedBoolean, forcedDouble or forcedInt is non-null, each overridden next method of that type
 * returns it and ignores bounds and probability; otherwise the call falls through to BaseRandom. A
 * seed passed to applySeed is applied to shared and to each FixedRandom built afterwards by the
 * public constructor. All of this state is static, so a setting made for one instance affects
 * every instance.
 */
package unnamed;

public final class FixedRandom extends BaseRandom {

    private static final long ZERO = 0;

    private static Long seed = null;
    private static Boolean forcedBoolean;
    private static Double forcedDouble;
    private static Integer forcedInt;

    private static final FixedRandom INSTANCE = new FixedRandom();

    /**
     * A null seed only clears the stored value and leaves shared untouched; shared is created on
     * the first non-null seed.
     */
    private static void applySeed(final Long seed) {
        FixedRandom.seed = seed;
        if (seed != null) {
            if (shared == null) {
                shared = new BaseRandom();
            }
            shared.setSeed(seed);
        }
    }

    private static FixedRandom instance() {
        return INSTANCE;
    }

    private static void setForcedBoolean(final Boolean newForcedBoolean) {
        forcedBoolean = newForcedBoolean;
    }

    private static void setForcedDouble(final Double newForcedDouble) {
        forcedDouble = newForcedDouble;
    }

    private static void setForcedInt(final Integer newForcedInt) {
        forcedInt = newForcedInt;
    }

    private FixedRandom(final long seed) {
        setSeed(seed);
    }

    /**
     * Instances built before applySeed, or while the stored seed is null, are not reseeded here.
     */
    public FixedRandom() {
        if (seed != null) {
            setSeed(seed);
        }
    }

    @Override
    public final boolean nextBoolean() {
        if (forcedBoolean != null) {
            return forcedBoolean;
        } else {
            return super.nextBoolean();
        }
    }

    @Override
    public final boolean nextBooleanWithProbability(final double probability) {
        if (forcedBoolean != null) {
            return forcedBoolean;
        } else {
            return super.nextBooleanWithProbability(probability);
        }
    }

    @Override
    public final double nextDouble() {
        if (forcedDouble != null) {
            return forcedDouble;
        } else {
            return super.nextDouble();
        }
    }

    @Override
    public final double nextDoubleInRange(final double lowerBound, final double upperBound) {
        if (forcedDouble != null) {
            return forcedDouble;
        } else {
            return super.nextDoubleInRange(lowerBound, upperBound);
        }
    }

    @Override
    public final int nextInt() {
        if (forcedInt != null) {
            return forcedInt;
        } else {
            return super.nextInt();
        }
    }

    @Override
    public final int nextInt(final int bound) {
        if (forcedInt != null) {
            return forcedInt;
        } else {
            return super.nextInt(bound);
        }
    }

    /**
     * A forced value is returned even when it lies outside lowerBound and upperBound.
     */
    @Override
    public final int nextIntInRange(final int lowerBound, final int upperBound) {
        if (forcedInt != null) {
            return forcedInt;
        } else {
            return super.nextIntInRange(lowerBound, upperBound);
        }
    }

    private static BaseRandom baseInstance() {
        return INSTANCE;
    }
}
