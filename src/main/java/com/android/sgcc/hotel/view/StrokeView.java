/*
 * Draws a vertical dashed grey line down the centre of the view's bounds. The dash pattern is
 * built once per view and shared by every paint that getLineGrayPaint returns.
 */
package com.android.sgcc.hotel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class StrokeView extends View {
    private PathEffect dashEffect;

    public StrokeView(Context context) {
        this(context, null, 0);
    }

    public StrokeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dash pattern in pixels is 10 drawn, then 10 gap, repeated; phase 0 starts with a
        // drawn dash at the top.
        this.dashEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 0);
    }

    /** A dashed grey line down the middle of the view (the joint between two progress steps). */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a width of 20 gives x = 10; the line runs from y 0 to the full height.
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), getLineGrayPaint());
    }

    public Paint getLineGrayPaint() {
        // A new Paint on each call: anti-aliased, 2 px stroke, using the shared dash effect.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setPathEffect(dashEffect);
        return paint;
    }
}
