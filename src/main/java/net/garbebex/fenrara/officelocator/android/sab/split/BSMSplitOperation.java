package net.garbebex.fenrara.officelocator.android.sab.split;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/** Stands for an operation of the larger app that this source doesn't hold: it does not start. */
public class BSMSplitOperation extends BaseOperation {
    public BSMSplitOperation(OperationRequestBroker broker) {
        super(broker);
    }
}
