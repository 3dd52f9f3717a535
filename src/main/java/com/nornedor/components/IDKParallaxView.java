package com.nornedor.components;

import android.annotation.TargetApi;
import android.view.View;

/**
 * Class for parallaxing the view controlled by scroll events
 */
@TargetApi(11)
public class IDKParallaxView {
	private View mView;

	/**
	 * Constructor
	 * @param view the view to parallax
	 */
	public IDKParallaxView(View view) {
		mView = view;
	}
	
	/**
	 * Sets vertical translation on the view
	 * 
	 * @param verticalTranslation, the new vertical translation value
	 */
	public void setVerticalTranslation(float verticalTranslation) {
		// With a null view, every call does nothing.
		if (mView != null) {
			// Translation shifts where the view is drawn without triggering a new layout.
			mView.setTranslationY(verticalTranslation);
		}
	}
}
