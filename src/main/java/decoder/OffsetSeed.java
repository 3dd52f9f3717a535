package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class OffsetSeed {
    private static final int KEY = SplitMixRandom.mix(0x8a6c8a1cL);

    public static int current() {
        return KEY;
    }
}
