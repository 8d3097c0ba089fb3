package com.jalbevia.trip.train.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws dividers between RecyclerView items; first and last dividers are on by default.
 */
public class TrainDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int orientation;
    /**
     * Theme attribute that supplies the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private boolean showFirstDivider = true;
    private boolean showLastDivider = true;

    private Context context;

    public TrainDividerItemDecoration(Context context, int orientation) {
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read from it.
        a.recycle();
        // Orientation is set after divider is assigned in both constructors.
        setOrientation(orientation);
    }

    // 添加自定义图片分隔线
    public TrainDividerItemDecoration(Context context, int orientation, int drawableId) {
        this.context = context;
        // Loads the divider from a resource instead of the theme.
        divider = ContextCompat.getDrawable(context, drawableId);
        setOrientation(orientation);
    }

    public native void setOrientation(int orientation);

    @Override
    public native void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    private native void drawVertical(Canvas canvas, RecyclerView parent);

    private native void drawHorizontal(Canvas canvas, RecyclerView parent);

    @Override
    public native void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
