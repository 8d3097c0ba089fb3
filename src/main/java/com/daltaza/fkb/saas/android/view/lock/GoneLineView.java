/*
 * Traces the user's selected lock cells, plus a trailing segment to the current finger position,
 * into a path and paints it in the system transparent color, so no connecting line is visible
 * while drawing. The constructor configures one Paint reused by every draw call; draw rebuilds the
 * path from scratch each time.
 */
package com.daltaza.fkb.saas.android.view.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.ihsg.patternlocker.ILockerLinkedLineView;
import com.github.ihsg.patternlocker.CellBean;

import java.util.List;

import app.util2.DecimalUtils;

/**
 * 密码绘制指示线
 *
 */
public class GoneLineView implements ILockerLinkedLineView {

    private Paint paint;
    private Context context;

    public GoneLineView(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, List<Integer> checked,
                  List<CellBean> points, float nowX, float nowY, boolean success) {
        // Returns before canvas.save(), so an empty selection leaves the canvas state untouched.
        if (checked.isEmpty() || points.isEmpty()) return;

        int count = canvas.save();
        Path linkedLinePath = new Path();

        if (checked.size() > 0) {
            boolean first = true;
            for (Integer point : checked) {
                // Out-of-range indices are skipped; the first valid one starts the path with
                // moveTo and each later one adds a straight segment.
                if (point < 0 || point >= points.size()) {
                    continue;
                }
                CellBean p = points.get(point);
                if (first) {
                    first = false;
                    linkedLinePath.moveTo(p.getX(), p.getY());
                } else {
                    linkedLinePath.lineTo(p.getX(), p.getY());
                }
            }
        }

        // A finger position of exactly (0, 0), as judged by DecimalUtils.isEqual, is treated as no
        // position, so no trailing segment is added.
        boolean zeroX = DecimalUtils.isEqual(nowX, 0);
        boolean zeroY = DecimalUtils.isEqual(nowY, 0);
        // With 3 checked cells and the finger at (120, 340), a segment runs from the last cell to
        // (120, 340); once 9 or more entries are checked the segment is dropped.
        if (!(zeroX && zeroY) && checked.size() < 9) {
            linkedLinePath.lineTo(nowX, nowY);
        }

        paint.setColor(context.getResources().getColor(android.R.color.transparent));
        paint.setStrokeWidth(1);

        canvas.drawPath(linkedLinePath, paint);
        canvas.restoreToCount(count);
    }
}
