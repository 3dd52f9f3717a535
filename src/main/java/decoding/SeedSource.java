package decoding;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SeedSource {
    private static final int KEY = SplitMixRandom.mix(0x1034520fL);

    public static int value() {
        return KEY;
    }
}
