package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class OffsetSeed {
    private static final int KEY = SplitMixRandom.mix(0x7bab68c5L);

    public static int value() {
        return KEY;
    }
}
