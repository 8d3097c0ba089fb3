/*
 * Shows selectable sort or star options, with a check icon on the selected one and a divider under
 * every row except the last.
 */
package com.evtevia.tmc.hotel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.android.sgcc.hotel.bean.HotelStarBean;

import java.util.List;

public class HotelQuerySortAdapter extends BaseQuickAdapter<HotelStarBean, BaseViewHolder> {
    public HotelQuerySortAdapter(int layoutResId, List<HotelStarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelStarBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setSelected(item.isSelected());
        // Example: with three options, positions 0 and 1 show the divider and position 2 hides it.
        helper.setVisible(R.id.iv_selected,item.isSelected())
                .setVisible(R.id.divider,helper.getAdapterPosition()!=getData().size()-1);
    }
}
