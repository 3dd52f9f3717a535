package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeySeed {
    private static final int KEY = SplitMixRandom.mix(0x316e6dd7L);

    public static int get() {
        return KEY;
    }

    public static int seed() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }
}
