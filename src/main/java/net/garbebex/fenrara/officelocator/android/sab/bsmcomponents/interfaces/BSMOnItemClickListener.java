package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces;

/**
 * Told the adapter position of a tapped row or row option.
 */
public interface BSMOnItemClickListener {

    void onItemClicked(int position);
}
