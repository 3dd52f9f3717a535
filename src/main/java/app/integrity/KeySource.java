package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeySource {
    private static final int KEY = SplitMixRandom.mix(0xcda950e3L);

    public static int seed() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }
}
