package com.nornedor.components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Track of the IDKComboSeekBar: a line through one dot per step, the selected dot filled, and
 * each step's text (when it has one) under its dot, on one line or split at spaces.
 */
public class IDKCircleLineIndicatorDrawable extends Drawable {

    private static final int LINE_WIDTH = 4;
    private static final float DOT_RADIUS_FACTOR = 0.5f;

    private final Drawable mWrapped;
    private final IDKComboSeekBar mSeekBar;
    private final float mThumbRadius;
    private final List<IDKComboSeekBar.Dot> mDots;
    private final boolean mMultiline;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IDKCircleLineIndicatorDrawable(Drawable wrapped, IDKComboSeekBar seekBar, float thumbRadius,
                                          List<IDKComboSeekBar.Dot> dots, int color, int textSize, boolean multiline) {
        mWrapped = wrapped;
        mSeekBar = seekBar;
        mThumbRadius = thumbRadius;
        mDots = dots;
        mMultiline = multiline;
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(LINE_WIDTH);
        mDotPaint.setColor(color);
        mDotPaint.setStyle(Paint.Style.STROKE);
        mDotPaint.setStrokeWidth(LINE_WIDTH);
        mSelectedPaint.setColor(color);
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float y = bounds.top + mThumbRadius;
        float dotRadius = mThumbRadius * DOT_RADIUS_FACTOR;
        if (!mDots.isEmpty()) {
            canvas.drawLine(mDots.get(0).mX, y, mDots.get(mDots.size() - 1).mX, y, mLinePaint);
        }
        for (IDKComboSeekBar.Dot dot : mDots) {
            canvas.drawCircle(dot.mX, y, dotRadius, dot.isSelected ? mSelectedPaint : mDotPaint);
            if (dot.text != null) {
                String[] lines = mMultiline ? dot.text.split(" ") : new String[]{dot.text};
                float textY = y + mThumbRadius + mTextPaint.getTextSize();
                for (String line : lines) {
                    canvas.drawText(line, dot.mX, textY, mTextPaint);
                    textY += mTextPaint.getFontSpacing();
                }
            }
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mWrapped != null ? mWrapped.getIntrinsicWidth() : mSeekBar.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        int lines = mMultiline ? 2 : 1;
        return (int) (2 * mThumbRadius + lines * mTextPaint.getFontSpacing());
    }

    @Override
    public void setAlpha(int alpha) {
        mLinePaint.setAlpha(alpha);
        mDotPaint.setAlpha(alpha);
        mSelectedPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mLinePaint.setColorFilter(colorFilter);
        mDotPaint.setColorFilter(colorFilter);
        mSelectedPaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
