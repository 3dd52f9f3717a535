package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class KeyProvider {
    private static final int KEY = SplitMixRandom.mix(0x485456fcL);

    public static int key() {
        return KEY;
    }
}
