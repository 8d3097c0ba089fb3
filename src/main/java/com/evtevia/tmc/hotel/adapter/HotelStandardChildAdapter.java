/*
 * Renders the innermost rows of the travel-standard display, one standard entry per row. The row
 * shows a price line and a person line, each prefixed with a string resource, and the divider is
 * shown above every row except the first. HotelStandardDateAdapter creates one of these per date
 * row.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelTravelStandardBean;

import java.util.List;

public class HotelStandardChildAdapter extends BaseQuickAdapter<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean.StandardChildBean, BaseViewHolder> {
    /**
     * Holds the constructor's list; convert reads its items through the base adapter rather than
     * this field.
     */
    private List<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean.StandardChildBean> standardList;
    /**
     * Used only to load the two label string resources.
     */
    private Context context;

    /**
     * The layout is fixed, and the list may be null.
     */
    public HotelStandardChildAdapter(@Nullable List<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean.StandardChildBean> data, Context context) {
        super(R.layout.hotel_private_item_standard_child_layout, data);
        this.context = context;
        this.standardList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean.StandardChildBean item) {
        // Position 0 hides the divider, so dividers only separate entries and never sit above the
        // first one.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.divider, false);
        } else {
            helper.setVisible(R.id.divider, true);
        }
        // An empty money value leaves tvPrice as it was; otherwise a money value of "500" is shown
        // as the travel-standard label followed by 500.
        if (!TextUtils.isEmpty(item.getMoney())) {
            StringBuilder stringBuilder = new StringBuilder()
                    .append(context.getString(R.string.private_hotel_travel_standard))
                    .append(item.getMoney());
            helper.setText(R.id.tvPrice, stringBuilder.toString());
        }
        // Users follow the same rule: an empty value leaves tvPerson unchanged, and any other
        // value is appended after the person label.
        if (!TextUtils.isEmpty(item.getUsers())) {
            StringBuilder stringBuilder = new StringBuilder()
                    .append(context.getString(R.string.private_hotel_travel_person))
                    .append(item.getUsers());
            helper.setText(R.id.tvPerson, stringBuilder.toString());
        }
    }
}
