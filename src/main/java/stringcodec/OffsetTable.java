package stringcodec;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class OffsetTable {
    private static final int KEY = SplitMixRandom.mix(0x6ef3db1bL);

    public static int value() {
        return KEY;
    }
}
