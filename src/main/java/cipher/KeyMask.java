package cipher;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyMask {
    private static final int KEY = SplitMixRandom.mix(0x77b52fcfL);

    public static int value() {
        return KEY;
    }
}
