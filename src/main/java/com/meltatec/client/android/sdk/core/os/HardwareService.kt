package com.meltatec.client.android.sdk.core.os

/**
 * The device's hardware as the collectors read it.
 */
open class HardwareService {
    open fun numberOfCores(): Int = Runtime.getRuntime().availableProcessors()
}
