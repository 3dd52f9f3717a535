package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyProvider {
    private static final int KEY = SplitMixRandom.mix(0xb7aafb6eL);

    public static int nextKey() {
        return KEY;
    }
}
