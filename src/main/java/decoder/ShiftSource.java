package decoder;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class ShiftSource {
    private static final int KEY = SplitMixRandom.mix(0x13765f60L);

    public static int shift() {
        return KEY;
    }
}
