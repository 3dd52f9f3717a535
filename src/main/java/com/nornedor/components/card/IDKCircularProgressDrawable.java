/*
 * Draws a thin inner circle with an anti-aliased, round-capped progress arc around it, both
 * centred in the largest square that fits the bounds. setProgress stores a 0-to-1 fraction as
 * degrees and invalidates. clearRing zeroes the progress and makes the next draw skip the arc
 * once. Both strokes share one Paint, so setAlpha and setColorFilter affect circle and arc alike.
 */
package com.nornedor.components.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Circular progress drawable. This Drawable is responsible for drawing an outer progress ring
 * around an inner circle line.
 */

public class IDKCircularProgressDrawable extends Drawable {
    /**
     * Names the property backed by getProgress and setProgress.
     */
    public static final String PROGRESS_PROPERTY = "progress";
    /**
     * -90 degrees starts the sweep at the top of the circle, and positive sweeps go clockwise.
     */
    private static final int ARC_START_ANGLE = -90;
    private static final int PROGRESS_FACTOR = 360;

    /**
     * Set by clearRing and reset by the next draw, so the arc is skipped for exactly one frame.
     */
    private boolean mClearRing;
    private float mProgress;
    private float mRingWidth;
    private float mInnerlineWidth;

    private int mInnerlineColor;
    private int mRingColor;

    private Paint mPaint;
    private RectF mArcElements;

    /**
     * Constructor
     *
     * @param context                        context The context to create the Drawable.
     * @param ringWidthInDP                  Outer ring width in dp
     * @param progressColor                  Outer ring color
     * @param innerLineWidthInDP             Inner Ring width in dp
     * @param innerLineColor                 Inner Ring color
     */
    public IDKCircularProgressDrawable(Context context, int ringWidthInDP, int progressColor, int innerLineWidthInDP, int innerLineColor) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mProgress = 0;
        // The dp sizes are converted to pixels once, using the display metrics at construction
        // time.
        mRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ringWidthInDP, metrics);
        mRingColor = progressColor;
        mInnerlineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, innerLineWidthInDP, metrics);
        mInnerlineColor = innerLineColor;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mArcElements = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {

        Rect size = getBounds();

        int smallestSize = Math.min(size.height(), size.width());

        float halfWidth = mRingWidth / 2F;
        // Holds half the smaller side, so diameter * 2 is the side of the square. Example: 200x100
        // bounds give smallestSize 100 and diameter 50 (integer division), placing the square 50
        // px in from the left and 0 px from the top.
        float diameter = smallestSize / 2;
        float left = size.left + (size.width() - diameter * 2) / 2F;
        float top = size.top + (size.height() - diameter * 2) / 2F;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mInnerlineWidth);
        mPaint.setColor(mInnerlineColor);

        // Radius diameter - mRingWidth keeps the inner line inside the progress ring.
        canvas.drawCircle(size.centerX(), size.centerY(), diameter - mRingWidth, mPaint);

        if (!mClearRing) {
            mPaint.setColor(mRingColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mRingWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);

            // The arc rectangle is inset by half the ring width on every side so the thick stroke,
            // which is centred on the path, stays inside the square.
            mArcElements.set(left + halfWidth,
                    top + halfWidth,
                    left + diameter * 2F - halfWidth,
                    top + diameter * 2F - halfWidth);

            canvas.drawArc(mArcElements, ARC_START_ANGLE, mProgress, false, mPaint);
        } else {
            mClearRing = false;
        }

    }

    @Override
    public void setAlpha(int i) {
        mPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public float getProgress() {
        // Converts the stored degrees back to a fraction; 90 degrees returns 0.25.
        return mProgress / PROGRESS_FACTOR;
    }

    public void setProgress(float mProgress) {
        // Stored as sweep degrees: 0.25 becomes 90, a quarter turn clockwise from the top.
        this.mProgress = mProgress * PROGRESS_FACTOR;
        invalidateSelf();
    }

    /**
     * Also clears the stored progress, so after the skipped frame the arc reappears only once
     * setProgress is called again.
     */
    public void clearRing() {
        this.mProgress = 0;
        this.mClearRing = true;

        invalidateSelf();
    }
}
