/*
 * Launches a native operation from a Cordova page and routes its outcome back to the page or to a
 * follow-up operation. A guide, looked up by the trimmed operation name, builds the native setup.
 * The operation manager then opens the operation with two callbacks. The created callback shows
 * the operation's view. The finished callback either opens the return operation, shows an error,
 * or answers the Cordova callback with JSON from the guide. A progress dialog covers the wait
 * until a callback runs.
 */
package net.garbebex.fenrara.officelocator.android.sab.intermediateoperation;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.nornedor.api.client.model.ErrorResponse;

import java.util.Map;

import net.garbebex.fenrara.android.navigation.callback.BSMOnCreated;
import net.garbebex.fenrara.android.navigation.callback.BSMOnFinished;
import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;
import net.garbebex.fenrara.android.navigation.operation.controller.BSMBaseOperation;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.app.BSMIntermediateOperationGuideList;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseCordovaActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.errors.BSMErrorHandler;
import net.garbebex.fenrara.officelocator.android.sab.ui.errors.OnButtonErrorWithOutClick;
import net.garbebex.fenrara.officelocator.android.sab.ui.informational.FullDescriptionProductInformational.FullDescriptionProductInformationalActivity;

import org.apache.cordova.CallbackContext;

public class BSMIntermediateOperationManager {

    public static void startOperative(BaseCordovaActivity activity, String namePrimaryOperation,String nameReturnOperation,String modelJson,CallbackContext callbackContext){

        BSMIntermediateOperationManager bsmIntermediateOperationManager = new BSMIntermediateOperationManager();
        bsmIntermediateOperationManager.launchOperation(namePrimaryOperation,nameReturnOperation,modelJson,activity,callbackContext);

    }

    private void launchOperation(String namePrimaryOperation, String nameReturnOperation, String modelJson, BaseCordovaActivity weakThis, CallbackContext callbackContext) {
        // A null or empty primary name ends the call without showing a dialog or answering
        // callbackContext.
        if (namePrimaryOperation == null || namePrimaryOperation.isEmpty()) {
            return;
        }
        // Both names drop their first seven characters, so each must be non-null and at least
        // seven characters long, or substring throws. For example, "abcdefgXYZ" becomes "XYZ".
        final String primaryOperationName = namePrimaryOperation.substring(7);
        final String returnOperationName = nameReturnOperation.substring(7);

        final BSMIntermediateOperationGuideList guideProvider = new BSMIntermediateOperationGuideList();
        final BSMIntermediateOperationGuide guide = guideProvider.getGuide(primaryOperationName);
        if(guide == null){
            return;
        }

        Map<String, Object> setup = null;
        // Any exception from the guide, or a null setup, ends the call quietly, also before the
        // dialog is shown.
        try {
            setup = guide.buildSetupNativeMap(modelJson);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if(setup == null){
            return;
        }

        final ProgressDialog mProgressDialog;
        // The dialog is indeterminate and cannot be cancelled, so it closes only through the
        // dismiss calls in the callbacks.
        mProgressDialog = ProgressDialog.show(weakThis, "", Translator.t(R.string.lng_generic_wait), true, false);

        BSMOperationManager.getInstance().open(namePrimaryOperation, setup, new BSMOnCreated() {
            @Override
            public void run(Object context, Object viewController, BSMCreatedResultCode resultCode) {
                // Both callbacks check isShowing before dismissing, so whichever callback runs
                // first closes the dialog.
                if(mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }

                if(resultCode.equals(BSMCreatedResultCode.DidStart) || resultCode.equals(BSMCreatedResultCode.AlreadyStarted)){
                    if(weakThis != null){
                        BSMNavigationUtils.OpenView(weakThis, viewController);
                    }
                }
                // This runs whatever the result code, so the activity records the view controller
                // and the trimmed return name even if the operation did not start.
                if(weakThis instanceof FullDescriptionProductInformationalActivity) {
                    ((FullDescriptionProductInformationalActivity) weakThis).setFragmentMifid(viewController);
                    ((FullDescriptionProductInformationalActivity) weakThis).setReturnOperation(returnOperationName);
                }
            }
        }, new BSMOnFinished<Object>() {
            @Override
            public void run(Object context, BSMFinishedResultCode resultCode, Object result) {

                if(mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }

                // The finished operation arrives as context, and its own name, not the trimmed
                // primary name, selects the guide that builds the H5 setup.
                if(resultCode.equals(BSMFinishedResultCode.PrimaryFinishedOk) && guideProvider.getGuide(((BSMBaseOperation)context).getName()) != null){
                    Map<String, Object> setup = guideProvider.getGuide(((BSMBaseOperation)context).getName()).buildSetupH5Map(modelJson,result);
                    if(weakThis instanceof FullDescriptionProductInformationalActivity){
                        ((FullDescriptionProductInformationalActivity) weakThis).navigateToH5();
                        // On the product-information activity, the page is answered directly with
                        // the primary guide's JSON instead of opening the return operation.
                        callbackContext.success(guide.buildSetupH5Map(result));
                    }else {
                        // The return operation is opened by its full, untrimmed name, with the H5
                        // setup and no finished callback.
                        BSMOperationManager.getInstance().open(nameReturnOperation, setup, new BSMOnCreated() {
                            @Override
                            public void run(Object context, Object viewController, BSMCreatedResultCode resultCode) {
                                if (resultCode.equals(BSMCreatedResultCode.DidStart) || resultCode.equals(BSMCreatedResultCode.AlreadyStarted)) {
                                    if (weakThis != null) {
                                        BSMNavigationUtils.OpenView(weakThis, viewController);
                                    }
                                }
                            }
                        }, null);
                    }
                }else if(resultCode.equals(BSMFinishedResultCode.SetupError) && context != null){
                    // For a setup error, context carries an ErrorResponse rather than an
                    // operation. The error is shown on whatever fragment activity navigation
                    // reports as current.
                    ErrorResponse errorResponse = (ErrorResponse) context;
                    FragmentActivity tempWeakThis = BSMNavigationUtils.getActivity(FragmentActivity.class);
                    // An expired session uses the two-argument form. Other errors also pass the
                    // response's CTA label and an OnButtonErrorWithOutClick handler.
                    if(errorResponse.isSessionExpired()){
                        new BSMErrorHandler(tempWeakThis).showError(errorResponse, true);
                    } else{
                        new BSMErrorHandler(tempWeakThis).showError(errorResponse, errorResponse.getLabelCta(), new OnButtonErrorWithOutClick());
                    }
                }else{
                    // Every other case, including a successful finish whose operation has no
                    // guide, answers the page with the primary guide's JSON for the result.
                    callbackContext.success(guide.buildSetupH5Map(result));
                }
            }
        });
    }
}
