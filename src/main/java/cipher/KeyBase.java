package cipher;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyBase {
    private static final int KEY = SplitMixRandom.mix(0xc86e129eL);

    public static int value() {
        return KEY;
    }
}
