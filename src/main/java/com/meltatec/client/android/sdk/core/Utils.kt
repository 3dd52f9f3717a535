package com.meltatec.client.android.sdk.core

import android.os.Build
import android.os.SystemClock
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Clock, platform and number helpers of the collectors.
 */
open class Utils {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun isVersionGreaterOrEqualTo(version: Int): Boolean = Build.VERSION.SDK_INT >= version

    /** The value cut to that many decimals. */
    open fun truncate(value: Double, precision: Int): Double =
        BigDecimal.valueOf(value).setScale(precision, RoundingMode.DOWN).toDouble()

    /** A sensor event's time (nanoseconds since boot) as epoch milliseconds. */
    open fun upTimeToEpoch(eventTimeNanos: Long): Long =
        currentTimeMillis() - SystemClock.elapsedRealtime() + eventTimeNanos / 1_000_000
}
