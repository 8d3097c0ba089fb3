/*
 * Shows each selected filter option as a row in item_current_select_option_layout, using the
 * option name from its OptionListBean. A bean whose getOptionListBean returns null would throw in
 * convert.
 */
package com.android.sgcc.flightlib.adapter;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightSelectedOptionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FlightSelectedOptionAdapter extends BaseQuickAdapter<FlightSelectedOptionBean, BaseViewHolder> {
    public FlightSelectedOptionAdapter(List<FlightSelectedOptionBean> optionBeans) {
        super(R.layout.item_current_select_option_layout, optionBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightSelectedOptionBean picker) {
        helper.setText(R.id.item_cso_content_view, picker.getOptionListBean().getOptionName());
    }
}
