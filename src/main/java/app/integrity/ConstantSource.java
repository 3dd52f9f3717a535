package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class ConstantSource {
    private static final int KEY = SplitMixRandom.mix(0x2b6ed3a1L);

    public static int value() {
        return KEY;
    }
}
