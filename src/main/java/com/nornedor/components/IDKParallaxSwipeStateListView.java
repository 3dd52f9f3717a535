package com.nornedor.components;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.fortysevendeg.swipelistview.SwipeListView;

/**
 * This is the parallax listview with swipe used to show the parallax effect
 */

public class IDKParallaxSwipeStateListView extends SwipeListView implements StateListViewListener {

    /**
     * The default parallax factor
     */
    private static final float DEFAULT_PARALLAX_FACTOR = 1.9f;

    /**
     * The parallax factor to use
     */
    private float parallaxFactor;

    /**
     * The view which uses the parallax factor
     */
    private IDKParallaxView mParallaxView;


    /**
     * @param context  the context pointer
     * @param attrs    the attribute set
     */
    public IDKParallaxSwipeStateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factor is fixed at the default. The header moves by the scroll offset divided by
        // 1.9.
        parallaxFactor = DEFAULT_PARALLAX_FACTOR;
    }

    /**
     * @param context  the context pointer
     * @param attrs    the attribute set
     * @param defStyle the style
     */
    public IDKParallaxSwipeStateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parallaxFactor = DEFAULT_PARALLAX_FACTOR;
    }

    /**
     * @param view The view you want to parallax
     */
    public void addParallaxHeaderView(final View view) {
        super.addHeaderView(view);
        // Only one parallax header is tracked. A second call replaces the first, which keeps its
        // last translation.
        addParallaxView(view);
    }

    /**
     * @param view         The view you want to parallax
     * @param data         passed to the supers addHeaderView
     * @param isSelectable passed to the supers addHeaderView
     */
    public void addParallaxHeaderView(final View view, final Object data, final boolean isSelectable) {
        super.addHeaderView(view, data, isSelectable);
        addParallaxView(view);
    }

    /**
     * @param view the view you want to remove
     * @return True if the header view has been removed, false otherwise
     */
    public boolean removeParallaxHeaderView(final View view) {
        // The tracked header is dropped even if view is not that header or the removal fails.
        // After this, scrolling moves nothing.
        mParallaxView = null;
        return super.removeHeaderView(view);
    }

    /**
     * @return true if this view has been made parallax
     */
    public boolean hasParallaxHeaderView() {
        return (mParallaxView != null);
    }

    /**
     * added the view to the parallax view
     *
     * @param view The view to add to the parallax view
     */
    private void addParallaxView(View view) {
        mParallaxView = new IDKParallaxView(view);
    }

    /**
     * Translates the parallax view according to the scroll of the first child
     */
    private void performParallaxEffect() {
        // Without a tracked header or visible rows there is nothing to translate.
        if (mParallaxView == null || getChildCount() <= 0) {
            return;
        }

        // The offset is taken from the first visible child, so it follows the header only while
        // the header is that row. For example, a top of -95 px gives 95 / 1.9 = 50 px.
        int top = -this.getChildAt(0).getTop();

        // We assume that all the other view are static
        mParallaxView.setVerticalTranslation(top / parallaxFactor);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);

        // Get unwrapped adapter
        if (adapter instanceof HeaderViewListAdapter) {
            // Callers may pass an adapter already wrapped with headers.
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }

        // Restore saved state
        if (adapter instanceof IDKStateListView.StateAdapterListener) {
            Parcelable state = ((IDKStateListView.StateAdapterListener) adapter).getSavedState();
            if (state != null) {
                // This brings back the list state that onStop stored in the same adapter.
                onRestoreInstanceState(state);
            }
        }

    }

    /**
     * Saves the list state into the adapter.
     */
    @Override
    public void onStop() {
        ListAdapter adapter = this.getAdapter();

        // Get unwrapped adapter
        if (adapter instanceof HeaderViewListAdapter) {
            // When headers exist, getAdapter returns the wrapper, never the adapter that holds the
            // state.
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }

        // Save instance state
        if (adapter instanceof IDKStateListView.StateAdapterListener) {
            // The state is stored in the adapter so that it outlives this view and can be restored
            // by setAdapter.
            Parcelable state = this.onSaveInstanceState();
            ((IDKStateListView.StateAdapterListener) adapter).onSaveState(state);
        }

    }

    /**
     * Method called when the 'onScrollChanged' event is called.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        performParallaxEffect();

    }

}
