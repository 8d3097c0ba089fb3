/*
 * Binds the first column of a multi-level filter menu. The item's name goes into the text view,
 * and its select flag drives both the text's and the row's selected state.
 */
package com.android.sgcc.hotel.adapter.multilevel;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MultipleLevelMenuPosition1Adapter extends BaseQuickAdapter<MultipleLevelMenuPositionBean.DataBean.ItemBean, BaseViewHolder> {


    public MultipleLevelMenuPosition1Adapter(int layoutResId, ArrayList<MultipleLevelMenuPositionBean.DataBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleLevelMenuPositionBean.DataBean.ItemBean item) {
        helper.setText(R.id.tv_item_multi_level_1,item.name);
        // The text and its container are both updated on every bind, so a recycled row cannot keep
        // a stale highlight.
        helper.getView(R.id.tv_item_multi_level_1).setSelected(item.select);
        helper.getView(R.id.rl_item_multi_level_1).setSelected(item.select);
    }
}
