/*
 * Builds the fixed set of push notification types for this app and passes it to the shared list
 * provider base class. Unlike the handler provider in this package, some areas contribute more
 * than one notification type. Account and card each have a detail and a movement notification, and
 * VTPC has a with-risk and a without-risk variant. Contract insurances, messaging, open, defer,
 * fraction, insurances landing page, payment ticket and pending signatures contribute one each.
 * All fourteen are created eagerly in the constructor.
 */
package net.garbebex.fenrara.android.push;

import com.fenrara.pushes.BSMPushListProvider;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.push.PushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.account.AccountDetailPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.account.AccountMovementPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.card.CardDetailPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.card.CardMovementPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.contractinsurances.BSMContractInsurancesPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.messaging.MessagingPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.open.OpenPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.open.defer.DeferPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.open.fraction.FractionPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.open.insurances.BSMInsurancesLandingPagePushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.paymentticket.PaymentTicketPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.signature.PendingSignaturesPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.vtpc.VTPCWithRiskPushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.vtpc.VTPCWithoutRiskPushNotification;

/**
 * Final, so extending the set of notification types means adding an instance in this constructor.
 */
public final class BSMPushNotificationListProvider extends BSMPushListProvider<PushNotification> {

    public BSMPushNotificationListProvider() {
        // A fresh local list is built for each provider instance, and the order of the adds is the
        // order setList receives.
        final ArrayList<PushNotification> mList = new ArrayList<>();
        mList.add(new AccountDetailPushNotification());
        mList.add(new AccountMovementPushNotification());
        mList.add(new CardDetailPushNotification());
        mList.add(new CardMovementPushNotification());
        mList.add(new BSMContractInsurancesPushNotification());
        mList.add(new MessagingPushNotification());
        mList.add(new OpenPushNotification());
        mList.add(new DeferPushNotification());
        mList.add(new FractionPushNotification());
        mList.add(new BSMInsurancesLandingPagePushNotification());
        mList.add(new PaymentTicketPushNotification());
        mList.add(new PendingSignaturesPushNotification());
        mList.add(new VTPCWithRiskPushNotification());
        mList.add(new VTPCWithoutRiskPushNotification());
        // Single hand-over of the complete list, made after all fourteen notification types are
        // added.
        setList(mList);
    }
}
