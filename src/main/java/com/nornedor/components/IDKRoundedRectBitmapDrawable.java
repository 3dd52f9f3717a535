package com.nornedor.components;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

/**
 * Allows to modify the drawable of an image view by rounding its border
 */

public class IDKRoundedRectBitmapDrawable extends BitmapDrawable {

    //Allows modify the space to draw the rounded rect and circle where image is included
    private final static float IMAGE_PADDING = 8;

    private final RectF mBounds = new RectF();
    private final RectF mDrawableRect = new RectF();
    private final RectF mBitmapRect = new RectF();

    private final BitmapShader mBitmapShader;

    private final Matrix mShaderMatrix = new Matrix();

    private final Paint mPaint;
    private final Paint mPaintCircle;

    private final int mBitmapWidth;
    private final int mBitmapHeight;

    private float mCornerRadiusX;
    private float mCornerRadiusY;

    public IDKRoundedRectBitmapDrawable(Resources res, Bitmap bitmap) {

        super(res, bitmap);
        Bitmap finalBitmap = getBitmap();
        mBitmapWidth = finalBitmap.getWidth();
        mBitmapHeight = finalBitmap.getHeight();
        mBitmapRect.set(0, 0, mBitmapWidth, mBitmapHeight);

        //Set our type of calculation, showing a round rect width-16f, height-16f
        mCornerRadiusX = (float) (mBitmapWidth - (IMAGE_PADDING * 2)) / 2;
        // The radii come from the bitmap size, not the bounds. A 96x96 bitmap gives (96 - 16) / 2
        // = 40 on each axis, so the rounded rect becomes an oval when the inset rect is also
        // 80x80.
        mCornerRadiusY = (float) (mBitmapHeight - (IMAGE_PADDING * 2)) / 2;
        mBitmapShader = new BitmapShader(finalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setShader(mBitmapShader);
        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        // The default stroke width of 0 draws the circle as a one-pixel hairline.
        mPaintCircle.setStyle(Paint.Style.STROKE);

        //Set the color or stroke to draw a circle, default theme color
        mPaintCircle.setColor(res.getColor((R.color.idk_theme_color)));
    }

    @Override
    public void onBoundsChange(Rect bounds) {

        super.onBoundsChange(bounds);
        mBounds.set(bounds);
        // The matrix depends on the bounds, so it must be rebuilt whenever they change.
        setMatrix();
    }

    /**
     * Shader matrix will is responsible to translate the image to a rounded shape when we draw
     * bitmap on canvas, what we do is set matrix to a space where image is placed, first rect is
     * to do operations and the other one is a rect position to crete shape
     * (see mDrawableRect and mBitmapRect)
     */
    private void setMatrix() {

        // The bounds are assumed to start at 0,0, since right and bottom are used as the far
        // edges. For example, bounds 0,0,100,100 give an inner rect from 8 to 92.
        float dstWidthMatrix = mBounds.right - IMAGE_PADDING;
        float dstHeightMatrix = mBounds.bottom - IMAGE_PADDING;

        //Set operation were all elements will be rounded
        mDrawableRect.set(IMAGE_PADDING, IMAGE_PADDING, dstWidthMatrix, dstHeightMatrix);

        //Reset shader to a new position
        mShaderMatrix.set(null);

        //Set rect where operations and shape will apply
        mShaderMatrix.setRectToRect(mBitmapRect, mDrawableRect, Matrix.ScaleToFit.FILL);

        //Pass shape to BitmapShader
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {

        /*We draw two shapes, the first one is the round rect and the second one the circle. We
        need to consdier values to draw the round rect, so if you want different parameters you
        should modify mCornerRadiusX, mCornerRadiusY, IMAGE_PADDING. Sometimes it could be not needed
        to draw the circle because the color is the same as the background and the center will not
        be square   */
        canvas.drawRoundRect(mDrawableRect, mCornerRadiusX, mCornerRadiusY, mPaint);
        // The circle spans the full bounds, outside the IMAGE_PADDING inset where the image is
        // drawn.
        canvas.drawOval(new RectF(0, 0, mBounds.right, mBounds.bottom), mPaintCircle);
    }

}
