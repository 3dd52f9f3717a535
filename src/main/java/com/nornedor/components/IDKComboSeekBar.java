/*
 * A SeekBar that shows a list of labeled steps as dots and keeps its thumb on one of them.
 * setSteps builds the Dot list, and initDotsCoordinates spaces the dots across the view width. The
 * same list object is handed to the IDKCircleLineIndicatorDrawable progress drawable, so both see
 * the same dots. On each draw the thumb either stays on the dot picked by setSelection or, after a
 * touch, snaps to the nearest dot and marks it selected.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import app.integrity.IoUtils;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;

public class IDKComboSeekBar extends SeekBar {

    /**
     * The line drawable holds this same list, so setSteps clears and refills it instead of
     * assigning a new one.
     */
    private List<Dot> mStepsInDots = new ArrayList<Dot>();

    private int mColor;
    private int mTextSize;
    private boolean mIsMultiline;

    private IDKCircleCurrentStepIndicatorDrawable mThumb;

    /**
     * This is set by setSelection and cleared by every touch event. It picks which branch onDraw
     * takes.
     */
    private boolean mIsSelected;

    private Dot mPrevSelected;

    private AdapterView.OnItemClickListener mItemClickListener;

    public IDKComboSeekBar(Context context) {

        super(context);

        mColor = context.getResources()
                .getColor(R.color.idk_theme_color);

        // The 5 px fallback matches the one used when attributes are given.
        mTextSize = 5;

        mIsMultiline = false;

        setupSeekBar(context);
    }


    public IDKComboSeekBar(Context context, AttributeSet attrs) {

        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.IDKComponent);

        try {
            mColor = a.getColor(
                    R.styleable.IDKComponent_idk_comboseekbar_color,
                    context.getResources().getColor(R.color.idk_theme_color));

            mTextSize = a.getDimensionPixelSize(
                    R.styleable.IDKComponent_idk_comboseekbar_textSize,
                    5);

            mIsMultiline = a.getBoolean(
                    R.styleable.IDKComponent_idk_comboseekbar_multiline,
                    false);
        } finally {
            a.recycle();
        }


        setupSeekBar(context);

    }


    /**
     * The thumb must exist before the line drawable, because the line takes the thumb radius.
     * Padding is zeroed because dot positions are computed from the full width with no padding
     * term.
     */
    private void setupSeekBar(Context context) {

        mThumb = new IDKCircleCurrentStepIndicatorDrawable(
                context,
                mColor);

        setThumb(mThumb);

        IDKCircleLineIndicatorDrawable line =
                new IDKCircleLineIndicatorDrawable(
                        getProgressDrawable(),
                        this,
                        mThumb.getRadius(),
                        mStepsInDots,
                        mColor,
                        mTextSize,
                        mIsMultiline);

        setProgressDrawable(line);

        setPadding(0, 0, 0, 0);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mIsSelected = false;
        return super.onTouchEvent(event);
    }

    /**
     * An out-of-range index is only logged. The loop then selects no dot, and because mIsSelected
     * is still set, onDraw leaves the thumb bounds unchanged.
     */
    public synchronized void setSelection(int index) {

        if (index < 0 || index >= mStepsInDots.size()) {
            Log.d(
                    IoUtils.decodeTag(
                            "",
                            (short) (0x6d59 ^ SplitMixRandom.nextCachedInt()),
                            (short) (0x23c3 ^ SplitMixRandom.nextCachedInt())),
                    (
                            PayloadLoader.decodeText(
                                    "",
                                    (short) (0x8fd1 ^ RandomMixer.nextValue()))
                    ) + index);
        }

        for (Dot d : mStepsInDots) {
            d.isSelected = d.id == index;
        }

        mIsSelected = true;

        invalidate();
    }

    /**
     * Each dot's id equals its list index. Positions computed here use the current width, and
     * onSizeChanged recomputes them once layout sets the real width.
     */
    public void setSteps(List<String> texts) {

        mStepsInDots.clear();

        Dot d;

        for (int i = 0, j = 0; i < texts.size(); i++, j++) {
            d = new Dot();
            d.id = j;
            d.text = texts.get(i);
            mStepsInDots.add(d);
        }

        initDotsCoordinates();

    }

    /**
     * This keeps mThumb in step when a new circle thumb is set. Any other Drawable is passed on,
     * and the previous mThumb is kept.
     */
    @Override
    public void setThumb(Drawable thumb) {

        if (thumb instanceof IDKCircleCurrentStepIndicatorDrawable) {
            mThumb = (IDKCircleCurrentStepIndicatorDrawable)thumb;
        }

        super.setThumb(thumb);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {

        // At least two dots are needed, because the snap spacing is taken from the first two.
        if (mThumb != null &&
                mStepsInDots.size() > 1) {

            if (mIsSelected) {

                // Place the thumb on the selected dot
                for (Dot d : mStepsInDots) {
                    if (d.isSelected) {

                        // Setting left and right to the dot's x makes the bounds zero-width with
                        // centerX equal to that x.
                        Rect bounds = mThumb.copyBounds();

                        bounds.right = d.mX;
                        bounds.left = d.mX;

                        mThumb.setBounds(bounds);

                        break;
                    }
                }
            } else {

                // Snap the thumb to the nearest dot and select it
                int distance = mStepsInDots.get(1).mX -
                                mStepsInDots.get(0).mX;

                Rect bounds = mThumb.copyBounds();

                // A negative value means the thumb center lies past the last dot. The thumb is
                // then pinned to the last dot, and only that dot is selected.
                int last = mStepsInDots.get(mStepsInDots.size() - 1)
                        .mX - bounds.centerX();

                if(last < 0) {

                    bounds.right = mStepsInDots
                            .get(mStepsInDots.size() - 1).mX;

                    bounds.left = mStepsInDots
                            .get(mStepsInDots.size() - 1).mX;

                    mThumb.setBounds(bounds);

                    for(Dot d : mStepsInDots) {
                        d.isSelected = false;
                    }

                    mStepsInDots
                            .get(mStepsInDots.size() - 1).isSelected = true;

                } else {

                    for (int i = 0; i < mStepsInDots.size(); i++) {

                        // With dots at 20, 120 and 220, distance/2 is 50, so a thumb center of 150
                        // matches only dot 1. A center of 170 is exactly 50 from both dot 1 and
                        // dot 2, so both are selected and the bounds end on dot 2, the later one.
                        if (Math.abs(mStepsInDots.get(i).mX - bounds.centerX())
                                <= distance / 2) {

                            bounds.right = mStepsInDots.get(i).mX;
                            bounds.left = mStepsInDots.get(i).mX;

                            mThumb.setBounds(bounds);

                            mStepsInDots.get(i).isSelected = true;
                        } else {
                            mStepsInDots.get(i).isSelected = false;
                        }
                    }
                }
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width comes from the line drawable, and height is the larger of the thumb diameter and
        // the line height. resolveSize then fits both to the parent's measure specs.
        IDKCircleLineIndicatorDrawable d = (IDKCircleLineIndicatorDrawable) getProgressDrawable();

        int thumbHeight = (mThumb == null) ? 0 : mThumb.getIntrinsicHeight();

        int dw = 0;
        int dh = 0;

        if (d != null) {
            dw = d.getIntrinsicWidth();

            dh = Math.max(thumbHeight, d.getIntrinsicHeight());
        }

        dw += getPaddingLeft() + getPaddingRight();
        dh += getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(resolveSize(dw, widthMeasureSpec), resolveSize(dh, heightMeasureSpec));
    }

    private void initDotsCoordinates() {

        // Spacing is (width - 2r) / (n - 1), so the first dot sits at r and the last at width - r.
        // With a width of 440, r = 20 and 5 dots, the spacing is 100 and the dots fall at 20, 120,
        // 220, 320 and 420.
        float xItemSize = (getWidth() - 2*mThumb.getRadius())/(mStepsInDots.size() - 1);

        for (Dot d : mStepsInDots) {
            d.mX = (int) (mThumb.getRadius() + d.id * xItemSize);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initDotsCoordinates();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * One step of the bar: id is its list index, mX its x position in pixels, text its label and
     * isSelected whether the thumb rests on it.
     */
    public static class Dot {

        public int id;

        public int mX;

        public String text;

        public boolean isSelected = false;

        @Override
        public boolean equals(Object o) {
            // Two dots are equal when their ids match, whatever their position, text or selection.
            return ((Dot)o).id == this.id;
        }
    }

}
