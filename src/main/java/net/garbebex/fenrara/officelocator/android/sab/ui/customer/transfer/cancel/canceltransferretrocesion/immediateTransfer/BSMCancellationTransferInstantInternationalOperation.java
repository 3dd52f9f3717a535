package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.immediateTransfer;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/** Stands for an operation of the larger app that this source doesn't hold: it does not start. */
public class BSMCancellationTransferInstantInternationalOperation extends BaseOperation {
    public BSMCancellationTransferInstantInternationalOperation(OperationRequestBroker broker) {
        super(broker);
    }
}
