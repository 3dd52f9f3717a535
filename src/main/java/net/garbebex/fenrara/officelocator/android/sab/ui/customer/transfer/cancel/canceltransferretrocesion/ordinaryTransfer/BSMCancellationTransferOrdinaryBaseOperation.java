/*
 * Shared base for ordinary-transfer cancellation operations. It opens the flow at the second-key
 * step and uses BSMCancelTransferOrdinaryBusinessLogic as its business logic. It builds the
 * cancellation form from the selected account, the selected transfer and the second key held in
 * the operative model. Subclasses only add their operation name and action.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.ordinaryTransfer;

import com.nornedor.api.client.model.transfer.BSMOrdinaryRetrocessionForm;
import com.nornedor.api.client.model.transfer.BSMRetrocessionKeyModel;

import java.lang.ref.WeakReference;
import java.util.Map;

import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.BSMCancellationTransferBaseOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.result.BSMResultOperationSetup;

public abstract class BSMCancellationTransferOrdinaryBaseOperation extends BSMCancellationTransferBaseOperation {
    public BSMCancellationTransferOrdinaryBaseOperation(BSMOperationManager operation) {
        super(operation);
    }

    @Override
    public WeakReference<?> createFirstStepFragment() {
        // The flow opens directly on the second-key fragment.
        return createSecondKeyFragment();
    }

    @Override
    public Map<String, Object> setupResultScreen() {
        // Title, subtitle and close-button text are translated at call time. The tracking id is
        // passed as a resource id rather than a string.
        return (new BSMResultOperationSetup()).setTitle(Translator.t(R.string.lng_operations_cancelTransfer_titleOrdinaryResultScreen)).setDescriptionText(Translator.t(R.string.lng_operations_cancelTransfer_subtitleOrdinaryResultScreen)).setButtonText(Translator.t(R.string.lng_generic_close)).setTealiumTag(R.string.tracking_id_native_operation_cancel_transfer_confirmation).buildMap();
    }

    @Override
    public void setUpBusinessLogic() {
        // Fills the inherited business-logic field. Code that uses that field depends on this
        // having run first.
        this.mCancellationTransfersBL = new BSMCancelTransferOrdinaryBusinessLogic();
    }

    @Override
    public BSMOrdinaryRetrocessionForm setupForm() {
        BSMOrdinaryRetrocessionForm retroForm = new BSMOrdinaryRetrocessionForm();
        BSMRetrocessionKeyModel mKey = new BSMRetrocessionKeyModel();
        mKey.setPassword(this.mOperativeModel.getSecondKey());
        retroForm.setMessage("");
        retroForm.setAccount(this.mOperativeModel.getmSelectedAccount());
        retroForm.setSecurityInput(mKey);
        retroForm.setTransferToCancel(this.mOperativeModel.getmSelectedTransfer());
        return retroForm;
    }
}
