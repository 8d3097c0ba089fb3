/*
 * An inner list meant to sit inside an outer RecyclerView, pentView, and share vertical drags with
 * it. It claims the gesture from its parent only while the outer list's first visible item is
 * targetPosition. It hands the gesture back once it cannot scroll further in the drag direction,
 * or when the finger lifts. Without a pentView, touches are dispatched as usual.
 */
package com.jalbevia.trip.lnvoiceclip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils2;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * This is the outer list. Its layout manager must be a LinearLayoutManager, because the casts
     * below throw otherwise.
     */
    private RecyclerView pentView;

    public void setPentView(RecyclerView view) {
        pentView = view;
    }

    private float downY;
    private int firstVisiblePosition ;//可见的第一条区域
    /**
     * The outer-list position at which this view keeps hold of drags; it defaults to 0.
     */
    private int targetPosition = 0 ;

    public void setPosition(int position){
        targetPosition = position;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pentView != null)
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // deltaY is measured from the ACTION_DOWN point, so it is positive when the
                    // finger has moved up. For example, downY 400 and thisY 350 give 50, which
                    // scrolls the content toward its end.
                    float thisY = ev.getY();
                    float deltaY = downY - thisY;
                    LogUtils2.logError("downY--" + downY + "--currentY" + thisY);

                    // At an edge the parent may intercept again, so the outer list keeps scrolling
                    // and the drag is not swallowed.
                    if (!canScrollVertically(1) && deltaY > 0) {
                        //滑到底部向上继续滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (!canScrollVertically(-1) && deltaY < 0) {
                        //滑到顶部向下继续滑动滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Away from the edges, the ACTION_DOWN check runs again, because the outer
                        // list may have moved during the drag.
                        firstVisiblePosition = ((LinearLayoutManager) pentView.getLayoutManager()).findFirstVisibleItemPosition();
                        if(firstVisiblePosition == targetPosition){
                            getParent().requestDisallowInterceptTouchEvent(true);
                            //自身消费滑动事件
                        }else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    intercepted = false;
                    break;
                // downY is captured here, and every later MOVE compares against it rather than
                // against the previous event.
                case MotionEvent.ACTION_DOWN:
                    firstVisiblePosition = ((LinearLayoutManager) pentView.getLayoutManager()).findFirstVisibleItemPosition();
                    if(firstVisiblePosition == targetPosition){
                        //手指落下交给子控件处理
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    downY = ev.getY();
                    LogUtils2.logError(downY + "------------" + firstVisiblePosition);
                    intercepted = false;
                    break;
            }
        // The default dispatch always runs afterwards; this method only changes whether the parent
        // may intercept.
        return super.dispatchTouchEvent(ev);
    }

    private boolean intercepted;

}
