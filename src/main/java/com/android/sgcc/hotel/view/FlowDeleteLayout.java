/*
 * A ViewGroup that holds one child view per item, built from a string list by setData; it also
 * accepts a BaseAdapter. It keeps per-line lists of child views and their heights.
 * onItemDeleteClick reports an item's index to the OnIndexChangeListener. removeAllViews clears
 * the line caches together with the children.
 */
package com.android.sgcc.hotel.view;

import app.ui.listener.OnIndexChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FlowDeleteLayout extends ViewGroup {
    /**
     * selectedIndex starts at -1, and layoutId stays 0 until setLayoutId is called.
     */
    private int layoutId = 0, maxLine, selectedIndex = -1;
    private BaseAdapter adapter = null;
    private final LayoutInflater inflater;
    private OnIndexChangeListener clickListener;
    /**
     * Each inner list holds the child views of one line; lineHeights holds that line's height at
     * the same index.
     */
    private final List<List<View>> lineViews = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();

    public FlowDeleteLayout(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<String> list){
        // Clearing first means a second call replaces the items rather than adding to them. Each
        // string gets its list position, which is the index reported on delete.
        this.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            this.addView(createItemView(list.get(i),i));
        }
    }

    private native void bindAdapter(BaseAdapter adapter);

    public native void setLayoutId(int layoutId);

    public native void setMaxLine(int maxLine);

    public native void setClickListener(OnIndexChangeListener listener);

    public FlowDeleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
    }

    public FlowDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void setAdapter(BaseAdapter ac);

    public native TextView createItemView(String text, int position);

    @SensorsDataInstrumented
    private void onItemDeleteClick(int index, View v) {
        // clickListener is used without a null check, so setClickListener must be called before
        // any delete click.
        clickListener.onIndexChanged(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // The line caches are cleared together with the children, so they never hold views that
        // are no longer attached.
        lineViews.clear();
        lineHeights.clear();
    }

    @Override
    protected native void onLayout(boolean changed, int l, int t, int r, int b);

    @Override
    public native LayoutParams generateLayoutParams(AttributeSet attrs);

    public native void rebuildLines();

}
