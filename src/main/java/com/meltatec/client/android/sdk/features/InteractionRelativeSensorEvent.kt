package com.meltatec.client.android.sdk.features

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Handler
import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.data.JsonBuffer
import com.meltatec.client.android.sdk.events.EventsSubscriber

/**
 * A sensor collector: started, it listens to its sensor on the sensor thread and records the samples that
 * it keeps, in its buffer and in its history. Its settings are read under its name.
 */
abstract class InteractionRelativeSensorEvent(
    protected val builder: FeatureDataBuilder,
    private val buffer: JsonBuffer,
    private val historyBuffer: JsonBuffer,
    private val sensorService: SensorService,
    private val sensorThreadHandler: Handler,
    protected val utils: Utils,
    private val eventsSubscriber: EventsSubscriber,
    private val samplePeriod: Int,
    protected val sensorPrecision: Int
) : SensorEventListener {
    var isEnabled = true
    var isStarted = false
    private var lastEventId = 0

    protected val currentEventId: Int
        get() = ++lastEventId

    abstract fun getName(): String
    abstract fun getConfigKey(): ConfigKeys
    abstract fun getSensorType(): Int
    abstract fun getSensorFriendlyName(): String
    abstract fun getSensorTypeString(): String
    abstract fun getGroup(): String

    abstract fun handleSensorChange(event: SensorEvent)

    open fun start() {
        sensorService.register(this, getSensorType(), samplePeriod, sensorThreadHandler)
    }

    open fun stop() {
        sensorService.unregister(this)
    }

    open fun configure(configurationRepository: ConfigurationRepository) {
        isEnabled = configurationRepository.getBoolean(getConfigKey().name, isEnabled)
    }

    /** A setting of this collector: its name followed by the setting's. */
    fun getKey(setting: String): String = getName() + setting

    open fun shouldRecordSample(event: SensorEvent): Boolean = isEnabled && isStarted

    protected fun addToBuffer(data: org.json.JSONArray) {
        buffer.add(data)
        historyBuffer.add(data)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (shouldRecordSample(event)) {
            handleSensorChange(event)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
