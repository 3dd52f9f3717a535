package app.integrity;

/** Key source: hands out one cached int, as the other key generators do. */
public final class ConstantSource2 {
    private static final int KEY = SplitMixRandom.mix(0xbb2f43a0L);

    public static int nextInt() {
        return KEY;
    }
}
