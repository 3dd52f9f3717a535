package net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint;

import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

/** Stands for the fingerprint operative's model of the larger app that this source doesn't hold: its operation code and whether it cancels the fingerprint login. */
public class FingerprintOperativeModel extends OperativeBaseModel {

    private String operationCode;
    private boolean cancellation;

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public boolean isCancellation() {
        return cancellation;
    }
}
