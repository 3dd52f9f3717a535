package com.meltatec.client.android.sdk.events

/** The application came to the foreground. */
class ApplicationMaximizedEvent

/** The application is going to the background. */
class ApplicationMinimizingEvent

/** The screen on show changed: its class and its title. */
class ContextChangedEvent(val className: String?, val contextName: String?)

/**
 * Tells the sensor collectors of the user's interactions, so that their samples are told relative to them.
 */
class EventsSubscriber
