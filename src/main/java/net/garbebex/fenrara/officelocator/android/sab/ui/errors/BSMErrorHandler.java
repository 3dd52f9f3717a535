package net.garbebex.fenrara.officelocator.android.sab.ui.errors;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.OnClickCallBackToErrorHandler;

/**
 * Shows an API error to the user in a dialog over the activity: its message and one button.
 */
public class BSMErrorHandler {

    private final FragmentActivity activity;

    public BSMErrorHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The button closes the activity when finishActivity is set (as for an expired session). */
    public void showError(final ErrorResponse error, final boolean finishActivity) {
        show(error, null, (dialog, which) -> {
            if (finishActivity) {
                activity.finish();
            }
        });
    }

    /** The button, labelled labelCta when there is one, hands the error to onClick. */
    public void showError(final ErrorResponse error, String labelCta, final OnClickCallBackToErrorHandler onClick) {
        show(error, labelCta, (dialog, which) -> {
            if (onClick != null) {
                onClick.onClick(activity, error);
            }
        });
    }

    private void show(ErrorResponse error, String label, android.content.DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(error.getMessage())
                .setCancelable(false)
                .setPositiveButton(label == null || label.isEmpty() ? activity.getString(android.R.string.ok) : label, listener)
                .show();
    }
}
