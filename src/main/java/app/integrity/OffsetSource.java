package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class OffsetSource {
    private static final int KEY = SplitMixRandom.mix(0xc5379e7aL);

    public static int offset() {
        return KEY;
    }
}
