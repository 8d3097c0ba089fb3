/*
 * Binds the second column of a multi-level menu. The selected item's row is marked selected and
 * its v_item_multi_level_2 view is hidden. Every other row is left unselected with that view
 * shown.
 */
package com.android.sgcc.hotel.adapter.multilevel;

import android.view.View;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultipleLevelMenuPosition2Adapter extends BaseQuickAdapter<MultipleLevelMenuPositionBean.DataBean.ItemBean, BaseViewHolder> {


    public MultipleLevelMenuPosition2Adapter(int layoutResId, List<MultipleLevelMenuPositionBean.DataBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleLevelMenuPositionBean.DataBean.ItemBean item) {
        helper.setText(R.id.tv_item_multi_level_2,item.name);
        // Both branches set both views, so recycling cannot carry over a previous item's state.
        if (item.select){
            helper.getView(R.id.rl_item_multi_level_2).setSelected(true);
            helper.getView(R.id.v_item_multi_level_2).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.rl_item_multi_level_2).setSelected(false);
            helper.getView(R.id.v_item_multi_level_2).setVisibility(View.VISIBLE);
        }
    }
}
