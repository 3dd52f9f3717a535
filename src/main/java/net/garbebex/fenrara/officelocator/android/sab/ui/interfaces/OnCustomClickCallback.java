package net.garbebex.fenrara.officelocator.android.sab.ui.interfaces;

/**
 * Hands back the model of the item that the user chose in a list.
 */
public interface OnCustomClickCallback {
    void onClick(Object model);
}
