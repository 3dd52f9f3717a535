package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyMixer {
    private static final int KEY = SplitMixRandom.mix(0xec6c41beL);

    public static int value() {
        return KEY;
    }
}
