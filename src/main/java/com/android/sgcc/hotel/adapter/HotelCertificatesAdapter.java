package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.util.DataMasker;

/**
 * 入住人证件: one row per guest, the name and the certificate number (an ID card number masked).
 */
public class HotelCertificatesAdapter extends BaseQuickAdapter<HotelCheckInUserBean.DataBean.ListBean.UserListBean, BaseViewHolder> {

    /**
     * Fixed at construction and applied to every row.
     */
    private final boolean showArrow;

    public HotelCertificatesAdapter(List<HotelCheckInUserBean.DataBean.ListBean.UserListBean> data, boolean showArrow) {
        super(R.layout.item_hotel_certificates_layout, data);
        this.showArrow = showArrow;
    }

    /**
     * Credential type 0 is an ID card, shown masked; other types show their code as it is.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotelCheckInUserBean.DataBean.ListBean.UserListBean item) {
        helper.setVisible(R.id.rightArrow, showArrow);
        helper.setText(R.id.tvName, item.name);
        if (item.credentialsType == 0) {
            helper.setText(R.id.tv_certificate_num, DataMasker.maskIdCard(item.credentialsCode));
        } else {
            helper.setText(R.id.tv_certificate_num, item.credentialsCode);
        }
    }
}
