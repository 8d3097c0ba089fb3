/*
 * Renders the second menu column. A selected bean marks its container as selected and hides
 * v_item_multi_level_2, and an unselected bean shows that view again.
 */
package com.evtevia.tmc.hotel.adapter.multilevel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.List;

public class MultipleLevelMenuPosition2Adapter extends BaseQuickAdapter<MultipleLevelMenuPositionBean.DataBeanX.DataBean, BaseViewHolder> {
    public MultipleLevelMenuPosition2Adapter(int layoutResId, List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleLevelMenuPositionBean.DataBeanX.DataBean item) {

        holder.setText(R.id.tv_item_multi_level_2, item.name);
        // Both branches set both views, because a recycled row would otherwise keep the last
        // item's state.
        if (item.select) {
            holder.getView(R.id.rl_item_multi_level_2).setSelected(true);
            holder.getView(R.id.v_item_multi_level_2).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_item_multi_level_2).setSelected(false);
            holder.getView(R.id.v_item_multi_level_2).setVisibility(View.VISIBLE);
        }
    }
}
