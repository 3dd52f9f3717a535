package net.garbebex.fenrara.officelocator.android.sab.ui.customer.expansionLine.tutorial;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/** Stands for an operation of the larger app that this source doesn't hold: it does not start. */
public class BSMExpansionLineContractingTutorial extends BaseOperation {
    public BSMExpansionLineContractingTutorial(OperationRequestBroker broker) {
        super(broker);
    }
}
