/*
 * Reports the device's number of cores once per instance as a session-scoped static field. No
 * buffer is passed to the base class, so the built array is returned from collect to its caller.
 */
package com.meltatec.client.android.sdk.features.collectors

import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.core.os.HardwareService
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder

import org.json.JSONArray

internal class CoresCollector(private val hardwareService: HardwareService, builder: FeatureDataBuilder) : Feature(Scope.SESSION, null, builder) {
    override val name = "cores"
    override val group: String
        get() = "static_fields"

    override val configKey = ConfigKeys.enableCoresFeature

    public override fun collect(): JSONArray? {
        if (!isEnabled)
            return null

        Log.logger.debug("collecting $name")

        try {
            return builder.buildStatic(name, hardwareService.numberOfCores())
        } catch (e: Throwable) {
            Log.logger.error("error collecting version", e)
        } finally {
            // This runs on success and on failure alike, so every later collect call returns null
            // at the enabled check.
            isEnabled = false
        }

        return null
    }
}
