/*
 * A ViewPager that remembers the last disallow-intercept request. While such a request is active,
 * the pager may intercept events that carry more than one pointer, and the request is restored
 * afterwards. The requestDisallowInterceptTouchEvent override keeps interceptDisabled in step with
 * calls from children and from dispatchTouchEvent itself.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 该viewpage可用于解决存在多点触控时拦截到子view事件，导致viewpage滑动的问题。
 */

public class MutipleTouchViewPager extends ViewPager {

    //加个标志位,不让viewpager拦截事件
    private boolean interceptDisabled = false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //当检测到多点触摸时，requestDisallowInterceptTouchEvent为false不再拦截事件
        if(ev.getPointerCount()>1&&interceptDisabled){
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // Puts the child's request back, so single-pointer events stay protected from
            // interception.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        }else{
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        interceptDisabled = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
