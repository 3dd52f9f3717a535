/*
 * Records app foreground and background transitions as timestamped feature entries. After start()
 * registers the collector with the event bus service, each maximized or minimized event arrives on
 * the main thread. It is turned into an entry tagged with the current event id and appended to the
 * buffer inherited from EventFeature. stop() unregisters and clears isStarted, so start() may be
 * called again, while a second start() without a stop() throws. While the feature is disabled,
 * events are dropped silently.
 */
package com.meltatec.client.android.sdk.features.collectors

import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.data.JsonBuffer
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.EventFeature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Collects application-related events (foreground, background)
 */
class ApplicationEventsCollector(
    private val eventBusService: EventBusService,
    private val utils: Utils,
    builder: FeatureDataBuilder,
    buffer: JsonBuffer
) : EventFeature(buffer, builder) {

    /**
     * Passed to the builder to tell the two transitions apart: maximized events map to FOREGROUND,
     * minimizing events to BACKGROUND.
     */
    enum class Type {
        FOREGROUND,
        BACKGROUND;
    }

    override val group: String get() = "application_events"
    override val name: String get() = "applicationEvents"
    override val configKey: ConfigKeys get() = ConfigKeys.isApplicationEvents

    /**
     * Called by the event bus on the main thread only while subscribed through start(); the
     * nullable event is never read, its type alone selects this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ApplicationMaximizedEvent?) = onApplicationEvent(Type.FOREGROUND)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ApplicationMinimizingEvent?) = onApplicationEvent(Type.BACKGROUND)

    /**
     * A second call without stop() logs and throws InvalidOperationException, leaving the existing
     * subscription untouched; isStarted is set only after subscribe returns.
     */
    override fun start() {
        if (isStarted) {
            Log.logger.error("Application events collector is already started. Aborting the start operation.")
            throw InvalidOperationException("Application events collector is already started. Aborting the start operation.")
        }
        eventBusService.subscribe(this)
        isStarted = true
    }

    /**
     * Unsubscribes without checking isStarted, then resets the flag so a later start() passes its
     * guard.
     */
    override fun stop() {
        eventBusService.unsubscribe(this)
        isStarted = false
    }

    /**
     * Shared by both handlers; any Throwable from the clock, the builder or the buffer is logged
     * here rather than thrown back into event bus dispatch.
     */
    private fun onApplicationEvent(type: Type) {
        if (!isEnabled)
            return
        try {
            val timestamp = utils.currentTimeMillis()
            // Read at the moment of the transition, so the entry carries whatever id is current
            // then.
            val eventId = currentEventId
            appendDataToBuffer(builder.buildApplicationEvent(eventId, timestamp, type))
        } catch (ex: Throwable) {
            Log.logger.error("An error has occurred while collecting application events", ex)
        }

    }
}
