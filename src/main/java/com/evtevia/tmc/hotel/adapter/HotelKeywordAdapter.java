/*
 * Supplies keyword rows to an adapter view from the caller's list of keyword beans, inflating a
 * new row for each position and showing the bean's name. A tap on a row's text goes through
 * handleItemClick, which passes the row's position to the registered listener, if there is one,
 * and then reports the click to Sensors Data tracking. The listener can be set at any time, and
 * taps made before it is set are only tracked.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelKeyWordBean;

import java.util.List;

import app.util.ScreenUtils;

public class HotelKeywordAdapter extends BaseAdapter {
    /**
     * Stored exactly as passed in, so edits the caller makes to this list show up once the adapter
     * view redraws.
     */
    List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> items;
    Context context;
    public HotelKeywordAdapter(Context context, List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row. Passing false for attach
        // leaves adding the row to the adapter view.
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_private_item_search_keyword_layout, parent, false);
        TextView tvSearchKeyword = view.findViewById(R.id.tv_hotel_search_keyword_item);
        // Caps the keyword at half the screen width, for example 540 px on a 1080 px-wide screen.
        tvSearchKeyword.setMaxWidth(ScreenUtils.getScreenWidth(context) / 2);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tvSearchKeyword.setText(((HotelKeyWordBean.DataBean.ListBeanX.ListBean)getItem(position)).name);
        // The lambda captures this call's position, so each row reports its own index.
        tvSearchKeyword.setOnClickListener(v -> handleItemClick(position,v));
        return view;
    }

    OnItemClickListener itemClickListener;
    @SensorsDataInstrumented
    private void handleItemClick( int position,View v) {
        // The null check lets taps still reach tracking before any listener has been set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
