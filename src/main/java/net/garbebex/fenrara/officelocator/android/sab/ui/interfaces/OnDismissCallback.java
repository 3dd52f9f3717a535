package net.garbebex.fenrara.officelocator.android.sab.ui.interfaces;

/**
 * Told when a screen's content has been dismissed.
 */
public interface OnDismissCallback {
    void onDismiss();
}
