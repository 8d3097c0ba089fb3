/*
 * Lets the first child of a ScrollView be pulled down past the top. While a downward drag
 * continues at scroll position 0, the child is laid out lower by two thirds of each finger step,
 * and on release it slides back to where it was. The child's resting bounds are saved in
 * originalRect on the first displaced move; an empty rect means there is nothing to restore. Once
 * the child's top passes half of this view's height, the child is put back at once and the
 * registered BounceCallback runs.
 */
package com.evtevia.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import java.math.BigDecimal;

public class BounceScrollView extends ScrollView {
    private View contentView;
    private Rect originalRect = new Rect();
    private int lastY;
    /**
     * True until the first move of a displaced drag. That move only records lastY, so the offset
     * does not jump by the distance from an older position; it is reset on release and on restore.
     */
    private boolean firstMove = true;
    private float downY; // 手指初始位置
    private BounceCallback callback;
    private boolean animating;
    public BounceScrollView(Context context) { super(context); }

    public BounceScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Only a child present at inflation is captured. A child added later in code leaves
        // contentView null, and onTouchEvent then skips the bounce.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            // Runs before super so the ScrollView still scrolls and flings normally on the same
            // events.
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 处理触摸事件
     *
     * @param ev 触摸事件
     */
    private void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 设置初始位置
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 手指放开时还原正常位置
                if (!originalRect.isEmpty()) {
                    restorePosition();
                }
                firstMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                BigDecimal moveYB = BigDecimal.valueOf(ev.getY());
                BigDecimal downYB = BigDecimal.valueOf(downY);
                // Distance below the press point. Zero or negative means the finger is at or above
                // where it went down.
                float moveY = moveYB.subtract(downYB).floatValue();
                // 手指上滑时不处理
                if (moveY <= 0) {
                    // Returns early without updating lastY, so lastY keeps the last downward
                    // position.
                    return;
                }
                int curY = (int) ev.getY();
                int moveChange = curY - lastY;
                if (firstMove) {
                    firstMove = false;
                    moveChange = 0;
                }
                lastY = curY;
                if (isAtScrollEdge()) {
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }
                    // Moves the child by two thirds of the finger step using integer division; for
                    // example, a 30 px step shifts it 20 px and a 4 px step shifts it 2 px.
                    contentView.layout(contentView.getLeft(),
                            contentView.getTop() + moveChange * 2 / 3,
                            contentView.getRight(),
                            contentView.getBottom() + moveChange * 2 / 3);
                    // Fires during a downward step once the child's top is below half this view's
                    // height, and only while a callback is set; the child is restored before the
                    // callback runs.
                    if (isBeyondHalf(moveChange) && callback != null && !animating) {
                        animating = true;
                        restorePosition();
                        callback.callback();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 移动了跨过一半的距离才执行动作
     *
     * @param moveChange 此次移动的距离
     * @return 超过了一半返回true，否则返回false
     */
    private boolean isBeyondHalf(int moveChange) {
        return moveChange > 0 && contentView.getTop() > getHeight() / 2;
    }

    /**
     * 向回移动到原位置
     */
    private void restorePosition() {
        // The dragged top is read before the layout reset below. TranslateAnimation deltas are
        // offsets from the restored layout, so the child is drawn offset by the dragged top,
        // moving to originalRect.top over 200 ms, and fillAfter keeps that end offset.
        Animation tAni = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        tAni.setDuration(200);
        tAni.setFillAfter(true);
        contentView.startAnimation(tAni);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Emptying the rect marks the child as at rest, so the next displaced drag saves fresh
        // bounds and a later ACTION_UP does not animate again.
        originalRect.setEmpty();
        firstMove = true;
        animating = false;
    }

    public void setCallBack(BounceCallback callback) {
        this.callback = callback;
    }

    public interface BounceCallback {
        void callback();
    }

    /**
     * maxT is how far the content can scroll. Any positive scrollY returns false before the maxT
     * test is reached, so the result is true at scrollY 0 and otherwise only for a negative
     * scrollY equal to maxT.
     */
    public boolean isAtScrollEdge() {
        int maxT = contentView.getMeasuredHeight() - getHeight();
        int currentT = getScrollY();
        if (currentT > 0) {
            // 未到达顶部
            return false;
        }
        if (currentT == 0) {
            // 滑到顶部
            return true;
        }
        if (currentT == maxT) {
            // 滑到底部
            return true;
        }
        return false;
    }
}
