/*
 * TabLayout that can block touches on its left half. After setOnIntercepted(true), a touch whose x
 * lies left of the middle is intercepted: the listener is notified and the event is consumed, so
 * the tabs beneath never see it. Touches on the right half, and all touches while interception is
 * off, take TabLayout's normal path.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * 自定义TabLayout，目的是拦截Tab的点击操作
 */
public class MyTabLayout extends TabLayout {

    /**
     * Off by default, so the layout behaves like a plain TabLayout until enabled.
     */
    private boolean interceptEnabled = false;

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    InterceptListener interceptListener;

    public interface InterceptListener {
        void onIntercept();
    }

    public void setOnInterceptTouchListener(InterceptListener listener) {
        this.interceptListener = listener;
    }

    public void setOnIntercepted(boolean b) {
        interceptEnabled = b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // For example, with a width of 400, a touch at x 150 falls below 200 and is intercepted,
        // while one at x 250 passes. After true is returned, the framework routes the rest of that
        // gesture to this view's onTouchEvent and cancels it for the children.
        if (interceptEnabled) {
            //判断手指点击的区域是否在左半部分
            if (ev.getX() < getWidth() / 2f) {
                //执行拦截回调
                if (interceptListener != null) {
                    // The listener is optional; the touch is still swallowed when it is null.
                    interceptListener.onIntercept();
                }

                return true; //拦截事件，不再向下分发
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
