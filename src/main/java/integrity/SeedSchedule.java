package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SeedSchedule {
    private static final int KEY = SplitMixRandom.mix(0x69c12bd2L);

    public static int seed() {
        return KEY;
    }
}
