/*
 * Records accelerometer readings as feature data, keeping a sample only when the reading has moved
 * far enough from the previous one. The base class drives the sensor, and handleSensorChange takes
 * each event. It measures the straight-line distance from the last reading and always stores the
 * new reading as the last one. It then truncates the axes to sensorPrecision and hands a built
 * record to addToBuffer when the distance reaches threshold. configure can replace threshold, and
 * start refuses a second call until stop clears isStarted.
 */
package com.meltatec.client.android.sdk.features.collectors.sensors.accelerometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.os.Build
import android.os.Handler

import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.data.JsonBuffer
import com.meltatec.client.android.sdk.events.EventsSubscriber
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.FeatureDataBuilder
import com.meltatec.client.android.sdk.features.InteractionRelativeSensorEvent
import com.meltatec.client.android.sdk.features.SensorService

import org.json.JSONException

import kotlin.math.pow
import kotlin.math.sqrt

internal class AccelerometerCollector(
    sensorService: SensorService,
    sensorThreadHandler: Handler,
    builder: FeatureDataBuilder,
    buffer: JsonBuffer,
    historyBuffer: JsonBuffer,
    utils: Utils,
    eventsSubscriber: EventsSubscriber,
    samplePeriod: Int,
    private var threshold: Double,
    sensorPrecision: Int
) : InteractionRelativeSensorEvent(
    builder, buffer, historyBuffer, sensorService, sensorThreadHandler, utils, eventsSubscriber,
    samplePeriod, sensorPrecision
) {

    /**
     * Previous reading per axis, starting at zero, so the first event's distance is its full
     * magnitude: a resting reading of (0, 0, 9.8) scores 9.8.
     */
    private var lastXValue = 0.0
    private var lastYValue = 0.0
    private var lastZValue = 0.0


    /**
     * isStarted is set only after super.start() returns, so a failing base start leaves the
     * collector restartable.
     */
    override fun start() {
        if (isStarted) {
            val error =
                "Accelerometer events collector is already started. Aborting the start operation."
            Log.logger.error(error)
            throw InvalidOperationException(error)
        }
        super.start()
        isStarted = true
    }

    override fun stop() {
        super.stop()
        isStarted = false
    }

    @Synchronized
    override fun configure(configurationRepository: ConfigurationRepository) {
        super.configure(configurationRepository)
        // The current threshold is the fallback, so a missing key keeps the constructor or earlier
        // value.
        threshold = configurationRepository.getDouble(getKey("Threshold"), threshold)
    }

    @Throws(JSONException::class)
    override fun handleSensorChange(event: SensorEvent) {

        val values = event.values
        val xValue = values[0]
        val yValue = values[1]
        val zValue = values[2]

        // Distance between this reading and the previous one
        val noise = sqrt(
            (xValue - lastXValue).pow(2).toDouble() +
                    (yValue - lastYValue).pow(2) +
                    (zValue - lastZValue).pow(2)
        )

        // Updated before the threshold check, so each reading is compared with the previous event
        // rather than the last recorded one. With threshold 1.0, steady steps of 0.5 per event are
        // never recorded.
        lastXValue = xValue.toDouble()
        lastYValue = yValue.toDouble()
        lastZValue = zValue.toDouble()

        // Truncation affects only the stored values; the distance above uses the raw readings.
        val truncatedXValue = utils.truncate(xValue.toDouble(), sensorPrecision)
        val truncatedYValue = utils.truncate(yValue.toDouble(), sensorPrecision)
        val truncatedZValue = utils.truncate(zValue.toDouble(), sensorPrecision)

        // Inclusive comparison, so a threshold of 0 records every event.
        if (noise >= threshold) {
            addToBuffer(
                builder.buildAccelerometer(
                    currentEventId,
                    utils.upTimeToEpoch(event.timestamp),
                    truncatedXValue,
                    truncatedYValue,
                    truncatedZValue
                )
            )
        }
    }

    override fun shouldRecordSample(event: SensorEvent): Boolean {
        val superSuccess = super.shouldRecordSample(event)
        // Also rejects events whose values array is not exactly three long, the axes
        // handleSensorChange reads.
        return superSuccess && event.values.size == 3
    }

    override fun getName(): String {
        return "accelerometerEvents"
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isAccelerometerEvents
    }

    override fun getSensorType(): Int {
        return Sensor.TYPE_ACCELEROMETER
    }

    override fun getSensorFriendlyName(): String {
        return "Accelerometer"
    }

    override fun getSensorTypeString(): String {
        // The string constant exists only from API level 20 (KITKAT_WATCH), so older devices
        // report the fixed text.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) Sensor.STRING_TYPE_ACCELEROMETER else "Unavailable"
    }

    override fun getGroup(): String {
        return "accelerometer_events"
    }
}
