/*
 * Binds station cells and marks a cell's name view as selected when its station code equals that
 * of selectedStation, so the current choice shows as a highlight.
 */
package com.jalbevia.trip.train.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.SimpleStationBean;
import com.jalbevia.trip.train.bean.StationBean;

public class StationGridAdapter extends BaseQuickAdapter<StationBean, BaseViewHolder> {
    protected StationGridAdapter() {
        super(0);
    }

    /**
     * While this is null, no cell is marked selected.
     */
    private SimpleStationBean selectedStation;

    @Override
    protected void convert(BaseViewHolder helper, StationBean item) {
        TextView tvStationName = helper.getView(R.id.tvStationName);
        // Selection is set in both branches so a recycled cell never keeps a highlight from the
        // station it showed before.
        if (selectedStation != null && selectedStation.getStationCode().equals(item.getStationCode())) {
            tvStationName.setSelected(true);
        } else {
            tvStationName.setSelected(false);
        }
        // A null or empty name leaves the view's current text in place.
        if (!TextUtils.isEmpty(item.getStationName())) {
            tvStationName.setText(item.getStationName());
        }
    }
}
