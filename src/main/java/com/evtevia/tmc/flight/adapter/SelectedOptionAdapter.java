/*
 * Shows each chosen option as a single text row holding the option name from the bean's nested
 * option object.
 */
package com.evtevia.tmc.flight.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.SelectedOptionBean;

import java.util.List;

public class SelectedOptionAdapter extends BaseQuickAdapter<SelectedOptionBean, BaseViewHolder> {
    public SelectedOptionAdapter(List<SelectedOptionBean> data) {
        super(R.layout.item_current_select_option_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedOptionBean item) {
        // Requires getOptionListBean to return non-null, since its name is read directly.
        helper.setText(R.id.item_cso_content_view, item.getOptionListBean().getOptionName());
    }
}
