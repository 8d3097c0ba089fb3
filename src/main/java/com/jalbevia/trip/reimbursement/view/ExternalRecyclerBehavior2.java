/*
 * CoordinatorLayout behavior for a scrolling view under an AppBarLayout that moves nested scroll
 * distance between the view it is attached to (child) and an outer RecyclerView set through
 * setScrollTarget. Before a scroll it lets child take upward scrolls that start in another view,
 * and lets the outer list take downward scrolls that start in child. After a scroll it hands
 * leftover distance across in the same way. With no scroll target set, only the moves that scroll
 * child itself happen.
 */
package com.jalbevia.trip.reimbursement.view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class ExternalRecyclerBehavior2 extends AppBarLayout.ScrollingViewBehavior {

    public ExternalRecyclerBehavior2() {
        super();
    }

    /**
     * 外部的 RecyclerView
     */
    RecyclerView scrollTarget;

    /**
     * 子控件滚动之前调用,再此方法中,可以将滚动事件转发
     * target为滚动组件NestedScrollingChild的具体View
     */
    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout, View child, View target,
            int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        if (dy > 0) { // 手指向上滑动
            if(child!=target&&child.canScrollVertically(1)){
                // For dy 30 child scrolls 30 px, and consumed[1] = 30 tells the scrolling view
                // that nothing is left for it.
                child.scrollBy(0,dy);
                consumed[1] = dy;
            }
        } else if (dy < 0) { // 手指向下滑动的
            if (child == target && scrollTarget != null
                    &&scrollTarget.canScrollVertically(-1)
            ) {
                // Pulling down inside child first scrolls the outer list back, as long as that
                // list is not at its top.
                scrollTarget.scrollBy(0, dy);
                consumed[1] = dy;
            }
        }

    }

    /**
     * 子控件滚动之中调用,再此方法中,可以将滚动事件转发
     * 对比可以发现,在此处把 子控件中,未消耗的滚动 转给了后一个子控件
     */
    @Override
    public void onNestedScroll(
            CoordinatorLayout coordinatorLayout, View child, View target,
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed, type,consumed);
        // dyConsumed 0 with leftover means child itself could not move, so the leftover is handed
        // on or reported as unused.
        if (target == child) { // child消耗的滚动事件之后的处理
            if (dyConsumed == 0 && dyUnconsumed > 0) { // 上滑开始
                if (scrollTarget != null && scrollTarget.canScrollVertically(1)) {
                    // The outer list scrolls by the leftover, but consumed is left unchanged.
                    scrollTarget.scrollBy(0, dyUnconsumed);
                } else {
                    // consumed[1] = 0 reports that none of the leftover was used.
                    consumed[1] = 0;
                }
            }else if(dyConsumed == 0 && dyUnconsumed < 0){ // 下滑
                if(!target.canScrollVertically(-1)){// 不能再向下滑动
                    consumed[1] = 0;
                }
            }
        } else { // 其他子控件滑动事件之后的处理
            if (dyConsumed == 0 && dyUnconsumed > 0) {
                if(!target.canScrollVertically(1)){
                    consumed[1] = 0;
                }
            }else if(dyConsumed == 0 && dyUnconsumed < 0){
                if(child.canScrollVertically(-1)){
                    // A downward leftover from another view scrolls child back toward its top
                    // first.
                    child.scrollBy(0,dyUnconsumed);
                }else{
                    consumed[1] = 0;
                }
            }
        }
    }
    public void setScrollTarget(RecyclerView scrollTarget) {
        this.scrollTarget = scrollTarget;
    }

}
