package net.garbebex.fenrara.officelocator.android.sab.ui.adapter;

import android.view.View;

/**
 * Movement lists' adapter pieces.
 */
public final class MovementsAdapter {

    private MovementsAdapter() {
    }

    /**
     * Told when the custom action of a row (the button under its swipe) is tapped, with the row.
     */
    public interface CustomActionListener {
        void onCustomAction(View movementView);
    }
}
