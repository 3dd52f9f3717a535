package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

/**
 * A row model of the BSM lists; its id is the view type that picks the row's holder.
 */
public abstract class BSMViewModel {

    public abstract int getId();
}
