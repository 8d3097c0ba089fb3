/*
 * A RecyclerView meant to sit inside another scrolling parent. It sizes its height to the full
 * content reported by its FlowLayoutManager instead of to the space offered.
 */
package com.library.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套的RecyclerView
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // The cast fails unless a FlowLayoutManager has been set.
        FlowLayoutManager manager = (FlowLayoutManager) getLayoutManager();
        int widthModeSpec = MeasureSpec.getMode(widthSpec);
        int widthSizeSpec = MeasureSpec.getSize(widthSpec);
        int heightModeSpec = MeasureSpec.getMode(heightSpec);
        int heightSizeSpec = MeasureSpec.getSize(heightSpec);

        // With no exact width, the screen width is used, even under AT_MOST.
        if (widthModeSpec != MeasureSpec.EXACTLY) {
            widthSizeSpec = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        // With no exact height, the view takes all of its content. For example, padding 8 + 8 with
        // content height 300 gives 316, with no limit from the parent's size.
        if (heightModeSpec != MeasureSpec.EXACTLY) {
            heightSizeSpec = getPaddingTop() + getPaddingBottom() + manager.getContentHeight();
        }

        setMeasuredDimension(widthSizeSpec, heightSizeSpec);
    }
}
