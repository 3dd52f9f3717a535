package com.meltatec.client.android.sdk.features

import com.meltatec.client.android.sdk.data.JsonBuffer

/**
 * A collector of events: each event it records gets the next event id.
 */
abstract class EventFeature(buffer: JsonBuffer, builder: FeatureDataBuilder) : Feature(Scope.SESSION, buffer, builder) {
    private var lastEventId = 0

    protected val currentEventId: Int
        get() = ++lastEventId
}
