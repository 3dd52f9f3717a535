package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the screen around the reference rectangle.
 */
public class TranslucentLayer extends View {
    private final Paint mPaint = new Paint();
    private Rect mReferenceRect;

    public TranslucentLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor(VDDocumentConfig.getProperties().getProperty("textbackgroundcolor")));
    }

    public void setReferenceRect(Rect referenceRect, int screenWidth) {
        mReferenceRect = referenceRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mReferenceRect != null) {
            canvas.drawRect(0, 0, getWidth(), mReferenceRect.top, mPaint);
            canvas.drawRect(0, mReferenceRect.bottom, getWidth(), getHeight(), mPaint);
            canvas.drawRect(0, mReferenceRect.top, mReferenceRect.left, mReferenceRect.bottom, mPaint);
            canvas.drawRect(mReferenceRect.right, mReferenceRect.top, getWidth(), mReferenceRect.bottom, mPaint);
        }
    }
}
