/*
 * Binds one family-member row in a passenger picker. The row shows the name, the card number
 * masked by DataMasker and the phone masked the same way. When an age can be read from the card
 * number through IdCardUtils, it also shows an infant or child tag.
 */
package com.evtevia.tmc.flight.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.FamilyInfoBean;

import java.util.List;

import app.util.DataMasker;

import app.util2.IdCardUtils;

public class SelectPassengerAdapter extends BaseQuickAdapter<FamilyInfoBean, BaseViewHolder> {

    public SelectPassengerAdapter(List<FamilyInfoBean> data) {
        super(R.layout.item_select_passenger_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyInfoBean item) {
        helper.setText(R.id.item_sp_name_view, item.getName());

        String cardNum = item.getCardNum();
        if (TextUtils.isEmpty(cardNum)) {
            // Empty values are set to "" explicitly, so a recycled row does not keep the previous
            // person's card number or phone.
            helper.setText(R.id.item_sp_card_number_view, "");
        } else {
            helper.setText(R.id.item_sp_card_number_view, DataMasker.maskIdCard(cardNum));
        }

        String phone = item.getPhone();
        if (TextUtils.isEmpty(phone)) {
            helper.setText(R.id.item_sp_phone_number_view, "");
        } else {
            helper.setText(R.id.item_sp_phone_number_view, DataMasker.maskPhone(phone));
        }


        TextView typeView = helper.getView(R.id.item_private_flight_passenger_type_view);

        // With no card number there is no age to read, so the tag is hidden.
        if (TextUtils.isEmpty(cardNum)) {
            typeView.setVisibility(View.GONE);
        } else {
            int age = IdCardUtils.getAgeFromIdCard(cardNum);
            // An age of -1 is treated as not found, and the tag is hidden just as for adults.
            if (-1 == age) {
                // 未提取到，正常显示
                typeView.setVisibility(View.GONE);
            } else {
                // 执行逻辑，判断人员是否为儿童或者婴、儿、和成人等信息
                if (age < 2) {
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("婴儿");
                    typeView.setTextColor(Color.parseColor("#FF7AA0"));
                    typeView.setBackgroundResource(R.drawable.private_flight_bg_baby_type);
                } else if (age < 12) {
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("儿童");
                    typeView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_ff8620));
                    typeView.setBackgroundResource(R.drawable.private_flight_bg_child_type);
                } else {
                    // 正常显示
                    typeView.setVisibility(View.GONE);
                }
            }
        }
    }
}
