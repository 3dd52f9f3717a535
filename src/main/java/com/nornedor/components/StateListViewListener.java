package com.nornedor.components;

/**
 * A list view that stores its scroll state in its adapter when the screen stops.
 */
public interface StateListViewListener {

    void onStop();
}
