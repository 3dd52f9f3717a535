package net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/** Stands for an operation of the larger app that this source doesn't hold: it does not start. */
public class UnknownOperation extends BaseOperation {
    public UnknownOperation(OperationRequestBroker broker) {
        super(broker);
    }
}
