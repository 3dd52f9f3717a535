package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltProvider {
    private static final int KEY = SplitMixRandom.mix(0xeffb95e3L);

    public static int salt() {
        return KEY;
    }
}
