package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.transfer.TransferModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;

/**
 * The data of a transfer cancellation: the transfer chosen, its account and the second key that signs it.
 */
public class BSMCancellationTransferOperativeModel extends SecondKeyOperativeModel {

    private AccountModel mSelectedAccount;
    private TransferModel mSelectedTransfer;

    public AccountModel getmSelectedAccount() {
        return mSelectedAccount;
    }

    public void setmSelectedAccount(AccountModel selectedAccount) {
        mSelectedAccount = selectedAccount;
    }

    public TransferModel getmSelectedTransfer() {
        return mSelectedTransfer;
    }

    public void setmSelectedTransfer(TransferModel selectedTransfer) {
        mSelectedTransfer = selectedTransfer;
    }
}
