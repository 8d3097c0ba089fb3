/*
 * Renders distance options as menu items. An option whose name is in the selected map gets orange
 * text and an orange frame, and every other option gets dark text on a grey rounded background.
 * setSelectedItems only replaces the map's contents, so callers must notify the adapter afterwards
 * for the highlight to change.
 */
package com.evtevia.tmc.hotel.adapter.multilevel;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistanceMenuAdapter extends BaseQuickAdapter<HotelDistanceItemBean, BaseViewHolder> {

    /**
     * Keyed by option name, so two options with the same name share one selected state. The
     * caller's map is copied into this one, so later edits to the caller's map have no effect.
     */
    private final Map<String, HotelDistanceItemBean> selectedItems = new HashMap<>();

    public DistanceMenuAdapter(List<HotelDistanceItemBean> data) {
        super(com.evtevia.ui.R.layout.item_menu_distance, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelDistanceItemBean item) {

        Context context = holder.itemView.getContext();

        TextView contentView = holder.getView(R.id.item_menu_distance_content_view);
        contentView.setText(item.getName());
        // Both branches set the colour and the background, so a recycled row cannot keep the
        // previous item's highlight.
        HotelDistanceItemBean selectedHotelDistanceItemBean = selectedItems.get(item.getName());
        if (selectedHotelDistanceItemBean == null) {
            contentView.setTextColor(ContextCompat.getColor(context, R.color.color_313333));
            holder.itemView.setBackgroundResource(com.evtevia.ui.R.drawable.ui_bg_all_corners_4_f5f7f9);
        } else {
            contentView.setTextColor(ContextCompat.getColor(context, R.color.color_ff7619));
            holder.itemView.setBackgroundResource(com.evtevia.ui.R.drawable.ui_bg_all_corners_4_frame_ff7619);
        }

    }

    /**
     * 设置已选数据
     *
     * @param selectedItems
     */
    public void setSelectedItems(Map<String, HotelDistanceItemBean> selectedItems) {
        // Clearing first drops names that are missing from the new map, so passing an empty map
        // unselects everything. A null map makes putAll throw.
        this.selectedItems.clear();
        this.selectedItems.putAll(selectedItems);
    }
}
