/*
 * Traces the indicator's selected cells into a path but paints it in the system transparent color,
 * so the pattern indicator shows no visible connecting line. The constructor configures one shared
 * Paint, and draw rebuilds the path on every call as the IIndicatorLinkedLineView callback.
 */
package com.daltaza.fkb.saas.android.view.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.ihsg.patternlocker.IIndicatorLinkedLineView;
import com.github.ihsg.patternlocker.CellBean;

import java.util.List;

public class GoneIndicatorLinkedLineView implements IIndicatorLinkedLineView {

    private Paint paint;
    private Context context;

    public GoneIndicatorLinkedLineView(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, List<Integer> indicator, List<CellBean> points, boolean success) {
        // An empty list returns before canvas.save(), so no saved layer is left without a matching
        // restore.
        if (indicator.isEmpty() || points.isEmpty()) return;

        int count = canvas.save();
        Path linkedLinePath = new Path();

        if (indicator.size() > 0) {
            boolean first = true;
            for (Integer point : indicator) {
                // Indices outside points are skipped rather than thrown on; with 9 cells, an index
                // of 9 or -1 is ignored and the path continues from the last valid cell.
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

        // Color and width are reset on each draw; with a transparent color the path is computed
        // but nothing shows.
        paint.setColor(context.getResources().getColor(android.R.color.transparent));
        paint.setStrokeWidth(1);

        canvas.drawPath(linkedLinePath, paint);
        // Restoring to the count saved at the start undoes only this method's save.
        canvas.restoreToCount(count);
    }
}
