/*
 * Draws an anti-aliased filled circle as the thumb of IDKComboSeekBar, which reads getRadius to
 * space its step dots. The radius comes from a dimension resource, and the fill keeps the RGB of
 * the given color with a fixed alpha.
 */
package com.nornedor.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The Circle Current Step Indicator Drawable
 * <p/>
 * Draws a circle to represent the current state
 * of the {@link IDKComboSeekBar} View.
 */
public class IDKCircleCurrentStepIndicatorDrawable extends Drawable {

    private Paint mCirclePaint;

    private float mRadius;

    public IDKCircleCurrentStepIndicatorDrawable(Context context, int color) {

        mRadius = context.getResources().getDimension(R.dimen.idk_default_radius);

        setColor(color);
    }

    /**
     * The alpha byte of the masked value is zero, so subtracting 0x60000000 wraps in 32-bit int
     * arithmetic to alpha 0xA0. For example, 0xFF336699 becomes 0xA0336699.
     */
    private void setColor(int color) {

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Keeps the RGB part of the color and gives it a translucent alpha
        mCirclePaint.setColor(
                (0x00FFFFFF & color) -
                        (0x60 << 24));

        // Force update
        invalidateSelf();
    }

    public float getRadius() {
        return mRadius;
    }

    /**
     * Returning false tells the framework that a state change did not alter the appearance, though
     * a redraw is still requested.
     */
    @Override
    public final boolean onStateChange(int[] state) {
        invalidateSelf();
        return false;
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    /**
     * The intrinsic size is the diameter cast to int, so a radius of 10.5 gives 21.
     */
    @Override
    public int getIntrinsicWidth() {
        return (int) (2 * mRadius);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (2 * mRadius);
    }

    @Override
    public final void draw(Canvas canvas) {
        int cY = getBounds().centerY();

        float cX = getBounds().centerX();

        // The circle's center sits one radius to the right of the bounds center.
        canvas.drawCircle(cX + mRadius, cY, mRadius, mCirclePaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
