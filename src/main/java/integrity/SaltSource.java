package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltSource {
    private static final int KEY = SplitMixRandom.mix(0x5206a784L);

    public static int get() {
        return KEY;
    }

    public static int salt() {
        return KEY;
    }
}
