// Stand-in for RangeSeekBar (com.jaygoo.widget): a track with two thumbs that picks a value range, with tick-mark labels under it.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public static final int TRICK_MARK_MODE_NUMBER = 0;
    public static final int TRICK_MARK_MODE_OTHER = 1;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float minInterval = 0f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private CharSequence[] tickMarkTextArray;
    private int tickMarkMode = TRICK_MARK_MODE_NUMBER;
    private int tickMarkTextColor = 0xff999999;
    private int tickMarkInRangeTextColor = 0xff999999;
    private int tickMarkTextMargin;
    private int tickMarkLayoutGravity;
    private boolean maxShowTinkAdd;
    private OnRangeChangedListener listener;
    private boolean draggingLeft;
    private boolean dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xffd7d7d7);
        rangePaint.setColor(0xff16c9c5);
        thumbPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTickMarkTextSize(12);
        tickMarkTextMargin = dp(7);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float thumbRadius() {
        return dp(12);
    }

    // ---- range and values ----

    public void setRange(float min, float max) {
        setRange(min, max, minInterval);
    }

    public void setRange(float min, float max, float minInterval) {
        // An empty or inverted range is widened to one unit here, and the interval is clamped into
        // 0 to max - min, whereas the library throws IllegalArgumentException for such arguments.
        if (max <= min) max = min + 1;
        minProgress = min;
        maxProgress = max;
        this.minInterval = Math.max(0, Math.min(minInterval, max - min));
        setProgress(leftValue, rightValue);
    }

    public void setProgress(float value) {
        setProgress(value, maxProgress);
    }

    public void setProgress(float leftValue, float rightValue) {
        float l = Math.max(minProgress, Math.min(leftValue, maxProgress));
        float r = Math.max(minProgress, Math.min(rightValue, maxProgress));
        if (r - l < minInterval) r = Math.min(maxProgress, l + minInterval);
        if (r - l < minInterval) l = Math.max(minProgress, r - minInterval);
        this.leftValue = l;
        this.rightValue = r;
        if (listener != null) listener.onRangeChanged(this, l, r, false);
        invalidate();
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    // ---- tick marks ----

    public void setTickMarkMode(int tickMarkMode) {
        // The mode is only stored: onDraw always spaces the labels evenly, whereas the library's
        // number mode places each label at the value its text parses to.
        this.tickMarkMode = tickMarkMode;
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        invalidate();
    }

    public void setTickMarkTextColor(int color) {
        tickMarkTextColor = color;
    }

    public void setTickMarkInRangeTextColor(int color) {
        tickMarkInRangeTextColor = color;
    }

    public void setTickMarkTextSize(int size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTickMarkTextMargin(int margin) {
        tickMarkTextMargin = margin;
        requestLayout();
    }

    public void setTickMarkLayoutGravity(int gravity) {
        // The gravity is only stored; this stub always draws the labels under the track, while the
        // library can also put them above it.
        tickMarkLayoutGravity = gravity;
    }

    /** When set, the last tick-mark label gets a "+" (the top of the range means "and above"). */
    public void setMaxShowTinkAdd(boolean maxShowTinkAdd) {
        this.maxShowTinkAdd = maxShowTinkAdd;
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int textHeight = tickMarkTextArray == null ? 0 : (int) (fm.descent - fm.ascent) + tickMarkTextMargin;
        int height = (int) (thumbRadius() * 2) + textHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius();
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float xOf(float value) {
        return left() + (right() - left()) * (value - minProgress) / (maxProgress - minProgress);
    }

    private float valueOf(float x) {
        float f = (x - left()) / Math.max(1f, right() - left());
        return minProgress + Math.max(0f, Math.min(1f, f)) * (maxProgress - minProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbRadius();
        float h = dp(2);
        canvas.drawRect(left(), cy - h, right(), cy + h, trackPaint);
        float lx = xOf(leftValue), rx = xOf(rightValue);
        canvas.drawRect(lx, cy - h, rx, cy + h, rangePaint);
        for (float x : new float[]{lx, rx}) {
            canvas.drawCircle(x, cy, thumbRadius(), rangePaint);
            canvas.drawCircle(x, cy, thumbRadius() - dp(2), thumbPaint);
        }
        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            float ty = cy + thumbRadius() + tickMarkTextMargin - textPaint.ascent();
            int n = tickMarkTextArray.length;
            for (int i = 0; i < n; i++) {
                float x = n == 1 ? (left() + right()) / 2f : left() + (right() - left()) * i / (n - 1);
                String text = String.valueOf(tickMarkTextArray[i]);
                if (maxShowTinkAdd && i == n - 1 && rightValue >= maxProgress && !text.endsWith("+")) text = text + "+";
                float v = valueOf(x);
                textPaint.setColor(v >= leftValue && v <= rightValue ? tickMarkInRangeTextColor : tickMarkTextColor);
                canvas.drawText(text, x, ty, textPaint);
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue));
                if (leftValue == rightValue) draggingLeft = x < xOf(leftValue);
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                moveThumb(valueOf(x));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveThumb(valueOf(x));
                    dragging = false;
                    if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            leftValue = Math.max(minProgress, Math.min(value, rightValue - minInterval));
        } else {
            rightValue = Math.min(maxProgress, Math.max(value, leftValue + minInterval));
        }
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, true);
        invalidate();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
