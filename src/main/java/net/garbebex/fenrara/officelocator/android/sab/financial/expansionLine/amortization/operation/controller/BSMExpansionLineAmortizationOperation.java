package net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.amortization.operation.controller;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/** Stands for an operation of the larger app that this source doesn't hold: it does not start. */
public class BSMExpansionLineAmortizationOperation extends BaseOperation {
    public BSMExpansionLineAmortizationOperation(OperationRequestBroker broker) {
        super(broker);
    }
}
