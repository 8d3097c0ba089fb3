/*
 * Renders third-level menu items with the bean's name and one of two indicator icons chosen by
 * form. When form matches the private_hotel_digit_one string, only iv_item_multi_level_3_single is
 * used, and it is visible only while the item is selected. Any other form always shows
 * iv_item_multi_level_3, with its selected state copied from select.
 */
package com.evtevia.tmc.hotel.adapter.multilevel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.ArrayList;

public class MultipleLevelMenuPosition3Adapter extends BaseQuickAdapter<MultipleLevelMenuPositionBean.DataBeanX.DataBean, BaseViewHolder> {
    public MultipleLevelMenuPosition3Adapter(int layoutResId, ArrayList<MultipleLevelMenuPositionBean.DataBeanX.DataBean> childBeans) {
        super(layoutResId, childBeans);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultipleLevelMenuPositionBean.DataBeanX.DataBean item) {

        holder.setText(R.id.tv_item_multi_level_3, item.name);
        holder.getView(R.id.tv_item_multi_level_3).setSelected(item.select);
        // Compared against the string resource, so form must match that text exactly. A null form
        // goes to the else branch, because equals(null) is false.
        if (mContext.getString(R.string.private_hotel_digit_one).equals(item.form)) {
            // Each branch hides the other icon, so a recycled row never shows both indicators.
            holder.getView(R.id.iv_item_multi_level_3).setVisibility(View.GONE);
            if (item.select) {
                holder.getView(R.id.iv_item_multi_level_3_single).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_item_multi_level_3_single).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.iv_item_multi_level_3_single).setVisibility(View.GONE);
            holder.getView(R.id.iv_item_multi_level_3).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_item_multi_level_3).setSelected(item.select);
        }
    }
}
