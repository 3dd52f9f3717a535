package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion;

import com.nornedor.api.client.model.transfer.BSMRetrocessionForm;
import com.nornedor.api.client.model.transfer.BSMRetrocessionListModel;

import net.garbebex.fenrara.android.navigation.callback.BSMOnError;
import net.garbebex.fenrara.android.navigation.callback.BSMOnResult;

/**
 * Returns (retrocedes) a transfer through the bank's API.
 */
public interface BSMCancelTransferBusinessLogicInterface {
    void retrocessTransfer(BSMRetrocessionForm retrocessionForm, BSMOnResult<BSMRetrocessionListModel> onResult, BSMOnError onError);
}
