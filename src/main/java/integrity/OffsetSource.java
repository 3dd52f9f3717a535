package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class OffsetSource {
    private static final int KEY = SplitMixRandom.mix(0x750354d0L);

    public static int get() {
        return KEY;
    }

    public static int offset() {
        return KEY;
    }
}
