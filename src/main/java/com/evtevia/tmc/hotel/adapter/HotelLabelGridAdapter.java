/*
 * Renders each HotelLabelBean as a text tag with a rounded 1-pixel outline. The colors are either
 * one fixed gray or taken from the bean, depending on the flag passed to the constructor.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelLabelBean;

import java.util.List;

public class HotelLabelGridAdapter extends BaseQuickAdapter<HotelLabelBean, BaseViewHolder> {

    private final boolean useDefaultStyle;

    public HotelLabelGridAdapter(List<HotelLabelBean> data, boolean useDefaultStyle) {
        super(R.layout.item_hotel_private_room_label, data);
        this.useDefaultStyle = useDefaultStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelLabelBean item) {
        Context context = helper.itemView.getContext();

        TextView tvContent = helper.getView(R.id.tvContent_label);
        tvContent.setText(item.getLabelText());

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Radius and stroke width are raw pixels, not dp, so they look thinner on dense screens.
        gradientDrawable.setCornerRadius(4);
        if (useDefaultStyle) {
            int colorC6cccc = R.color.color_c6cccc;
            tvContent.setTextColor(ContextCompat.getColor(context, colorC6cccc));
            gradientDrawable.setStroke(1, ContextCompat.getColor(context, colorC6cccc));

        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // both color fields must be valid color strings such as #RRGGBB when the default style
            // is off.
            tvContent.setTextColor(Color.parseColor(item.getLabelColor()));
            gradientDrawable.setStroke(1, Color.parseColor(item.getLabelBorderColor()));
        }
        tvContent.setBackground(gradientDrawable);
    }
}
