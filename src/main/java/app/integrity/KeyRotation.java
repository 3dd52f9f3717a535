package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyRotation {
    private static final int KEY = SplitMixRandom.mix(0xf3ecbd91L);

    public static int value() {
        return KEY;
    }
}
