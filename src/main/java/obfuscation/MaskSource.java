package obfuscation;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskSource {
    private static final int KEY = SplitMixRandom.mix(0x3823fe75L);

    public static int get() {
        return KEY;
    }
}
