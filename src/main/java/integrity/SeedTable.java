package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SeedTable {
    private static final int KEY = SplitMixRandom.mix(0x059f0f7eL);

    public static int key() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }
}
