package com.jalbevia.trip.train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class StrokeView extends View {

    /**
     * Dash intervals in pixels: 2 drawn, 4 gap, repeated, starting at phase 0.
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

    public native Paint getLineGrayPaint();

    @Override
    protected native void onDraw(Canvas canvas);
}
