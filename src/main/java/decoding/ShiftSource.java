package decoding;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class ShiftSource {
    private static final int KEY = SplitMixRandom.mix(0xab0135dfL);

    public static int value() {
        return KEY;
    }
}
