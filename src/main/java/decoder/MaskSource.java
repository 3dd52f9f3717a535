package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskSource {
    private static final int KEY = SplitMixRandom.mix(0xf2ec4a2aL);

    public static int mask() {
        return KEY;
    }
}
