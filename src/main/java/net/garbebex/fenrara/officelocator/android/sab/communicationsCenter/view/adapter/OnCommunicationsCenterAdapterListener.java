package net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.view.adapter;

/**
 * Listener that the communications centre's list hands to its view holders.
 */
public interface OnCommunicationsCenterAdapterListener {
}
