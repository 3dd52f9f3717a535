package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging;

/**
 * Told when the check of a list row changes.
 */
public interface OnItemChecked {
    void onItemChecked(int position, boolean isChecked);
}
