package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class CountSource {
    private static final int KEY = SplitMixRandom.mix(0xdde10feaL);

    public static int nextCachedInt() {
        return KEY;
    }
}
