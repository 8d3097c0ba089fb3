/*
 * A ViewPager that remembers the last disallow-intercept request and, for touches with more than
 * one pointer, lifts that request just while the event is dispatched, so the pager's own intercept
 * logic still sees multi-finger gestures. requestDisallowInterceptTouchEvent records the flag
 * before forwarding it, which is what dispatchTouchEvent checks.
 */
package com.jalbevia.trip.lnvoiceclip.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class RTSMutipleTouchViewPager extends ViewPager {
    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent, whether from a child or
     * from this class.
     */
    private boolean disallowIntercept = false;
    public RTSMutipleTouchViewPager(Context context) {
        super(context);
    }

    public RTSMutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        //multiple touch and disallowIntercept true
        if (motionEvent.getPointerCount() > 1 && disallowIntercept) {
            // These calls go through the override below, so the field turns false for the dispatch
            // and is set back to true afterwards, restoring what the child asked for.
            requestDisallowInterceptTouchEvent(false);
            boolean b = super.dispatchTouchEvent(motionEvent);
            requestDisallowInterceptTouchEvent(true);
            return b;
        } else {
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

}
