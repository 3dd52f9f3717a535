/*
 * Implements the callMeBack operation. setup takes the click-to-call model from the caller's
 * props, or from the default map that BSMCallMeBackOperationGuide builds. open wraps that model in
 * a controller and legacy modal data. setup must run before open, because open reads
 * operativeModel and isDefaultParams. With default params, open launches the modal itself over the
 * current FragmentActivity; otherwise it hands the prepared data to the caller's OnCreated.
 * request does no work and only reports an error.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.errorclicktocall;

import androidx.fragment.app.FragmentActivity;

import com.fenrara.clean.sabadell.api.domains.annotations.Operation;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnReady;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnResult;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

import java.util.Map;

import app.integrity.KeySchedule;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;
import app.integrity.ZipPatcher;
import integrity.ArithHelper;
import integrity.ArithOps2;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.app.BrandManager;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeControllerFactory;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMLegacyOperationData;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.modal.ModalConfigurateToolbarActivity;
import net.garbebex.fenrara.officelocator.android.sab.wizard.util.BSMWizardObjectWrapper;

@Operation(name = "callMeBack")
public class BSMCallMeBackOperation extends BaseOperation {

    private ClickToCallOperativeModel operativeModel;
    private boolean isDefaultParams;
    private BSMLegacyOperationData legacyOperationData;

    public BSMCallMeBackOperation(OperationRequestBroker broker) {
        super(broker);
    }

    @Override
    public void isBlocked(OnResult<Boolean> onResult) {
        // Blocking depends only on the brand check. The result goes through onResult when one is
        // given and is dropped otherwise.
        boolean blocked = BrandManager.isBrandActivoBank();
        if(onResult != null) {
            onResult.run(this, blocked);
        }
    }

    @Override
    public void setup(Map<String, Object> props, OnReady onReady, final OnError onError) throws IllegalArgumentException {

        // The model is taken from props only when props is non-null and holds the computed key.
        // The lookup below uses a key computed by a different call, and the value is cast, so a
        // value of another type throws ClassCastException here.
        if(props != null && props.containsKey(ArithHelper.mixText("", (short) (RandomMixer.nextMixed() ^ 0xffffb9dc),
                (short) (RandomMixer.nextMixed() ^ 0xffffa98c)))) {
            operativeModel = (ClickToCallOperativeModel) props.get(ZipPatcher.patchText("",
                    (short) (KeySchedule.nextKey() ^ 0xffffb112)));
        } else {
            // Without that key, the model comes from a fresh default map, and isDefaultParams
            // makes open show the modal itself instead of calling the caller's OnCreated.
            operativeModel = (ClickToCallOperativeModel) BSMCallMeBackOperationGuide.initialize()
                    .get(ArithOps2.rotateString("", (short) (SplitMixRandom.nextInt() ^ 0x1446),
                    (short) (SplitMixRandom.nextInt() ^ 0x693b)));
            isDefaultParams = true;
        }

        if (onReady != null) {
            onReady.run(this);
        }
    }

    @Override
    public void request(Map<String, Object> props, OnResult<?> onResult, final OnError onError) throws IllegalArgumentException {
        // No request is made: props and onResult are never used, so every call ends in onError
        // when one is supplied.
        if (onError != null) {
            onError.run(this);
        }
    }

    @Override
    public void open(OnCreated<?> onCreated, OnFinished onFinished) throws IllegalArgumentException {

        legacyOperationData = new BSMLegacyOperationData();
        // The controller targets R.id.fragment_container and receives whatever model setup stored.
        OperativeController controller = OperativeControllerFactory.createClickToCall(R.id.fragment_container,
                operativeModel);
        legacyOperationData.setActivityClass(ModalConfigurateToolbarActivity.class);
        legacyOperationData.setOperativeController(controller);
        legacyOperationData.setOperation(BSMWizardObjectWrapper.pushObject(this));

        try {
            if (isDefaultParams) {
                // In the default case an inline OnCreated is built and run at once with DidStart,
                // so its NotStarted guard passes and the data opens as a modal over the activity
                // that BSMNavigationUtils returns.
                new OnCreated<BSMLegacyOperationData>() {
                    @Override
                    public void run(Object sender, BSMLegacyOperationData modalOpenData, CreatedResultCode resultCode) {
                        if(!resultCode.equals(CreatedResultCode.NotStarted)) {
                            modalOpenData.setInvoker(BSMNavigationUtils.getActivity(FragmentActivity.class));
                            modalOpenData.setOpenType(BSMLegacyOperationData.OpenType.MODAL);
                            modalOpenData.open();
                        }
                    }
                }.run(this, legacyOperationData, OnCreated.CreatedResultCode.DidStart);
            } else {
                ((OnCreated<BSMLegacyOperationData>) onCreated).run(this, legacyOperationData, OnCreated.CreatedResultCode.DidStart);
            }
        } catch (ClassCastException e) {
            // A ClassCastException raised while either callback handles the data is rethrown as
            // the IllegalArgumentException that open declares.
            throw new IllegalArgumentException(e);
        }
    }
}
