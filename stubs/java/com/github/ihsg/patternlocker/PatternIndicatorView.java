// Stand-in for PatternLocker PatternIndicatorView: a small 3x3 grid that shows a pattern's dot indexes.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {

    private final List<CellBean> cellBeanList = new ArrayList<>();
    private final List<Integer> hitIndexList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IIndicatorLinkedLineView linkedLineView;
    private boolean isError;

    public PatternIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches View, and the dot and line colours are fixed, unlike
     * PatternLocker's PatternIndicatorView, which takes its colours and line width from its XML
     * attributes.
     */
    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linkedLineView = (canvas, hits, cells, error) -> {
            if (hits.isEmpty()) return;
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2f);
            p.setColor(error ? 0xfff34b3b : 0xff16c9c5);
            Path path = new Path();
            for (int i = 0; i < hits.size(); i++) {
                CellBean c = cells.get(hits.get(i));
                if (i == 0) path.moveTo(c.x, c.y); else path.lineTo(c.x, c.y);
            }
            canvas.drawPath(path, p);
        };
    }

    public void setLinkedLineView(IIndicatorLinkedLineView linkedLineView) {
        this.linkedLineView = linkedLineView;
        invalidate();
    }

    public IIndicatorLinkedLineView getLinkedLineView() {
        return linkedLineView;
    }

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        this.hitIndexList.clear();
        if (hitIndexList != null) this.hitIndexList.addAll(hitIndexList);
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellBeanList.clear();
        float step = Math.min(w, h) / 3f;
        for (int i = 0; i < 9; i++) {
            cellBeanList.add(new CellBean(i, step * (i % 3) + step / 2f, step * (i / 3) + step / 2f, step / 5f));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (linkedLineView != null) linkedLineView.draw(canvas, hitIndexList, cellBeanList, isError);
        for (CellBean c : cellBeanList) {
            boolean hit = hitIndexList.contains(c.id);
            paint.setColor(hit ? (isError ? 0xfff34b3b : 0xff16c9c5) : 0xffd5d8dc);
            canvas.drawCircle(c.x, c.y, c.radius, paint);
        }
    }
}
