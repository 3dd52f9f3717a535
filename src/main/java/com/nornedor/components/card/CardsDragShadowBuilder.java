package com.nornedor.components.card;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

/**
 * The shadow shown while a card is dragged: a translucent card-shaped rounded rectangle held by
 * its centre.
 */
public class CardsDragShadowBuilder extends View.DragShadowBuilder {

    private static final int WIDTH = 170;
    private static final int HEIGHT = 108;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CardsDragShadowBuilder() {
        super();
        mPaint.setColor(0x801565C0);
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        outShadowSize.set(WIDTH, HEIGHT);
        outShadowTouchPoint.set(WIDTH / 2, HEIGHT / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        canvas.drawRoundRect(new RectF(0, 0, WIDTH, HEIGHT), 12, 12, mPaint);
    }
}
