package stringcodec;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltTable {
    private static final int KEY = SplitMixRandom.mix(0x63d1bf9cL);

    public static int value() {
        return KEY;
    }
}
