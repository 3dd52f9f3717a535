package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class ShiftSeed {
    private static final int KEY = SplitMixRandom.mix(0xd880db1fL);

    public static int value() {
        return KEY;
    }
}
