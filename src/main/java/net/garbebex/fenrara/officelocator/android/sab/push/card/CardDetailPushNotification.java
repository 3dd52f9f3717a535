package net.garbebex.fenrara.officelocator.android.sab.push.card;

import net.garbebex.fenrara.officelocator.android.sab.push.PushNotification;

/** Stands for a push notification type of the larger app that this source doesn't hold. */
public class CardDetailPushNotification extends PushNotification {
}
