/*
 * Lists check-in guests with their name and a certificate number whose source depends on a type
 * set on the adapter. Type 0 shows the masked ID card number, type 1 shows the credentials code
 * unmasked, and any other value leaves the field blank.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;

import java.util.List;

import app.util.DataMasker;

public class PrivateHotelCertificatesAdapter extends BaseQuickAdapter<HotelCheckInUserBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Fixed at construction; decides whether every row shows the right arrow.
     */
    private final boolean showArrow;
    //证件类型，0、身份证，1、其他证件，其余、不显示证件号
    private int certificateType = 0;

    public PrivateHotelCertificatesAdapter(List<HotelCheckInUserBean.DataBean.ListBean> data, boolean showArrow) {
        super(R.layout.hotel_private_item_certificates_layout, data);
        this.showArrow = showArrow;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelCheckInUserBean.DataBean.ListBean item) {
        helper.setVisible(R.id.rightArrow, showArrow);
        helper.setText(R.id.tvName, item.getName());
        if (0 == certificateType) {
            helper.setText(R.id.tv_certificate_num, DataMasker.maskIdCard(item.getCardNum()));
        } else if (1 == certificateType) {
            helper.setText(R.id.tv_certificate_num, item.getCredentialsCode());
        } else {
            helper.setText(R.id.tv_certificate_num, "");
        }
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their text until the list is
     * rebound.
     */
    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }
}
