/*
 * A BaseQuickAdapter that inflates item_filter_right_layout for each filter option. convert passes
 * the adapter itself along with the option to the holder's bindOption, so the holder has both.
 */
package com.android.sgcc.flightlib.adapter;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.vh.FilterRightViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FilterRightAdapter extends BaseQuickAdapter<FlightResultBean.DataBean.ScreenListBean.OptionListBean, FilterRightViewHolder> {
    public FilterRightAdapter(List<FlightResultBean.DataBean.ScreenListBean.OptionListBean> datas) {
        super(R.layout.item_filter_right_layout, datas);
    }

    @Override
    protected void convert(FilterRightViewHolder holder, FlightResultBean.DataBean.ScreenListBean.OptionListBean item) {
        holder.bindOption(this,item);
    }
}
