package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltSeed {
    private static final int KEY = SplitMixRandom.mix(0x37eb9b5bL);

    public static int value() {
        return KEY;
    }
}
