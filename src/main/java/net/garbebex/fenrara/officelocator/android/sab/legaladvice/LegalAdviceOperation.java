package net.garbebex.fenrara.officelocator.android.sab.legaladvice;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/** Stands for an operation of the larger app that this source doesn't hold: it does not start. */
public class LegalAdviceOperation extends BaseOperation {
    public LegalAdviceOperation(OperationRequestBroker broker) {
        super(broker);
    }
}
