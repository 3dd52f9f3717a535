package com.meltatec.client.android.sdk.core

import android.app.Application

/**
 * Holds the application the SDK runs in.
 */
class ApplicationCache(private val application: Application) {
    fun get(): Application = application
}
