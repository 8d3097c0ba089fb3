/*
 * Binds expense-type dictionary entries into item_select_expense_layout through BaseQuickAdapter,
 * which calls convert once per row bind. Each row shows the entry's data text, and its isSelected
 * flag decides both the ivSelected setGone argument and the name color.
 */
package com.daltaza.fkb.saas.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;

import java.util.List;

public class SelectExpenseDetailAdapter extends BaseQuickAdapter<CostTypeBean.DataBean.OrgdicListBean, BaseViewHolder> {
    public SelectExpenseDetailAdapter(List<CostTypeBean.DataBean.OrgdicListBean> data) {
        super(R.layout.item_select_expense_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostTypeBean.DataBean.OrgdicListBean item) {
        helper.setText(R.id.tv_item_name, item.getData());
        // Both branches set the marker and the color, so a recycled row never keeps the previous
        // entry's state.
        if (item.isSelected()) {
            helper.setGone(R.id.ivSelected,true);
            // Resources.getColor with a Theme requires API 23 or later.
            helper.setTextColor(R.id.tv_item_name,mContext.getResources().getColor(R.color.color_16c9c5,mContext.getTheme()));
        } else {
            helper.setGone(R.id.ivSelected,false);
            helper.setTextColor(R.id.tv_item_name,mContext.getResources().getColor(R.color.color_black,mContext.getTheme()));

        }
    }
}
