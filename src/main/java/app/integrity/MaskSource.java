package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskSource {
    private static final int KEY = SplitMixRandom.mix(0x032ba8f3L);

    public static int mask() {
        return KEY;
    }
}
