/*
 * Turns context-change events published on the event bus into timestamped feature records appended
 * to the context-scoped buffer. start subscribes this collector to the bus and stop unsubscribes
 * it, so handle only receives events between the two calls. While the feature is disabled, handle
 * drops events, and reportContextChange builds each record with the current time, logging rather
 * than throwing on failure.
 */
package com.meltatec.client.android.sdk.features.collectors

import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.data.JsonBuffer
import com.meltatec.client.android.sdk.events.ContextChangedEvent
import com.meltatec.client.android.sdk.features.ConfigKeys
import com.meltatec.client.android.sdk.features.Feature
import com.meltatec.client.android.sdk.features.FeatureDataBuilder
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class ContextChangeCollector(buffer: JsonBuffer, builder: FeatureDataBuilder, private val utils: Utils, private val eventBusService: EventBusService) : Feature(Scope.CONTEXT, buffer, builder) {
    override val name = "contextChange"

    override val group = "contextChange"

    override val configKey = ConfigKeys.isContextChange

    override fun start() {
        // A second start without an intervening stop throws, while stop has no matching guard.
        if (isStarted) {
            Log.logger.error("Context Change events collector is already started. Aborting the start operation.")
            throw InvalidOperationException("Context Change events collector is already started. Aborting the start operation.")
        }
        super.start()
        eventBusService.subscribe(this)
        isStarted = true
    }

    override fun stop() {
        super.stop()
        eventBusService.unsubscribe(this)
        isStarted = false
    }

    /**
     * EventBus delivers these events on the Android main thread, so the builder and the buffer are
     * used from that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: ContextChangedEvent) {
        if (!isEnabled)
            return

        reportContextChange(event.className, event.contextName)
    }

    private fun reportContextChange(className: String?, title: String?) {
        try {
            appendDataToBuffer(builder.buildContextChange(className, title, utils.currentTimeMillis()))
        } catch (e: Throwable) {
            Log.logger.error("error collecting context change feature", e)
        }
    }
}
