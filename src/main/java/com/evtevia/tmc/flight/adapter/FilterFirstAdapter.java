/*
 * Binds the first-level filter categories (ScreenListBean) as a list of names: the checked one
 * gets teal text on white, and the others get dark text on a light grey background. The selection
 * state lives on the beans, and this adapter only reads isChecked on each bind, so whoever changes
 * it must refresh the adapter to see the change.
 */
package com.evtevia.tmc.flight.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateFlightBean;

import java.util.List;

public class FilterFirstAdapter extends BaseQuickAdapter<PrivateFlightBean.DataBean.ScreenListBean, BaseViewHolder> {

    public FilterFirstAdapter(List<PrivateFlightBean.DataBean.ScreenListBean> data) {
        super(R.layout.item_filter_first_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateFlightBean.DataBean.ScreenListBean item) {

        helper.setText(R.id.item_ff_tv_content_view, item.getScreenName());

        final Context context = helper.itemView.getContext();
        // Text colour and background are both set in each branch because a recycled row would
        // otherwise keep the previous category's highlight.
        if (item.isChecked()) {
            helper.setTextColor(R.id.item_ff_tv_content_view, context.getResources().getColor(R.color.color_16c9c5));
            helper.setBackgroundColor(R.id.item_ff_fl_root_layout, context.getResources().getColor(R.color.color_white));
        } else {
            helper.setTextColor(R.id.item_ff_tv_content_view, context.getResources().getColor(R.color.color_313333));
            helper.setBackgroundColor(R.id.item_ff_fl_root_layout, context.getResources().getColor(R.color.color_f6f7f9));

        }
    }
}
