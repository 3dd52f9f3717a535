package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyOffset {
    private static final int KEY = SplitMixRandom.mix(0xcb29e540L);

    public static int get() {
        return KEY;
    }
}
