package obfuscation;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltSource {
    private static final int KEY = SplitMixRandom.mix(0x3549808eL);

    public static int get() {
        return KEY;
    }
}
