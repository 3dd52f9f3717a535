package integrity;

import app.integrity.SplitMixRandom;

/** Key source: hands out one cached int, as the other key generators do. */
public final class MaskSchedule {
    private static final int KEY = SplitMixRandom.mix(0xc93858ccL);

    public static int mask() {
        return KEY;
    }
}
