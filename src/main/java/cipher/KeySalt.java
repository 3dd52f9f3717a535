package cipher;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeySalt {
    private static final int KEY = SplitMixRandom.mix(0x87210c08L);

    public static int value() {
        return KEY;
    }
}
