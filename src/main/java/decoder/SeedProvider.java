package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SeedProvider {
    private static final int KEY = SplitMixRandom.mix(0x0ff78fdaL);

    public static int seed() {
        return KEY;
    }
}
