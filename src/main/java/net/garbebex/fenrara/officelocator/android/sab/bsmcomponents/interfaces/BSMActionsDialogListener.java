package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces;

import android.view.View;

/**
 * Told which button of a dialog was tapped.
 */
public interface BSMActionsDialogListener {

    void onClickPositive(View view);

    void onClickNegative(View view);
}
