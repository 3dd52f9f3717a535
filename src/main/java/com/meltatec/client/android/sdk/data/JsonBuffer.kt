package com.meltatec.client.android.sdk.data

import org.json.JSONArray

/**
 * Collects the records of the event collectors until they are sent.
 */
class JsonBuffer {
    private val records = JSONArray()

    @Synchronized
    fun add(record: JSONArray) {
        records.put(record)
    }

    @Synchronized
    fun size(): Int = records.length()

    @Synchronized
    fun toJSONArray(): JSONArray = JSONArray(records.toString())
}
