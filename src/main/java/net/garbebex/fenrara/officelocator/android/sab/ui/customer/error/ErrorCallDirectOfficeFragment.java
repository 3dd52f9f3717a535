/*
 * On an error screen, the footer button closes the hosting modal if there is one, then dials the
 * support phone of the current brand theme.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.error;

import androidx.fragment.app.FragmentActivity;

import com.nornedor.lib.IntentUtils;

import net.garbebex.fenrara.officelocator.android.sab.app.BrandManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.modal.ModalActivity;

public class ErrorCallDirectOfficeFragment extends GenericErrorFragment {

    @Override
    public void parseFragmentArguments() {
        super.parseFragmentArguments();
        // The model comes from the same arguments bundle that the superclass has just parsed,
        // stored under GENERIC_ERROR_MODEL_NAME.
        mModelView = getArguments().getParcelable(GENERIC_ERROR_MODEL_NAME);
    }

    @Override
    public void onFooterButtonClick() {
        FragmentActivity activity = getActivity();
        if(activity instanceof ModalActivity) {
            ((ModalActivity) activity).dismiss();
        }
        IntentUtils.doPhoneCall(getActivity(), BrandManager.getCurrentTheme().getSupportPhone());
    }

}
