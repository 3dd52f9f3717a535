package net.garbebex.fenrara.officelocator.android.sab.push;

/**
 * Base of the handlers of the app's push notifications.
 */
public abstract class PushNotificationHandler {
}
