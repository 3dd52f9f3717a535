package decoding;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskSource {
    private static final int KEY = SplitMixRandom.mix(0x3823fa1dL);

    public static int value() {
        return KEY;
    }
}
