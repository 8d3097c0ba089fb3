// Stand-in for PatternLocker PatternLockerView: a 3x3 dot grid the finger draws a pattern on, reported as dot indexes.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {

    private final List<CellBean> cellBeanList = new ArrayList<>();
    private final List<Integer> hitIndexList = new ArrayList<>();
    private INormalCellView normalCellView;
    private IHitCellView hitCellView;
    private ILockerLinkedLineView linkedLineView;
    private OnPatternChangeListener listener;
    private boolean isError;
    private boolean enableAutoClean = true;
    private long freezeDuration = 1000;
    private float endX;
    private float endY;
    private final Runnable clearRunnable = this::clearHitState;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches View, so colours, line width, freeze time and auto-clean keep
     * these defaults, unlike PatternLocker's PatternLockerView, which reads them from its plv_ XML
     * attributes.
     */
    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        DefaultStyleDecorator style = new DefaultStyleDecorator(0xffd5d8dc, 0xffffffff, 0xff16c9c5, 0xfff34b3b, 1 * d);
        normalCellView = new DefaultLockerNormalCellView(style);
        hitCellView = new DefaultLockerHitCellView().setHitColor(style.getHitColor()).setErrorColor(style.getErrorColor());
        linkedLineView = new DefaultLockerLinkedLineView();
    }

    public INormalCellView getNormalCellView() {
        return normalCellView;
    }

    public void setNormalCellView(INormalCellView normalCellView) {
        this.normalCellView = normalCellView;
        invalidate();
    }

    public IHitCellView getHitCellView() {
        return hitCellView;
    }

    public void setHitCellView(IHitCellView hitCellView) {
        this.hitCellView = hitCellView;
        invalidate();
    }

    public ILockerLinkedLineView getLinkedLineView() {
        return linkedLineView;
    }

    public void setLinkedLineView(ILockerLinkedLineView linkedLineView) {
        this.linkedLineView = linkedLineView;
        invalidate();
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public void setEnableAutoClean(boolean enableAutoClean) {
        this.enableAutoClean = enableAutoClean;
    }

    public void setFreezeDuration(long freezeDuration) {
        this.freezeDuration = freezeDuration;
    }

    /** Marks the drawn pattern as wrong (true) or right (false) and redraws it. */
    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    public void clearHitState() {
        removeCallbacks(clearRunnable);
        hitIndexList.clear();
        for (CellBean c : cellBeanList) c.isHit = false;
        isError = false;
        endX = endY = 0;
        invalidate();
        if (listener != null) listener.onClear(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellBeanList.clear();
        float step = Math.min(w, h) / 3f;
        float radius = step / 4f;
        for (int i = 0; i < 9; i++) {
            cellBeanList.add(new CellBean(i, step * (i % 3) + step / 2f, step * (i / 3) + step / 2f, radius));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (linkedLineView != null && !hitIndexList.isEmpty()) {
            linkedLineView.draw(canvas, hitIndexList, cellBeanList, endX, endY, isError);
        }
        for (CellBean c : cellBeanList) {
            if (c.isHit && hitCellView != null) {
                hitCellView.draw(canvas, c, isError);
            } else if (normalCellView != null) {
                normalCellView.draw(canvas, c);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clearRunnable);
                hitIndexList.clear();
                for (CellBean c : cellBeanList) c.isHit = false;
                isError = false;
                if (listener != null) listener.onStart(this);
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endX = endY = 0;
                invalidate();
                if (!hitIndexList.isEmpty()) {
                    if (listener != null) listener.onComplete(this, new ArrayList<>(hitIndexList));
                    if (enableAutoClean) postDelayed(clearRunnable, freezeDuration);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void hit(float x, float y) {
        endX = x;
        endY = y;
        for (CellBean c : cellBeanList) {
            if (!c.isHit && c.of(x, y, true)) {
                c.isHit = true;
                hitIndexList.add(c.id);
                if (listener != null) listener.onChange(this, new ArrayList<>(hitIndexList));
                break;
            }
        }
        invalidate();
    }
}
