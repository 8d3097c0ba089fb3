package com.jalbevia.trip.reimbursement.view;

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

/**
 * Tag container whose measuring, layout and tag creation are native. Only the Java wiring here can
 * be read.
 */
public class FlowLayout extends ViewGroup {
    private int maxLine = 0;
    private int selectedIndex = -1;
    private int layoutId;

    private List<List<View>> lineViews = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    private OnIndexChangeListener clickListener;
    BaseAdapter adapter = null;
    private final LayoutInflater inflater;


    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all children through the overridden removeAllViews. Each string gets a view from b,
     * with its list index as the position. A null list throws, and an empty list leaves no tags.
     */
    public void setData(List<String> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = b(list.get(i), i);
            addView(tv);
        }
    }

    /**
     * Runs the same steps as setData.
     */
    public void setSearchTag(List<String> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = b(list.get(i), i);
            addView(tv);
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public FlowLayout(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    // 供标签的点击监听回调
    public static void dispatchClick(FlowLayout layout, int index, View view) {
        layout.notifyClick(index, view);
    }

    @Override
    protected native void onLayout(boolean changed, int l, int t, int r, int b);

    @Override
    protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    @Override
    public native ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs);

    public native TextView b(String text, int position);

    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }

    public native void setMaxLine(int var);

    public void setAdapter(BaseAdapter var) {
        this.adapter = var;
        d(var);
    }

    /**
     * Rebuilds the tags from the adapter's rows; a null adapter leaves no tags.
     */
    private void d(BaseAdapter var) {
        removeAllViews();
        if (var == null) {
            return;
        }
        for (int i = 0; i < var.getCount(); i++) {
            addView(var.getView(i, null, this));
        }
    }

    public native void setClickListener(OnIndexChangeListener listener);

    @SensorsDataInstrumented
    private void notifyClick(int index, View v) {
        // clickListener must be set before any tag is clicked. If it is null this throws, and the
        // analytics call never runs.
        clickListener.onIndexChanged(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rebuilds the tags after the adapter's rows changed.
     */
    public void refresh() {
        d(adapter);
    }

    public native void setLayoutId(int layoutId);
}
