package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltProvider {
    private static final int KEY = SplitMixRandom.mix(0xf1059926L);

    public static int salt() {
        return KEY;
    }
}
