package com.jalbevia.trip.train.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridLayout;

import com.jalbevia.trip.train.R;

/**
 * Observes a BaseAdapter as a DataSetObserver. The grid view is built once, in the constructor.
 */
public class SelectHeadLayout extends DataSetObserver {

    private final View rootView;
    private final GridLayout gridLayout;

    public SelectHeadLayout(Context c) {
        // Inflated without a parent, so the root's layout_ attributes are not applied here.
        this.rootView = LayoutInflater.from(c).inflate(R.layout.train_select_head_layout, null);
        this.gridLayout = rootView.findViewById(R.id.glLayout);
    }

    public native View getRootView();

    private native void refreshHead();

    BaseAdapter adapter = null;

    private native void registerAdapter(BaseAdapter adapter);

    public native void setAdapter(BaseAdapter adapter);

    @Override
    public native void onChanged();

    @Override
    public native void onInvalidated();
}
