package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskSeed {
    private static final int KEY = SplitMixRandom.mix(0x4eea085fL);

    public static int value() {
        return KEY;
    }
}
