package com.meltatec.client.android.sdk.features

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the collectors' records: each record is a JSON array whose first item is what it is.
 */
open class FeatureDataBuilder {
    open fun buildStatic(name: String, value: Any?): JSONArray = JSONArray().put(name).put(json(value))

    open fun buildApplication(applicationName: String, packageName: String, permissions: List<String>): Any =
        JSONObject().put("name", applicationName).put("package", packageName).put("permissions", JSONArray(permissions))

    open fun buildApplicationEvent(eventId: Int, timestamp: Long, type: Enum<*>): JSONArray =
        JSONArray().put(eventId).put(timestamp).put(type.name)

    open fun buildContextChange(className: String?, title: String?, timestamp: Long): JSONArray =
        JSONArray().put(timestamp).put(className ?: JSONObject.NULL).put(title ?: JSONObject.NULL)

    open fun buildDisplay(id: Int, width: Int, height: Int, xdpi: Float, ydpi: Float): JSONArray =
        buildStatic("display", JSONArray().put(id).put(width).put(height).put(xdpi.toDouble()).put(ydpi.toDouble()))

    open fun buildSimData(operatorName: String?, mcc: Int, mnc: Int, countryIso: String?): JSONArray =
        buildStatic("sim_data", JSONArray().put(operatorName ?: JSONObject.NULL).put(mcc).put(mnc).put(countryIso ?: JSONObject.NULL))

    open fun buildAccelerometer(eventId: Int, timestamp: Long, x: Double, y: Double, z: Double): JSONArray =
        JSONArray().put(eventId).put(timestamp).put(x).put(y).put(z)

    private fun json(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Collection<*> -> JSONArray(value)
        else -> value
    }
}
