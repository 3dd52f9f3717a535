package net.garbebex.fenrara.officelocator.android.sab.utils;

import java.util.concurrent.TimeUnit;

/**
 * Date helpers.
 */
public final class BSMDateUtils {

    private BSMDateUtils() {
    }

    /** Whether a week or more has gone by since the time (ms since the epoch). */
    public static boolean isWeekly(long time) {
        return System.currentTimeMillis() - time >= TimeUnit.DAYS.toMillis(7);
    }
}
