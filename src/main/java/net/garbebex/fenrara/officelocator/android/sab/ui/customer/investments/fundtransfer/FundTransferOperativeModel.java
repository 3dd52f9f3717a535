package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.fundtransfer;

import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

/** Stands for the fund-transfer operative's model of the larger app that this source doesn't hold: whether the transfer goes to a new fund. */
public class FundTransferOperativeModel extends OperativeBaseModel {

    private boolean newFund;

    public boolean isNewFund() {
        return newFund;
    }
}
