package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SeedSource {
    private static final int KEY = SplitMixRandom.mix(0x2b3c00e1L);

    public static int seed() {
        return KEY;
    }
}
