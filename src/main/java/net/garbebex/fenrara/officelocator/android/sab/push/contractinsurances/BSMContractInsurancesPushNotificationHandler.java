package net.garbebex.fenrara.officelocator.android.sab.push.contractinsurances;

import net.garbebex.fenrara.officelocator.android.sab.push.PushNotificationHandler;

/** Stands for a push notification handler of the larger app that this source doesn't hold. */
public class BSMContractInsurancesPushNotificationHandler extends PushNotificationHandler {
}
