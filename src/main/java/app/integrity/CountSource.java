package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class CountSource {
    private static final int KEY = SplitMixRandom.mix(0x39b38790L);

    public static int nextCachedInt() {
        return KEY;
    }
}
