package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltSource {
    private static final int KEY = SplitMixRandom.mix(0x0e41d608L);

    public static int salt() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }
}
