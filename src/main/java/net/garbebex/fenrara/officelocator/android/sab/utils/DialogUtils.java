package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The progress dialog shown while a call runs: one at a time, over the activity that asked for it.
 */
public final class DialogUtils {

    private static Dialog progressDialog;

    private DialogUtils() {
    }

    public static void showProgressDialog(Activity activity) {
        hideProgressDialog();
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(new ProgressBar(activity));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
