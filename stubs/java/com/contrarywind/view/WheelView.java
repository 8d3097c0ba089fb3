// Stand-in for WheelView (com.contrarywind) WheelView: a vertical wheel of items that scrolls, flings, snaps and reports the centred item.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect textBounds = new Rect();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isCenterLabel = true;
    private boolean isLoop = true;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 7;
    private int textXOffset;
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18f);
        paintCenter.setColor(0xff2a2a2a);
        paintOuter.setColor(0xffa8a8a8);
        paintDivider.setColor(0xffd5d5d5);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
    }

    // ---- configuration ----

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public final void setTextSize(float size) {
        if (size <= 0) return;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) visibleCount += 1;
        itemsVisible = Math.max(3, visibleCount);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        selectedItem = currentItem;
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The item at the centre of the wheel. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        if (isLoop) {
            index %= count;
            if (index < 0) index += count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        selectedItem = index;
        return index;
    }

    // ---- state the scroll helpers read ----

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public int getInitPosition() {
        return initPosition;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** Tells the listener which item is centred now. */
    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            final int index = getCurrentItem();
            handler.postDelayed(() -> onItemSelectedListener.onItemSelected(index), 200L);
        }
    }

    /** Settles the wheel on the nearest item. */
    public void smoothScroll(ACTION action) {
        float itemHeight = getItemHeight();
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        animateTo(clamp(target), 200);
    }

    /** Flings the wheel with the given vertical velocity (px/s), then settles it. */
    public final void scrollBy(float velocityY) {
        float distance = -velocityY * 0.25f;
        float itemHeight = getItemHeight();
        float target = Math.round((totalScrollY + distance) / itemHeight) * itemHeight;
        animateTo(clamp(target), 400);
    }

    private float clamp(float scrollY) {
        if (isLoop) return scrollY;
        float itemHeight = getItemHeight();
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        return Math.max(top, Math.min(bottom, scrollY));
    }

    private void animateTo(float target, long duration) {
        cancelFuture();
        final ValueAnimator a = ValueAnimator.ofFloat(totalScrollY, target);
        a.setDuration(duration);
        a.setInterpolator(new DecelerateInterpolator());
        a.addUpdateListener(v -> {
            totalScrollY = (float) v.getAnimatedValue();
            invalidate();
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == a) animator = null;
                if (!cancelled) onItemSelected();
            }
        });
        animator = a;
        a.start();
    }

    // ---- measure / draw ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        if (item instanceof Integer) return String.format("%02d", (Integer) item);
        return item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int centre = initPosition + change;
        float cx = getWidth() / 2f + textXOffset;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = centre + i;
            if (isLoop) {
                index %= count;
                if (index < 0) index += count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            boolean inCentre = Math.abs(y - centerY) < itemHeight / 2f;
            Paint p = inCentre ? paintCenter : paintOuter;
            String text = textOf(index);
            if (label != null && (!isCenterLabel || inCentre)) text = text + label;
            p.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text, cx, y + textBounds.height() / 2f, p);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintDivider);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY = clamp(totalScrollY + dy);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vy) > 1000) {
                    scrollBy(vy);
                } else {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - getHeight() / 2f) > getItemHeight() / 2f
                            && animator == null && Math.abs(vy) < 50) {
                        float steps = Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                        totalScrollY = clamp(totalScrollY + steps * getItemHeight());
                    }
                    smoothScroll(ACTION.DAGGLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
