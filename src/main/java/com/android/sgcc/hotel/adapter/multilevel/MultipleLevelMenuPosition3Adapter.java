/*
 * Binds the third column of a multi-level menu. The item's form decides which indicator it uses.
 * When form matches the hotel_digit_one string, only a single-choice icon appears, and only for
 * the selected item. Otherwise a multi-choice icon is always shown, with its selected state taken
 * from the item.
 */
package com.android.sgcc.hotel.adapter.multilevel;

import android.view.View;
import android.widget.ImageView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MultipleLevelMenuPosition3Adapter extends BaseQuickAdapter<MultipleLevelMenuPositionBean.DataBean.ItemBean, BaseViewHolder> {


    public MultipleLevelMenuPosition3Adapter(int layoutResId, ArrayList<MultipleLevelMenuPositionBean.DataBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleLevelMenuPositionBean.DataBean.ItemBean item) {
        ImageView ivItemMultiLevel3Single = helper.getView(R.id.iv_item_multi_level_3_single);
        helper.setText(R.id.tv_item_multi_level_3,item.name);
        helper.getView(R.id.tv_item_multi_level_3).setSelected(item.select);
        // The comparison is with a localized string resource, not a literal. A null form is
        // allowed and takes the else branch.
        if (mContext.getString(R.string.hotel_digit_one).equals(item.form)){
            //单行
            helper.getView(R.id.iv_item_multi_level_3).setVisibility(View.GONE);
            // In this mode the single icon alone signals the choice, so an unselected row shows no
            // icon at all.
            if (item.select){
                ivItemMultiLevel3Single.setVisibility(View.VISIBLE);
            } else {
                ivItemMultiLevel3Single.setVisibility(View.GONE);
            }
        } else {
            //普通
            ivItemMultiLevel3Single.setVisibility(View.GONE);
            // The multi-choice icon stays visible for every row. Only its selected state changes
            // with item.select.
            helper.getView(R.id.iv_item_multi_level_3).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_item_multi_level_3).setSelected(item.select);
        }
    }
}
