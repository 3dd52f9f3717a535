package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskTable {
    private static final int KEY = SplitMixRandom.mix(0x108f8346L);

    public static int key() {
        return KEY;
    }
}
