/*
 * Lists reimbursement records as collapsible cards. The title row always shows. The employee,
 * type, order and amount details and a divider appear only while the record's expand flag is set.
 * Tapping the arrow flips that flag on the bean and redraws just that row, so the expand state
 * survives scrolling.
 */
package com.android.sgcc.hotel.adapter;

import android.view.View;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelReimburseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销详情
 */
public class HotelReimburseDetailAdapter extends BaseQuickAdapter<HotelReimburseBean.ReimburseBean.ReimburseItemBean, BaseViewHolder> {

    public HotelReimburseDetailAdapter(ArrayList<HotelReimburseBean.ReimburseBean.ReimburseItemBean> data) {
        super(R.layout.item_hotel_reimburse_detail, data);
    }

    /** Whether the rows come from a repeated query. */
    private boolean retry;

    public HotelReimburseDetailAdapter() {
        // Starts with an empty list that setData replaces later.
        this(new ArrayList<>());
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    /** Shows a copy of data as the rows. */
    public void setData(List<HotelReimburseBean.ReimburseBean.ReimburseItemBean> data) {
        // A null list makes the ArrayList copy constructor throw NullPointerException.
        setNewData(new ArrayList<>(data));
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelReimburseBean.ReimburseBean.ReimburseItemBean item) {
        // One flag drives the divider, the detail block and the arrow icon together, so they never
        // disagree.
        boolean isExpand = item.isExpand();
        helper.setText(R.id.tv_info_content, item.getOrderInfoTitle());
        View lineView = helper.getView(R.id.line_view);
        lineView.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_root).setVisibility(isExpand ? View.VISIBLE : View.GONE);
        helper.setImageResource(R.id.iv_expand, isExpand ? R.mipmap.icon_hotel_item_expand : R.mipmap.icon_hotel_item_collapse);
        helper.setText(R.id.tv_reimburse_detail_staff_no, item.getEmployeeNo())
                .setText(R.id.tv_reimburse_detail_staff_name, item.getEmployeeName())
                .setText(R.id.tv_reimburse_type, item.getJourneyResultDescribe())
                .setText(R.id.tv_hotel_order_no, item.getOrderNumber())
                .setText(R.id.tv_applied_money, item.getExpenseAmount().toString())
                .setText(R.id.tv_pass_money, item.getPassAmount().toString());
        // The position at bind time is kept in the arrow's tag for the click check.
        helper.getView(R.id.iv_expand).setTag(helper.getAdapterPosition());
        helper.getView(R.id.iv_expand).setOnClickListener(v -> toggleExpand(helper, v));
    }

    @SensorsDataInstrumented
    private void toggleExpand(BaseViewHolder holder, View view) {
        // The toggle runs only if the row is still at the position it was bound at. Otherwise only
        // the click tracking below runs.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (((Integer) view.getTag()).intValue() == adapterPosition) {
            mData.get(adapterPosition).setExpand(!mData.get(adapterPosition).isExpand());
            // Only this row is rebound, which reapplies all expand-dependent views from the
            // flipped flag.
            notifyItemChanged(adapterPosition);
        }
        // Click tracking runs whether or not the row toggled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
