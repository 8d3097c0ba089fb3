package com.jalbevia.trip.reimbursement.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Context context;
    private int orientation;
    private Drawable divider;

    private boolean showFirstDivider = true;
    private boolean showLastDivider = true;

    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public native void setOrientation(int orientation);

    @Override
    public native void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    @Override
    public native void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    private native void drawVertical(Canvas c, RecyclerView parent);

    private native void drawHorizontal(Canvas c, RecyclerView parent);

}
