package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskSeed {
    private static final int KEY = SplitMixRandom.mix(0x22e98f47L);

    public static int current() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }
}
