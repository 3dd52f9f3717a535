package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.listener;

import android.view.View;

/**
 * Told when a row of a recycler view is tapped, with the item the row shows.
 */
public interface OnRecyclerViewItemClickListener<T> {
    void onItemClick(View view, T item);
}
