package com.talbetro.vddocumentcapture.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frame of the reference rectangle in which the user places the document; a colour of -1 draws
 * it white.
 */
public class DocumentRectangleOrFace extends View {
    public enum typesDrawables {
        ROUNDED_RECTANGLE
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect;

    public DocumentRectangleOrFace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setDocumentOrFaceRectangle(int color, Rect rect, typesDrawables type, int screenWidth, Activity activity) {
        mPaint.setColor(color == -1 ? Color.WHITE : color);
        mPaint.setStrokeWidth(screenWidth / 120f);
        mRect = rect == null ? null : new RectF(rect);
        invalidate();
    }

    public int getColor() {
        return mPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRect != null) {
            float radius = mRect.width() / 20f;
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
