// Stand-in for PatternLocker DefaultLockerLinkedLineView: a line through the hit dots to the finger.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public class DefaultLockerLinkedLineView implements ILockerLinkedLineView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xff16c9c5;
    private int errorColor = 0xfff34b3b;

    public DefaultLockerLinkedLineView() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public DefaultLockerLinkedLineView setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public DefaultLockerLinkedLineView setErrorColor(int color) {
        errorColor = color;
        return this;
    }

    @Override
    public void draw(Canvas canvas, List<Integer> hitIndexList, List<CellBean> cellBeanList, float endX, float endY, boolean isError) {
        if (hitIndexList.isEmpty()) return;
        Path path = new Path();
        boolean first = true;
        for (int index : hitIndexList) {
            CellBean c = cellBeanList.get(index);
            if (first) {
                path.moveTo(c.x, c.y);
                first = false;
            } else {
                path.lineTo(c.x, c.y);
            }
        }
        if (endX > 0 || endY > 0) path.lineTo(endX, endY);
        paint.setColor(isError ? errorColor : normalColor);
        canvas.drawPath(path, paint);
    }
}
