package com.meltatec.client.android.sdk.features

import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler

/**
 * Registers the sensor collectors with the device's sensors.
 */
open class SensorService(private val sensorManager: SensorManager) {
    /** Whether the device has the sensor and the listener now receives it. */
    open fun register(listener: SensorEventListener, sensorType: Int, samplePeriodMicros: Int, handler: Handler): Boolean {
        val sensor = sensorManager.getDefaultSensor(sensorType) ?: return false
        return sensorManager.registerListener(listener, sensor, samplePeriodMicros, handler)
    }

    open fun unregister(listener: SensorEventListener) {
        sensorManager.unregisterListener(listener)
    }
}
