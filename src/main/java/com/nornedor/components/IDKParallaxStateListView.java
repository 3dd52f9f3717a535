package com.nornedor.components;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * This is the parallax listview used to show the parallax effect
 */

public class IDKParallaxStateListView extends ListView implements StateListViewListener {

	/**
	 * The header translation is the scroll offset divided by this factor.
	 */
	private static final float DEFAULT_PARALLAX_FACTOR = 1.9f;
	private float parallaxFactor;
	private IDKParallaxView mParallaxView;

	/**
	 * @param context  the context pointer
	 * @param attrs    the attribute set
	 */
	public IDKParallaxStateListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		parallaxFactor = DEFAULT_PARALLAX_FACTOR;
	}

	/**
	 * @param context the context pointer
	 * @param attrs    the attribute set
	 * @param defStyle the style
	 */
	public IDKParallaxStateListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		parallaxFactor = DEFAULT_PARALLAX_FACTOR;
	}

	/**
	 * @param v - view you want to parallax
	 */
	public void addParallaxHeaderView(View v) {
		super.addHeaderView(v);
		addParallaxView(v);
	}

	/**
	 * @param v - view you want to parallax
	 * @param data - passed to the supers addHeaderView
	 * @param isSelectable - passed to the supers addHeaderView
	 */
	public void addParallaxHeaderView(View v, Object data, boolean isSelectable) {
		super.addHeaderView(v, data, isSelectable);
		addParallaxView(v);
	}

	/**
	 * @return true if this view has been made parallax
	 */
	public boolean hasHeaderView() {
		return (mParallaxView != null);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);

		// A wrapped adapter is unwrapped so the saved state is read from the underlying adapter.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}

		if (adapter instanceof IDKStateListView.StateAdapterListener) {
			Parcelable state = ((IDKStateListView.StateAdapterListener) adapter).getSavedState();
			if (state != null) {
				// Restores the list state that onStop stored in the adapter.
				onRestoreInstanceState(state);
			}
		}

	}

	/**
	 * Only one parallax header is tracked. Adding another replaces it, and the earlier one keeps
	 * its last translation.
	 */
	private void addParallaxView(View view) {
		mParallaxView = new IDKParallaxView(view);
	}

	private void performParallaxEffect() {
		if (mParallaxView == null || getChildCount() <= 0) {
			return;
		}

		// The offset is taken from the first visible child, so it follows the header only while
		// the header is that child. For example, a top of -38 px with factor 1.9 gives a 20 px
		// translation.
		int top = -this.getChildAt(0).getTop();

		// Se asume que solo la vista de parallax se mueve y el resto queda estatico
		mParallaxView.setVerticalTranslation(top / parallaxFactor);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		performParallaxEffect();

	}

	@Override
	public void onStop() {
		// getAdapter returns the header wrapper once headers exist, so it is unwrapped before
		// saving.
		ListAdapter adapter = this.getAdapter();

		// Get unwrapped adapter
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}

		if (adapter instanceof IDKStateListView.StateAdapterListener) {
			// The state is kept in the adapter so that a later setAdapter call can restore it.
			Parcelable state = this.onSaveInstanceState();
			((IDKStateListView.StateAdapterListener) adapter).onSaveState(state);
		}

	}

}
