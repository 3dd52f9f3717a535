/*
 * Produces one device name from the build manufacturer and model, as a one-shot session static
 * field. The model is used alone when it already begins with the manufacturer; otherwise the two
 * are joined with a space. isEnabled is cleared in finally, so only the first call after enabling
 * produces data.
 */
package com.meltatec.client.android.sdk.features.collectors

import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder
import com.meltatec.client.android.sdk.wrappers.BuildInfo
import org.json.JSONArray

/**
 * Collects client platform information
 */
class ClientPlatformCollector(
    private val buildInfo: BuildInfo,
    builder: FeatureDataBuilder
) : Feature(Feature.Scope.SESSION, builder = builder) {

    override val group: String get() = "static_fields"
    override val name: String get() = "client_platform"
    override val configKey: ConfigKeys get() = ConfigKeys.enablePlatformFeature

    override fun collect(): JSONArray? {
        if (!isEnabled) return null

        Log.logger.debug("collecting $name")
        try {
            val manufacturer = buildInfo.manufacturer
            val model = buildInfo.model
            // With manufacturer "Maker", model "Maker X1" gives "Maker X1" and model "X1" gives
            // "Maker X1"; the check is case-sensitive, so "maker X1" becomes "Maker maker X1".
            val clientPlatform =
                if (model.startsWith(manufacturer)) model else "$manufacturer $model"
            return builder.buildStatic(name, clientPlatform)
        } catch (e: Throwable) {
            // Only the exception's text is interpolated into the message, and the method falls
            // through to return null.
            Log.logger.error("Error collecting feature $e")
        } finally {
            isEnabled = false
        }

        return null
    }
}
