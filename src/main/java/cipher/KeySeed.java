package cipher;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeySeed {
    private static final int KEY = SplitMixRandom.mix(0x4c5d0ff9L);

    public static int value() {
        return KEY;
    }
}
