package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskProvider {
    private static final int KEY = SplitMixRandom.mix(0xaf0efcc4L);

    public static int mask() {
        return KEY;
    }
}
