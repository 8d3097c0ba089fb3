/*
 * Mirrors a BaseAdapter into a GridLayout inflated from train_select_head_layout. It registers
 * itself as the adapter's DataSetObserver. On setAdapter, onChanged and onInvalidated it removes
 * every cell and adds one fresh view per item from the adapter's getView. Callers place
 * getRootView in their own hierarchy.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridLayout;

import com.jalbevia.trip.train.R;

public class SelectHeadLayout extends DataSetObserver {

    private final View rootView;
    private final GridLayout gridLayout;

    public SelectHeadLayout(Context c) {
        // Inflated with a null parent, so the root's layout attributes from XML are not turned
        // into layout params until the caller adds the root to a parent.
        this.rootView = LayoutInflater.from(c).inflate(R.layout.train_select_head_layout, null);
        this.gridLayout = rootView.findViewById(R.id.glLayout);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * One grid cell per adapter item, rebuilt from the adapter each time.
     */
    private void refreshHead() {
        gridLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passes null as convertView, so the adapter builds a new view for each cell on every
            // refresh.
            gridLayout.addView(adapter.getView(i, null, gridLayout));
        }
    }

    BaseAdapter adapter = null;

    private void registerAdapter(BaseAdapter adapter) {
        // The old adapter is unregistered first, so its changes stop rebuilding this grid. A null
        // adapter detaches the grid and leaves it empty.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(this);
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        registerAdapter(adapter);
        refreshHead();
    }

    @Override
    public void onChanged() {
        refreshHead();
    }

    @Override
    public void onInvalidated() {
        refreshHead();
    }
}
