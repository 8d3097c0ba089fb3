/*
 * Shows each contact's name and masked phone. Selection is marked by switching the check view's
 * background between an orange selected drawable and plain white. The row's look follows the
 * item's select flag, so changing a selection means changing the flag and rebinding the row.
 */
package com.evtevia.tmc.hotel.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelContactsBean;

import java.util.List;

import app.util.DataMasker;

public class PrivateHotelContactsAdapter extends BaseQuickAdapter<HotelContactsBean.DataBean.ListBean, BaseViewHolder> {

    public PrivateHotelContactsAdapter(List<HotelContactsBean.DataBean.ListBean> data) {
        super(R.layout.hotel_private_item_contacts_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotelContactsBean.DataBean.ListBean item) {
        baseViewHolder.setText(R.id.tv_item_contacts_name, item.name);
        baseViewHolder.setText(R.id.tv_item_contacts_phone, DataMasker.maskPhone(item.phone));
        ImageView ivSelected = baseViewHolder.getView(R.id.tv_item_check_btn);
        if (item.select){
            ivSelected.setBackgroundResource(R.drawable.private_hotel_icon_selected_orange);
        }else {
            // Setting a colour replaces the drawable background, so a recycled row that was
            // showing a selected contact turns white again.
            ivSelected.setBackgroundColor(ContextCompat.getColor(mContext,android.R.color.white));
        }
    }
}
