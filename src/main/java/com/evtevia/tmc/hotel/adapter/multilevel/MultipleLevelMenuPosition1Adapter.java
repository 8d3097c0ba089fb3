/*
 * Renders the first column of a multi-level menu. Each row shows the bean's name and copies its
 * select flag onto both the text and its container. Selection is read only from the beans, so
 * callers change select and then notify the adapter.
 */
package com.evtevia.tmc.hotel.adapter.multilevel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.ArrayList;

public class MultipleLevelMenuPosition1Adapter extends BaseQuickAdapter<MultipleLevelMenuPositionBean.DataBeanX.DataBean, BaseViewHolder> {
    public MultipleLevelMenuPosition1Adapter(int layoutResId, ArrayList<MultipleLevelMenuPositionBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultipleLevelMenuPositionBean.DataBeanX.DataBean item) {

        holder.setText(R.id.tv_item_multi_level_1, item.name);
        holder.getView(R.id.tv_item_multi_level_1).setSelected(item.select);
        holder.getView(R.id.rl_item_multi_level_1).setSelected(item.select);
    }
}
