package com.meltatec.client.android.sdk.techicalServices.events

import org.greenrobot.eventbus.EventBus

/**
 * The SDK's event bus: collectors subscribe to the application's events, which are posted here.
 */
class EventBusService(private val bus: EventBus = EventBus.getDefault()) {
    fun subscribe(subscriber: Any) = bus.register(subscriber)

    fun unsubscribe(subscriber: Any) = bus.unregister(subscriber)

    fun post(event: Any) = bus.post(event)
}
