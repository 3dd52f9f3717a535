package com.talbetro.vddocumentcapture.other;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Resizes a view's width and height from one size to another.
 */
public class ResizeAnimation extends Animation {
    private final View mView;
    private final int mFromSize;
    private final int mToSize;

    public ResizeAnimation(View view, int fromSize, int toSize) {
        mView = view;
        mFromSize = fromSize;
        mToSize = toSize;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int size = (int) (mFromSize + (mToSize - mFromSize) * interpolatedTime);
        mView.getLayoutParams().width = size;
        mView.getLayoutParams().height = size;
        mView.requestLayout();
    }
}
