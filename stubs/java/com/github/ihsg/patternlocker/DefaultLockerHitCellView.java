// Stand-in for PatternLocker DefaultLockerHitCellView: a hit dot in the hit colour, or the error colour.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DefaultLockerHitCellView implements IHitCellView {
    private int hitColor = 0xff16c9c5;
    private int errorColor = 0xfff34b3b;
    private int fillColor = 0xffffffff;
    private float lineWidth = 3f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultLockerHitCellView setHitColor(int hitColor) {
        this.hitColor = hitColor;
        return this;
    }

    public DefaultLockerHitCellView setErrorColor(int errorColor) {
        this.errorColor = errorColor;
        return this;
    }

    public DefaultLockerHitCellView setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public DefaultLockerHitCellView setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    @Override
    public void draw(Canvas canvas, CellBean cellBean, boolean isError) {
        int color = isError ? errorColor : hitColor;
        paint.setColor(color);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, paint);
        paint.setColor(fillColor);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius - lineWidth, paint);
        paint.setColor(color);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius / 5f, paint);
    }
}
