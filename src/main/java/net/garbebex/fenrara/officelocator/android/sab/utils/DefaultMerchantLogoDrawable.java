package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The logo of a merchant without one: a grey circle with the first letter of its name.
 */
public class DefaultMerchantLogoDrawable extends Drawable {

    private final String mInitial;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultMerchantLogoDrawable(String merchantName) {
        String name = merchantName == null ? "" : merchantName.trim();
        mInitial = name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
        mCirclePaint.setColor(0xFF9E9E9E);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mCirclePaint);
        mTextPaint.setTextSize(radius);
        canvas.drawText(mInitial, bounds.exactCenterX(), bounds.exactCenterY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mCirclePaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mCirclePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
