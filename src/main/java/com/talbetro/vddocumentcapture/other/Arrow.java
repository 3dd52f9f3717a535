package com.talbetro.vddocumentcapture.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * Guide arrow from a corner of the detected document to the same corner of the reference
 * rectangle; without points nothing is drawn.
 */
public class Arrow extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point mFrom;
    private Point mTo;

    public Arrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor(VDDocumentConfig.getProperties().getProperty("arrowcolor1")));
    }

    public void setAtributes(Point from, Point to, int screenWidth) {
        mFrom = from;
        mTo = to;
        mPaint.setStrokeWidth(screenWidth / 100f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrom != null && mTo != null) {
            canvas.drawLine(mFrom.x, mFrom.y, mTo.x, mTo.y, mPaint);
            canvas.drawCircle(mTo.x, mTo.y, mPaint.getStrokeWidth() * 2, mPaint);
        }
    }
}
