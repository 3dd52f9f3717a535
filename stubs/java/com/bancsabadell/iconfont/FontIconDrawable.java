/*
 * Stand-in for the icon-font library (com.bancsabadell.iconfont), which no registry serves: a
 * drawable that draws one glyph of a font. inflate reads an XML resource whose root element holds
 * android:text (the glyph), android:textSize and android:textColor. Only what the app calls.
 */
package com.bancsabadell.iconfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public class FontIconDrawable extends Drawable {

    /** Sorted by attribute id, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;

    public FontIconDrawable(String text, float textSize, int color) {
        mText = text;
        mPaint.setTextSize(textSize);
        mPaint.setColor(color);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Builds the drawable described by the XML resource xmlId. */
    public static FontIconDrawable inflate(Context context, int xmlId) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlId)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // Skips to the root element.
            }
            AttributeSet attrs = Xml.asAttributeSet(parser);
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            try {
                String text = a.getString(2);
                return new FontIconDrawable(text == null ? "" : text, a.getDimension(0, 24f), a.getColor(1, 0xff000000));
            } finally {
                a.recycle();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot inflate the icon " + xmlId, e);
        }
    }

    public String getText() {
        return mText;
    }

    public Paint getPaint() {
        return mPaint;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(mPaint.measureText(mText));
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(mPaint.getFontSpacing());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float x = bounds.left + (bounds.width() - mPaint.measureText(mText)) / 2f;
        float y = bounds.top + (bounds.height() - mPaint.ascent() - mPaint.descent()) / 2f;
        canvas.drawText(mText, x, y, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
