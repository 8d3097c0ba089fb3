// Stand-in for LayoutManager-FlowLayout (xiangcman) FlowLayoutManager: lays out no children, so its content height is 0.
package com.library.flowlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int getContentHeight() {
        return 0;
    }
}
