package com.meltatec.client.android.sdk.wrappers

import android.os.Build
import android.util.DisplayMetrics

/** The device's time zone. */
open class TimeZone {
    /** The zone's offset from UTC at that time, in milliseconds. */
    open fun getOffset(timeMillis: Long): Int = java.util.TimeZone.getDefault().getOffset(timeMillis)
}

/** Makes the metrics a display fills in. */
open class DisplayMetricsFactory {
    open fun createMetrics(): DisplayMetrics = DisplayMetrics()
}

/** The device's maker and model. */
open class BuildInfo {
    open val manufacturer: String get() = Build.MANUFACTURER
    open val model: String get() = Build.MODEL
}
