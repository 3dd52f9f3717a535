/*
 * Builds the fixed set of push notification handlers for this app and passes it to the shared list
 * provider base class. The constructor creates one instance of each handler and hands the whole
 * list over in a single setList call. The handlers cover account, card, contract insurances,
 * messaging, open, sub-operative open, defer, insurances landing page, payment ticket, pending
 * signatures and VTPC pushes. Nothing is registered lazily or later.
 */
package net.garbebex.fenrara.android.push;

import com.fenrara.pushes.BSMPushListProvider;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.push.PushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.account.AccountPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.card.CardPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.contractinsurances.BSMContractInsurancesPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.messaging.MessagingPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.open.BSMOpenPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.open.BSMSubOperativeOpenPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.open.defer.DeferPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.open.insurances.BSMInsurancesLandingPagePushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.paymentticket.PaymentTicketPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.signature.PendingSignaturesPushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.push.vtpc.VTPCPushNotificationHandler;

/**
 * Final, so the handler set can only change by editing this constructor.
 */
public final class BSMPushNotificationHandlerListProvider extends BSMPushListProvider<PushNotificationHandler> {

    public BSMPushNotificationHandlerListProvider() {
        // A fresh local list is built for each provider instance, and the order of the adds is the
        // order setList receives.
        final ArrayList<PushNotificationHandler> mList = new ArrayList<>();
        mList.add(new AccountPushNotificationHandler());
        mList.add(new CardPushNotificationHandler());
        mList.add(new BSMContractInsurancesPushNotificationHandler());
        mList.add(new MessagingPushNotificationHandler());
        mList.add(new BSMOpenPushNotificationHandler());
        mList.add(new BSMSubOperativeOpenPushNotificationHandler());
        mList.add(new DeferPushNotificationHandler());
        mList.add(new BSMInsurancesLandingPagePushNotificationHandler());
        mList.add(new PaymentTicketPushNotificationHandler());
        mList.add(new PendingSignaturesPushNotificationHandler());
        mList.add(new VTPCPushNotificationHandler());
        // Called once, after all eleven handlers are added, so the base class receives the
        // complete list.
        setList(mList);
    }
}
