/*
 * Draws a distance filter menu. Each row shows an item's name, or "推荐" when the name is empty. A
 * row is highlighted, with its check icon shown, when its name is a key in the selection map. The
 * owner replaces the selection through setSelectedItems and then refreshes the list itself.
 */
package com.android.sgcc.hotel.adapter.multilevel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.ui.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistanceMenuAdapter extends BaseQuickAdapter<HotelDistanceItemBean, BaseViewHolder> {
    /**
     * Keyed by item name. The map is final and only refilled, so the adapter keeps its own copy of
     * the caller's entries.
     */
    private final Map<String, HotelDistanceItemBean> selectedItems = new HashMap<>();

    public DistanceMenuAdapter(List<HotelDistanceItemBean> data) {
        super(R.layout.item_menu_distance, data);
    }

    /**
     * No refresh happens here, so the caller must notify the adapter after changing the selection.
     * Passing a null map throws at putAll.
     */
    public void setSelectedItems(Map<String, HotelDistanceItemBean> selectedItems) {
        this.selectedItems.clear();
        this.selectedItems.putAll(selectedItems);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDistanceItemBean item) {
        TextView tvItemMultiLevel1 = helper.getView(R.id.tv_item_multi_level_1);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // A null or empty name shows "推荐". The selection lookup below still uses the raw name.
        if(TextUtils.isEmpty(item.getName())) {
            tvItemMultiLevel1.setText("推荐");
        }else {
            tvItemMultiLevel1.setText(item.getName());
        }

        // Both branches set the row state, the icon's visibility and the icon's selected state.
        // This stops a recycled row from keeping the highlight of a previous item.
        if(selectedItems.containsKey(item.getName())) {
            helper.getView(R.id.rl_item_multi_level_1).setSelected(true);
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            ivSelect.setSelected(true);
        }else {
            helper.getView(R.id.rl_item_multi_level_1).setSelected(false);
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
            ivSelect.setSelected(false);
        }
    }
}
