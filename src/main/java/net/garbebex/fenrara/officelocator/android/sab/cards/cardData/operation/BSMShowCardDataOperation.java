package net.garbebex.fenrara.officelocator.android.sab.cards.cardData.operation;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/** Stands for an operation of the larger app that this source doesn't hold: it does not start. */
public class BSMShowCardDataOperation extends BaseOperation {
    public BSMShowCardDataOperation(OperationRequestBroker broker) {
        super(broker);
    }
}
