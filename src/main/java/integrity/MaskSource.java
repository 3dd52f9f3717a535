package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskSource {
    private static final int KEY = SplitMixRandom.mix(0x5f6cd97fL);

    public static int get() {
        return KEY;
    }

    public static int mask() {
        return KEY;
    }

    public static int next() {
        return KEY;
    }
}
