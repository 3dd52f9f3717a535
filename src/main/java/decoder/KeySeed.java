package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeySeed {
    private static final int KEY = SplitMixRandom.mix(0x347c9883L);

    public static int value() {
        return KEY;
    }
}
