package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltSource {
    private static final int KEY = SplitMixRandom.mix(0xff8634d1L);

    public static int salt() {
        return KEY;
    }
}
