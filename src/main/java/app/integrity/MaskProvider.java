package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskProvider {
    private static final int KEY = SplitMixRandom.mix(0xb1f0f001L);

    public static int mask() {
        return KEY;
    }
}
