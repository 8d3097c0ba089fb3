/*
 * Adds vertical gaps between RecyclerView rows: the first row gets the gap above and below, every
 * other row only below, so neighbouring rows are one gap apart. With spacing 16, row 0 has 16
 * above and 16 below, and row 1 has 16 below. It also paints each row's background.
 */
package com.daltaza.fkb.saas.android.view;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing; // 间距的像素值

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 通过parent.getChildAdapterPosition(view)获取当前item的位置，如果是第一个item，则top也设置为间距
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
        // Runs on every offset pass and overrides any background the adapter gave the item view.
        view.setBackgroundColor(Color.parseColor("#F3F4F5"));
    }
}
