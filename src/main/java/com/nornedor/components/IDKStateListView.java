package com.nornedor.components;

import android.os.Parcelable;

/**
 * Holds the contract between the state-keeping list views and their adapters.
 */
public interface IDKStateListView {

    /**
     * An adapter that keeps the list's saved state across a stop and a new setAdapter, and tells
     * the swipe list the swipe mode of each row.
     */
    interface StateAdapterListener {

        /** The swipe mode of the row: -1 the list's default, 0 no swipe. */
        int onChangeSwipeMode(int position);

        void onSaveState(Parcelable state);

        Parcelable getSavedState();
    }
}
