/*
 * Reads the host app's versionName from its own package info and wraps it as a session-scoped
 * static field. collect() works once: the finally block clears isEnabled on every path, so later
 * calls return null until the flag is set again. Failures such as a package lookup error are
 * logged and also yield null.
 */
package com.meltatec.client.android.sdk.features.collectors

import com.meltatec.client.android.sdk.core.ApplicationCache
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder
import org.json.JSONArray

/**
 * Collects application version information
 */
class ApplicationVersionCollector(
    private val applicationCache: ApplicationCache,
    builder: FeatureDataBuilder
) :
    Feature(Feature.Scope.SESSION, builder = builder) {

    override val group: String get() = "static_fields"
    override val name: String get() = "application_version"
    override val configKey: ConfigKeys get() = ConfigKeys.enableApplicationVersion

    /**
     * data stays null unless the enabled branch finishes, so both the disabled case and a caught
     * exception return null.
     */
    override fun collect(): JSONArray? {
        var data: JSONArray? = null
        try {
            if (isEnabled) {
                val applicationContext = applicationCache.get().applicationContext
                val packageManager = applicationContext.packageManager
                val applicationInfo = packageManager.getPackageInfo(
                    applicationContext.packageName, 0
                )
                // versionName can be null when the manifest declares none; it is handed to
                // buildStatic unchanged.
                val packageVersion = applicationInfo.versionName

                data = builder.buildStatic(name, packageVersion)
                Log.logger.info("collecting application version $data")

                // The finally block still runs before this return completes, so a successful
                // collection also disables the feature.
                return data
            }
        } catch (e: Exception) {
            Log.logger.error("Error collecting application version", e)
        } finally {
            // Runs on success, on failure and when already disabled, so each enablement produces
            // at most one collection.
            isEnabled = false
        }

        return data
    }
}
