package net.garbebex.fenrara.officelocator.android.sab.push;

/**
 * Base of the app's push notification types.
 */
public abstract class PushNotification {
}
