package net.garbebex.fenrara.officelocator.android.sab.push.open.insurances;

import net.garbebex.fenrara.officelocator.android.sab.push.PushNotification;

/** Stands for a push notification type of the larger app that this source doesn't hold. */
public class BSMInsurancesLandingPagePushNotification extends PushNotification {
}
