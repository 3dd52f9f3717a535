package net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.bizum.request;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/** Stands for an operation of the larger app that this source doesn't hold: it does not start. */
public class BSWBizumC2CRequestMoneyOperation extends BaseOperation {
    public BSWBizumC2CRequestMoneyOperation(OperationRequestBroker broker) {
        super(broker);
    }
}
