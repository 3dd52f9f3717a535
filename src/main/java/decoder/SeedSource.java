package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SeedSource {
    private static final int KEY = SplitMixRandom.mix(0xdafbe238L);

    public static int seed() {
        return KEY;
    }
}
