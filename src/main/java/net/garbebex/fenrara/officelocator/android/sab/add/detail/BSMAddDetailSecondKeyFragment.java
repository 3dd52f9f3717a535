/*
 * Second-key screen for the ADD detail flow. While attached, it takes over the host activity's
 * back press, forwards it to onBackPressed and then notifies an optional cancel callback. It
 * removes that handler when detached.
 */
package net.garbebex.fenrara.officelocator.android.sab.add.detail;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyFragment;

public class BSMAddDetailSecondKeyFragment extends SecondKeyFragment {

    private CancelSecondKeyCallback cancelCallback;

    @Override
    public void initializeData() {
        super.initializeData();
        // Only a BaseActivity can route back presses here; with any other host the default back
        // behaviour stays.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setOnFragmentBackPressed(new BaseActivity.OnFragmentBackPressed() {
                @Override
                public void onFragmentBackPressed() {
                    // The handler is removed before onBackPressed runs so it is not left
                    // registered; the cancel callback runs last and is skipped if none was set.
                    clearOnBackCallback();
                    onBackPressed();
                    if (cancelCallback != null) {
                        cancelCallback.run();
                    }
                }
            });
        }
    }

    public void setCancelCallback(final CancelSecondKeyCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onDetach() {
        // Clears the handler so the activity stops calling into a detached fragment.
        clearOnBackCallback();
        super.onDetach();
    }

    private void clearOnBackCallback() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setOnFragmentBackPressed(null);
        }
    }

}
