/*
 * RecyclerView that decides on each touch event whether its parent may take the gesture, going by
 * a linked RecyclerView's first visible item and by its own scroll limits. setPentView supplies
 * the linked list and setPosition the index that must be first visible there for this view to keep
 * the gesture. With no linked list set, events go straight to the default dispatch. The linked
 * list's layout manager must be a LinearLayoutManager, because it is cast without a check.
 */
package com.jalbevia.trip.reimbursement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils2;

public class CustomRecyclerView extends RecyclerView {
    private RecyclerView linkedRecyclerView;
    /**
     * The index the linked list's first visible item must equal for the parent to be blocked; 0 by
     * default.
     */
    private int targetPosition = 0; // 设置您想要的 position
    private boolean isScrolling; // 是否滚动状态
    private float startY; // 起始 Y 坐标
    /**
     * First visible index last read from the linked list, refreshed on down and on each move that
     * is not at an edge.
     */
    private int firstVisiblePosition;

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


    // 设置关联的 RecyclerView
    public void setPentView(RecyclerView recyclerView) {
        this.linkedRecyclerView = recyclerView;
    }

    // 设置目标 position
    public void setPosition(int position) {
        this.targetPosition = position;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (linkedRecyclerView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 获取 B 的 LayoutManager
                    LinearLayoutManager layoutManager = (LinearLayoutManager) linkedRecyclerView.getLayoutManager();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                    // 检查 B 是否位于目标位置
                    if (firstVisiblePosition != targetPosition) {
                        // false lets the parent intercept the gesture, true keeps it in this view.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    // 记录起始位置
                    startY = ev.getY();
                    LogUtils2.logError(startY + "------------" + firstVisiblePosition);
                    isScrolling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentY = ev.getY();
                    // Positive deltaY means the finger moved up, toward the end of the content:
                    // startY 500 and currentY 450 give 50.
                    float deltaY = startY - currentY;
                    LogUtils2.logError("downY--" + startY + "--currentY" + currentY);
                    // 滑到底部或顶部时交给父布局处理
                    if (!canScrollVertically(1) && deltaY > 0) {  //1 检查能否向下滚动；-1 检查能否向上滚动
                        // At the end and still pushing further, or at the top and still pulling
                        // down, the parent may take over.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (!canScrollVertically(-1) && deltaY < 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // 获取 B 的 LayoutManager
                        LinearLayoutManager layoutManage = (LinearLayoutManager) linkedRecyclerView.getLayoutManager();
                        firstVisiblePosition = layoutManage.findFirstVisibleItemPosition();

                        // 检查 B 是否位于目标位置
                        if (firstVisiblePosition != targetPosition) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }

                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting always lets the parent intercept again, so the next gesture starts
                    // without the block.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isScrolling = false;
                    break;
            }
        }

        // Every event still goes through the normal dispatch; this method only sets the parent's
        // interception flag.
        return super.dispatchTouchEvent(ev);
    }


}
