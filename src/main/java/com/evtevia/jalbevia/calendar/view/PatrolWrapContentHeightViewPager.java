/*
 * A ViewPager whose height wraps its tallest page and whose paging can be switched off. Both touch
 * hooks hand events to ViewPager only while scrollable is true, so setScrollable(false) stops
 * swiping without changing the current page.
 */
package com.evtevia.jalbevia.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PatrolWrapContentHeightViewPager extends ViewPager {
    private boolean scrollable = true; // 默认可滑动


    public PatrolWrapContentHeightViewPager(Context context) {
        super(context);
    }

    public PatrolWrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            // Each page is measured with the pager's width spec but an UNSPECIFIED height, so it
            // reports its natural height rather than one limited by the pager. With no children
            // maxHeight stays 0 and the pager is measured at zero height.
            child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));

            int h = child.getMeasuredHeight();
            if (h > maxHeight)
            {
                maxHeight = h;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
