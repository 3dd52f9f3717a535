package obfuscation;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeySource {
    private static final int KEY = SplitMixRandom.mix(0xabdf1ec3L);

    public static int get() {
        return KEY;
    }
}
