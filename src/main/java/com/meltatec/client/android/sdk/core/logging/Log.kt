package com.meltatec.client.android.sdk.core.logging

/**
 * The SDK's logger, written to the device log under the SDK's tag.
 */
object Log {
    val logger = Logger("MeltatecSdk")
}

class Logger(private val tag: String) {
    fun debug(message: String) {
        android.util.Log.d(tag, message)
    }

    fun info(message: String) {
        android.util.Log.i(tag, message)
    }

    fun error(message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }
}
