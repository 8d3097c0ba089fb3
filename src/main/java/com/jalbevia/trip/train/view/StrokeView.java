/*
 * Draws a single grey dashed line through the middle of a plain View. onDraw chooses a horizontal
 * or a vertical centre line from the view's size and paints it with a new Paint from
 * getLineGrayPaint on every draw.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class StrokeView extends View {

    /**
     * Intervals alternate on and off lengths, so this gives 2-pixel dashes with 4-pixel gaps,
     * starting at phase 0.
     */
    private PathEffect pathEffect = new DashPathEffect(new float[]{2, 4, 2, 4}, 0);

    public StrokeView(Context context) {
        this(context, null, 0);
    }

    public StrokeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A grey dashed stroke, one pixel wide. */
    public Paint getLineGrayPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(pathEffect);
        return paint;
    }

    /** One dashed line through the middle, along the view's longer side. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width wins ties. A 300×2 view gets a horizontal line at y = 1 from x 0 to 300, and a
        // square view also draws horizontally.
        if (getWidth() >= getHeight()) {
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, getLineGrayPaint());
        } else {
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), getLineGrayPaint());
        }
    }
}
