/*
 * Shows each passenger's personnel name in a grid cell, binding that one text field per passenger
 * in the list it is given.
 */
package com.jalbevia.trip.train.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.PassengerBean;

import java.util.List;

public class PassengerGridAdapter extends BaseQuickAdapter<PassengerBean, BaseViewHolder> {

    public PassengerGridAdapter(List<PassengerBean> data) {
        // The item layout is fixed here, so callers supply only the passenger list, which the base
        // adapter holds as its data.
        super(R.layout.item_train_passenger_grid_name_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerBean item) {
        helper.setText(R.id.item_pb_train_passenger_grid_name_view, item.getPersonnelName());
    }
}
