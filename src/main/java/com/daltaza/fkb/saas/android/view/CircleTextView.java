/*
 * Square badge view. onMeasure lets the text view measure itself and then sets both sides to the
 * larger one. onDraw paints the circle first, so the text is drawn over it.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count badge: the text centred on a filled circle as wide as the larger side of the view.
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#FE6270"));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A measured size of 40x24 becomes 40x40.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the smaller side, so the circle fits even if the layout forces a non-square size:
        // 40x30 gives radius 15.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // Called after the circle so the text lies on top of it.
        super.onDraw(canvas);
    }
}
