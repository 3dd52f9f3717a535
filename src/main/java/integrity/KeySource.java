package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeySource {
    private static final int KEY = SplitMixRandom.mix(0x39b2d858L);

    public static int current() {
        return KEY;
    }

    public static int key() {
        return KEY;
    }
}
