package com.evtevia.jalbevia.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class PatrolGestureView extends LinearLayout {

    /**
     * Raw screen coordinates are used because sliding this view moves its own coordinate frame,
     * and view-relative X would shift with every translation step.
     */
    private float    downRawX;
    private float    downRawY;
    private boolean  swiping;
    private float    startTranslationX;
    private OnSwipeListener swipeListener;

    public PatrolGestureView(Context context) {
        this(context, null);
    }

    public PatrolGestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatrolGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps the gesture with this view when no child takes it.
        // Events that come straight here skip onInterceptTouchEvent, so track them the same way.
        onInterceptTouchEvent(event);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                // The slide resumes from wherever the view already sits when the finger goes down.
                startTranslationX = getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float nowDiffX = ev.getRawX() - downRawX;
                float nowDiffY = ev.getRawY() - downRawY;
                // 满足 1.x轴移动距离绝对值是y轴移动距离绝对值的2倍以上 2.x轴移动边界为250
                if ((Math.abs(nowDiffX) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2 // X轴移动超过2个最小距离
                        && Math.abs(nowDiffY) < Math.abs(nowDiffX) / 2)  // Y轴移动不到X轴的50%
                        || swiping) { // 移动中触摸到事件
                    // Once a swipe is recognised it stays on until the gesture ends, so later moves still
                    // translate even if they turn vertical.
                    swiping = true;
                    // 移动超过限制
                    if(getTranslationX() > 250 || getTranslationX() < -250){
                        // The limit is checked before the move is applied, so one move can
                        // overshoot, e.g. 240 jumps to 300. After that, translation freezes until
                        // ACTION_UP.
                        return false;
                    }
                    setTranslationX(startTranslationX + nowDiffX);
                }

                break;
            case MotionEvent.ACTION_UP:
                // 左滑事件、右滑事件的处理
                if(swiping){
                    swiping = false;
                    // 125 is half the 250 slide limit. A release past it in either direction fires
                    // the callback.
                    if(getTranslationX() > 125){
                        swipeListener.onSwipeRight();
                    }else if(getTranslationX() < -125){
                        swipeListener.onSwipeLeft();
                    }
                    // The view snaps back to 0 without animation, whether or not a callback fired.
                    setTranslationX(0);
                }else{
                    setTranslationX(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                setTranslationX(0);
                break;
        }
        // This never intercepts, so children keep receiving the whole gesture while this view
        // slides underneath them.
        return false;
    }


    /**
     * 监听滑动
     */
    public interface OnSwipeListener{
        /**
         * 向左滑动执行方法
         */
        void onSwipeLeft();

        /**
         * 向右滑动执行方法
         */

        void onSwipeRight();
    }

    /**
     * 设置滑动监听
     * @param swipeListener 滑动监听
     */
    public void setOnSwipeListener(OnSwipeListener swipeListener){
        this.swipeListener = swipeListener;
    }
}
