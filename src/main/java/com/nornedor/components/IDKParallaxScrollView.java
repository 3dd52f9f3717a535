package com.nornedor.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Custom implementation of ScrollView, to add effect of parallaxing on header
 */
@TargetApi(11)
public class IDKParallaxScrollView extends ScrollView {

    private IDKParallaxView mParallaxView;

    /**
     * The header moves by the scroll offset divided by this factor. For example, scrolling 190 px
     * moves the header 100 px.
     */
    private static final float PARALLAX_FACTOR = 1.9f;

    /**
     * Constructor
     *
     * @param context the context
     */
    public IDKParallaxScrollView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context the context
     * @param attrs   the attribute set
     */
    public IDKParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  the context
     * @param attrs    the attribute set
     * @param defStyle the style
     */
    public IDKParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mParallaxView != null) {
        	// t is the new vertical scroll offset in pixels.
        	mParallaxView.setVerticalTranslation(t / PARALLAX_FACTOR);
        }
    }
    
    /**
     * Se implementa el efecto de movimiento en el header de la ScrollView. Se asume que el primer
     * hijo del contenedor de la scroll view es el header que se mueve y el resto queda estatico
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Runs after inflation, so the children declared in XML already exist.
        performParallaxEffect();

    }

    private void performParallaxEffect() {
        View child = this.getChildAt(0);
        // Only a first child that is a ViewGroup with at least two children gets the effect, and
        // its first child becomes the moving header. With one child, nothing moves.
        if (this.getChildCount() > 0 && child instanceof ViewGroup) {
            ViewGroup headerContainer = (ViewGroup) child;
            if (headerContainer.getChildCount() > 1) {
            	mParallaxView = new IDKParallaxView(headerContainer.getChildAt(0));
            }
        }
    }
}
