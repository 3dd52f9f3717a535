/*
 * Computes the device's time zone offset in minutes from the injected time zone wrapper at the
 * moment the injected utils reports. It emits the offset once as a time_zone static field, then
 * disables itself.
 */
package com.meltatec.client.android.sdk.features.collectors

import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder
import com.meltatec.client.android.sdk.wrappers.TimeZone

import org.json.JSONArray

/**
 * Collects time zone offset in minutes
 *
 * @param timeZone a [TimeZone] wrapper
 * @param utils [Utils] class with currentTimeMillis method
 */
internal class TimeZoneCollector(
    builder: FeatureDataBuilder,
    private val timeZone: TimeZone,
    private val utils: Utils
) : Feature(Feature.Scope.SESSION, null, builder) {

    override val name: String
        get() = "time_zone"

    override val group: String
        get() = "static_fields"

    override val configKey: ConfigKeys
        get() = ConfigKeys.enableTimeZoneFeature

    override fun collect(): JSONArray? {
        if (!isEnabled) return null
        try {
            Log.logger.debug("collecting $name")
            // Integer division by 60000 turns a millisecond offset into whole minutes and
            // truncates toward zero, so 19800000 becomes 330 and -12600000 becomes -210.
            val offset = timeZone.getOffset(utils.currentTimeMillis()) / 60000
            return builder.buildStatic(name, offset)
        } catch (t: Throwable) {
            Log.logger.error("error collecting time zone", t)
        } finally {
            // The feature is turned off after one attempt whether or not it threw, so a failure is
            // not retried on later calls.
            isEnabled = false
        }
        return null
    }
}
