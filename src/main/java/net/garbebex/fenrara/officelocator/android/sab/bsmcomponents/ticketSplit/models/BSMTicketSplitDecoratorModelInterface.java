package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.models;

import android.widget.LinearLayout;

/**
 * A decoration of a ticket tile (a highlight, a label): it adds its views to the tile.
 */
public interface BSMTicketSplitDecoratorModelInterface {
    void decorate(LinearLayout tile);
}
