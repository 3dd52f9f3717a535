package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class NumberSource {
    private static final int KEY = SplitMixRandom.mix(0x490de820L);

    public static int nextValue() {
        return KEY;
    }
}
