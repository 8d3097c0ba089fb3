/*
 * Shows each room label's name and, when selectable is on, a check icon whose image reflects both
 * the label's enable and select flags. With selectable off, the icon is hidden and every label
 * gets the enabled border and text colour. setSelectable only changes the field, so rows already
 * drawn keep their look until they are bound again.
 */
package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelLabelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *
 *     desc   : 房型标签列表中
 *
 */
public class HotelLabelGridAdapter extends BaseQuickAdapter<HotelLabelBean, BaseViewHolder> {

    /**
     * Defaults to false, so labels show without icons until setSelectable(true) is called.
     */
    private boolean selectable;

    public HotelLabelGridAdapter(List<HotelLabelBean> data) {
        super(R.layout.item_hotel_room_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelLabelBean item) {
        helper.setText(R.id.label_tv, item.name);
        if (selectable) {
            if (item.enable) {
                helper.setBackgroundResource(R.id.label_tv, R.drawable.shape_stroke_grey_f__4dp_radius_no_solid);
                helper.setTextColor(R.id.label_tv, mContext.getResources().getColor(R.color.gray_8E));
                helper.setImageResource(R.id.label_image_view, item.select ? R.drawable.icon_selected : R.drawable.icon_unselected);
            } else {
                // Disabled labels get a solid grey background and lighter text. Their icon still
                // distinguishes selected from unselected.
                helper.setBackgroundResource(R.id.label_tv, R.drawable.shape_solid_grey_e5_4dp_radius);
                helper.setTextColor(R.id.label_tv, mContext.getResources().getColor(R.color.gray_CC));
                helper.setImageResource(R.id.label_image_view, item.select ? R.drawable.icon_unselectable_selected : R.drawable.icon_unselectable_unselected);
            }
            helper.setVisible(R.id.label_image_view, true);
        } else {
            // Non-selectable mode always uses the enabled look, whatever the item's enable flag
            // says.
            helper.setBackgroundResource(R.id.label_tv, R.drawable.shape_stroke_grey_f__4dp_radius_no_solid);
            helper.setTextColor(R.id.label_tv, mContext.getResources().getColor(R.color.gray_8E));
            helper.setVisible(R.id.label_image_view, false);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
