package com.android.sgcc.hotel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class StrokeView extends View {
    private PathEffect dashEffect;

    /**
     * Both shorter constructors chain here with null attributes and style 0.
     */
    public StrokeView(Context context) {
        this(context, null, 0);
    }

    public StrokeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Intervals are in pixels: 10 on, 10 off, repeated. Phase 0 starts the line with a dash.
        this.dashEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 0);
    }

    @Override
    protected native void onDraw(Canvas canvas);

    public native Paint getLineGrayPaint();
}
