package net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment;

import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

/**
 * Stands for an operation of the larger app that this source doesn't hold: it does not start. Its activity
 * asks it for the step on screen (the first one) and closes it when it goes.
 */
public class BSMAdvanceAppointmentOperation extends BaseOperation {

    public BSMAdvanceAppointmentOperation(OperationRequestBroker broker) {
        super(broker);
    }

    public int getCurrentStep() {
        return 0;
    }

    /** Nothing of it stays open here. */
    public void close() {
    }
}
