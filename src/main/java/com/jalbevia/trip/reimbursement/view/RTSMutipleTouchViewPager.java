package com.jalbevia.trip.reimbursement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose touch dispatch and disallow-intercept handling are native. multiTouchEnabled
 * starts false and has no setter here.
 */
public class RTSMutipleTouchViewPager extends ViewPager {
    private boolean multiTouchEnabled = false;
    public RTSMutipleTouchViewPager(Context context) {
        super(context);
    }

    public RTSMutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public native boolean dispatchTouchEvent(MotionEvent ev);

    @Override
    public native void requestDisallowInterceptTouchEvent(boolean disallowIntercept);
}
