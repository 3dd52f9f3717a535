package com.meltatec.client.android.sdk.features

/**
 * The settings that turn each collector on or off.
 */
enum class ConfigKeys {
    enableApplicationVersion,
    enableCoresFeature,
    enableDisplayFeature,
    enablePlatformFeature,
    enableSimDataFeature,
    enableSourceFeature,
    enableTimeZoneFeature,
    isAccelerometerEvents,
    isApplicationEvents,
    isApplications,
    isContextChange
}
