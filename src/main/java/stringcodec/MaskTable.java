package stringcodec;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskTable {
    private static final int KEY = SplitMixRandom.mix(0x64c57a16L);

    public static int value() {
        return KEY;
    }
}
