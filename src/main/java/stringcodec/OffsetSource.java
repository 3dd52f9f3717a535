package stringcodec;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class OffsetSource {
    private static final int KEY = SplitMixRandom.mix(0x4ac8886eL);

    public static int value() {
        return KEY;
    }
}
