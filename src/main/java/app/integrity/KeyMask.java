package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyMask {
    private static final int KEY = SplitMixRandom.mix(0x0a864de1L);

    public static int get() {
        return KEY;
    }
}
