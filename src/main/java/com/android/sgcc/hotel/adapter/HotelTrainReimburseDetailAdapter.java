/*
 * Binds each refund record to item_hotel_train_reimburse_detail: the refund number and the three
 * amounts are copied straight from the bean, while the numeric refund status is turned into a
 * string resource.
 */
package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelTrainReimburseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 退款详情: one row per refund of a travel-order hotel booking, with its number, state and the
 * total, personal and company amounts.
 */
public class HotelTrainReimburseDetailAdapter extends BaseQuickAdapter<HotelTrainReimburseBean.ReimburseBean.ReimburseItemBean, BaseViewHolder> {

    public HotelTrainReimburseDetailAdapter(List<HotelTrainReimburseBean.ReimburseBean.ReimburseItemBean> data) {
        super(R.layout.item_hotel_train_reimburse_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTrainReimburseBean.ReimburseBean.ReimburseItemBean item) {
        helper.setText(R.id.tv_refund_order_num, item.getRefundOrderNum());
        // 0 申请中, 1 退款成功, 2 变更申请成功
        int status;
        // Status 1 maps to refunded and 2 to changed; 0 and any other value fall to the default,
        // so an unknown code also shows as applying.
        switch (item.getRefundStatus()) {
            case 1:
                status = R.string.hotel_refund_status_refunded;
                break;
            case 2:
                status = R.string.hotel_refund_status_changed;
                break;
            default:
                status = R.string.hotel_refund_status_applying;
                break;
        }
        // status holds a resource id, not text, so it is resolved through mContext before being
        // set.
        helper.setText(R.id.tv_refund_status, mContext.getString(status));
        // Amounts are shown exactly as the bean returns them, with no currency sign or formatting
        // added here.
        helper.setText(R.id.tv_total_refund_amount, item.getTotalRefundAmount());
        helper.setText(R.id.tv_user_refund_amount, item.getRefundUserAmount());
        helper.setText(R.id.tv_company_refund_amount, item.getRefundCompanyAmount());
    }
}
