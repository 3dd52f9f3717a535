package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class SaltSchedule {
    private static final int KEY = SplitMixRandom.mix(0x89cd31ebL);

    public static int salt() {
        return KEY;
    }
}
