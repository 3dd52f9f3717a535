package com.meltatec.client.android.sdk.features

import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.data.JsonBuffer
import org.json.JSONArray

/**
 * A collector of the SDK. A one-shot collector (session scope) gives its record from collect(); an event
 * collector, once started, appends its records to its buffer. Its setting (configKey) turns it on or off.
 */
abstract class Feature(
    val scope: Scope,
    protected val buffer: JsonBuffer? = null,
    protected val builder: FeatureDataBuilder
) {
    enum class Scope {
        SESSION, CONTEXT
    }

    abstract val name: String
    abstract val group: String
    abstract val configKey: ConfigKeys

    var isEnabled = true
    var isStarted = false

    open fun collect(): JSONArray? = null

    open fun start() {}

    open fun stop() {}

    open fun configure(configurationRepository: ConfigurationRepository) {
        isEnabled = configurationRepository.getBoolean(configKey.name, isEnabled)
    }

    protected fun appendDataToBuffer(data: JSONArray) {
        buffer?.add(data)
    }
}
