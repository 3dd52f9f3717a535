/*
 * Reports the source string given at construction as a one-time device_source entry in the
 * static_fields group, built by the shared builder.
 */
package com.meltatec.client.android.sdk.features.collectors

import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder

import org.json.JSONArray

internal class SourceCollector(val source: String, builder: FeatureDataBuilder) :
    Feature(Feature.Scope.SESSION, null, builder) {

    override fun collect(): JSONArray? {
        if (!isEnabled) return null
        Log.logger.debug("collecting $name")
        try {
            return builder.buildStatic(name, source)
        } catch (t: Throwable) {
            Log.logger.error("Error collecting feature $t")
        } finally {
            // Disabling in finally makes this a single-shot collector: after one attempt,
            // successful or not, collect returns null at the first check.
            isEnabled = false
        }

        return null
    }

    override val name: String
        get() = "device_source"

    override val group: String
        get() = "static_fields"

    override val configKey: ConfigKeys
        get() = ConfigKeys.enableSourceFeature
}
