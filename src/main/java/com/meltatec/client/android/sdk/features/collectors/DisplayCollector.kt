/*
 * Reports the default display's width, height and x/y densities as a session-scoped static field,
 * collected at most once per instance. collect reads displayMetrics, which fills a new metrics
 * object from the factory on every access, then passes the values to the builder and disables the
 * feature. getStatusBarHeight separately reads the platform's status_bar_height dimension and
 * caches it in a field.
 */
package com.meltatec.client.android.sdk.features.collectors

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder
import com.meltatec.client.android.sdk.wrappers.DisplayMetricsFactory

import org.json.JSONArray

/**
 * Collects display features
 */
internal class DisplayCollector(application: Application,
                                builder: FeatureDataBuilder,
                                private val utils: Utils,
                                private val metricsFactory: DisplayMetricsFactory) : Feature(Scope.SESSION, null, builder) {

    override val name = "display"

    override val configKey = ConfigKeys.enableDisplayFeature

    override val group: String
        get() = "static_fields"

    private val windowManager: WindowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val resources: Resources = application.resources
    private var realMetrics: DisplayMetrics? = null
    private var statusBarHeight = 0

    public override fun collect(): JSONArray? {
        if (false == isEnabled)
            return null

        try {
            Log.logger.debug("collecting $name")

            val realMetrics = displayMetrics

            return builder.buildDisplay(-1,
                    realMetrics.widthPixels,
                    realMetrics.heightPixels,
                    realMetrics.xdpi,
                    realMetrics.ydpi)
        } catch (e: Exception) {
            Log.logger.error("display feature error", e)
        } finally {
            isEnabled = false
        }
        return null
    }

    /**
     * Retrieves the status bar height, caching it once found
     * @return 0 if it fails to retrieve the status bar height
     */
    fun getStatusBarHeight(): Int {
        // Zero marks the cache as empty, so if the lookup fails or yields 0 pixels, each call
        // repeats it.
        if (statusBarHeight == 0) {
            val statusBarHeightResId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when no such resource exists, which leaves the height at 0.
            if (statusBarHeightResId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(statusBarHeightResId)
            }
        }
        return statusBarHeight
    }

    val displayMetrics: DisplayMetrics
        get() {
            val display = windowManager.defaultDisplay
            // A fresh instance is made on each read, so callers never share one mutable metrics
            // object.
            val displayMetrics = metricsFactory.createMetrics()
            display.getMetrics(displayMetrics)
            return displayMetrics

        }
}
