package com.meltatec.client.android.sdk.core.exceptions

/**
 * An operation asked at the wrong time, such as starting a collector that is already started.
 */
class InvalidOperationException(message: String) : RuntimeException(message)
