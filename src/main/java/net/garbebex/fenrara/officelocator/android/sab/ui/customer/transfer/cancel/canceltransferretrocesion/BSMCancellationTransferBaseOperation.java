package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion;

import android.os.Bundle;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnReady;
import com.nornedor.api.client.model.transfer.BSMRetrocessionForm;

import java.lang.ref.WeakReference;
import java.util.Map;

import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;
import net.garbebex.fenrara.android.navigation.operation.controller.BSMBaseOperation;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyFragment;

/**
 * A transfer cancellation: set up with the cancellation's operative model (under OPERATIVE_MODEL), it opens
 * its first screen; once the user gives the second key (onSecondKey) it sends the form through its business
 * logic and finishes with the result screen's setup, or with the error. Without the model its setup fails.
 */
public abstract class BSMCancellationTransferBaseOperation extends BSMBaseOperation {

    public static final String OPERATIVE_MODEL = "operativeModel";

    protected BSMCancelTransferBusinessLogicInterface mCancellationTransfersBL;
    protected BSMCancellationTransferOperativeModel mOperativeModel;
    private OnFinished mOnFinished;

    public BSMCancellationTransferBaseOperation(BSMOperationManager manager) {
        super(manager);
    }

    public abstract WeakReference<?> createFirstStepFragment();

    public abstract Map<String, Object> setupResultScreen();

    public abstract void setUpBusinessLogic();

    public abstract BSMRetrocessionForm setupForm();

    /** The screen where the user gives the second key: it keys the model, and its signature runs onSecondKey. */
    public WeakReference<?> createSecondKeyFragment() {
        SecondKeyFragment fragment = new SecondKeyFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(OperativeController.EXTRA_OPERATIVE_MODEL, mOperativeModel);
        fragment.setArguments(arguments);
        fragment.setGcoCallback(() -> onSecondKey(mOperativeModel.getSecondKey()));
        return new WeakReference<>(fragment);
    }

    @Override
    public void setup(Map<String, Object> props, OnReady onReady, OnError onError) throws IllegalArgumentException {
        Object model = props != null ? props.get(OPERATIVE_MODEL) : null;
        if (!(model instanceof BSMCancellationTransferOperativeModel)) {
            if (onError != null) {
                onError.run(this);
            }
            return;
        }
        mOperativeModel = (BSMCancellationTransferOperativeModel) model;
        setUpBusinessLogic();
        if (onReady != null) {
            onReady.run(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void open(OnCreated<?> onCreated, OnFinished onFinished) throws IllegalArgumentException {
        mOnFinished = onFinished;
        if (onCreated != null) {
            ((OnCreated<Object>) onCreated).run(this, createFirstStepFragment(), OnCreated.CreatedResultCode.DidStart);
        }
    }

    /** The second key was given: the cancellation is sent and the operation finishes. */
    public void onSecondKey(String secondKey) {
        mOperativeModel.setSecondKey(secondKey);
        mCancellationTransfersBL.retrocessTransfer(setupForm(), (sender, result) -> {
            if (mOnFinished != null) {
                mOnFinished.run(this, OnFinished.FinishedResultCode.PrimaryFinishedOk, setupResultScreen());
            }
        }, error -> {
            if (mOnFinished != null) {
                mOnFinished.run(error, OnFinished.FinishedResultCode.SetupError, null);
            }
        });
    }
}
