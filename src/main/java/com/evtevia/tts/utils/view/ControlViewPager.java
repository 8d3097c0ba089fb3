package com.evtevia.tts.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager that swallows touch moves going leftwards (x shrinking) unless setNextIsCanScrollble(true)
 * was called.
 */
public class ControlViewPager extends ViewPager {
    private float lastTouchX;
    private boolean nextCanScroll;

    public ControlViewPager(Context context) {
        super(context);
    }

    public ControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Swiping towards the next page is blocked unless it has been allowed
                if (event.getX() - lastTouchX > 0 || nextCanScroll) {
                    lastTouchX = event.getX();
                    break;
                }
                // Returning true consumes the move before ViewPager sees it. lastTouchX keeps the
                // last passed x.
                return true;
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public void setNextIsCanScrollble(boolean canScroll) {
        nextCanScroll = canScroll;
    }
}
