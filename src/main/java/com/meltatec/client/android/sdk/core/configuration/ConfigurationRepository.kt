package com.meltatec.client.android.sdk.core.configuration

/**
 * The SDK's settings by key; a setting that is absent or of another type gives the default.
 */
class ConfigurationRepository(private val values: Map<String, Any>) {
    fun getDouble(key: String, default: Double): Double = (values[key] as? Number)?.toDouble() ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = values[key] as? Boolean ?: default
}
