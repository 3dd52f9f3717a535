package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyTable {
    private static final int KEY = SplitMixRandom.mix(0x0788848aL);

    public static int seed() {
        return KEY;
    }
}
