/*
 * Renders a read-only advance-payment row in the cost-detail list. The layout id, view lookup and
 * binding are declared native. The Java side keeps the row's amounts as strings with zero
 * defaults, plus the bound Advance. Clicks are only reported to analytics. Opening the document
 * detail broadcasts the advance's order number through ObserverRegistry under a fixed event name,
 * and whichever observer is registered for that name reacts.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Advance;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.ObserverRegistry;

/**
 * @description: 预付款明细 不可修改
 */
public class AdvancePayShowViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    /**
     * Row data and its form body, kept per holder so the native binding and the click handlers
     * work on the same row.
     */
    Template template;
    private FromBody fromBody;
    private TextView tvDate;
    private SwipeMenuLayout swipeMenuLayout;
    private LinearLayout llBackground;
    private TextView tvDelete;
    private TextView tvEdit;
    private TextView tvCheckIn;
    private TextView tvBalance;
    private TextView tvFlight;
    private LinearLayout llBottom;
    private LinearLayout llPrice;
    private LinearLayout llRemarks;
    private TextView tvCity;
    private TextView tvBalanceAmount;
    private TextView tvTotalAmount;
    private TextView tvExchangeRate;

    private TextView tvAmount;
    private TextView tvRebate;
    private TextView tvRemarks;
    private TextView tvOriginalCurrencyAmount;

    /**
     * Amounts are held as decimal strings; these defaults are what the row shows before an advance
     * is bound.
     */
    private String totalAmount = "0.00";
    private String balanceAmount = "0.00";
    private String deductAmount = "0.00";

    /**
     * A neutral rate of 1.0 and a rebate of 0 leave amounts unchanged until real values arrive.
     */
    private String rate = "1.0";
    private String rebate = "0";
    private String baseCurrencyAmount = "0.0";
    private String originalCurrencyAmount = "0.0";
    /**
     * The advance shown by this row; openDocumentDetail reads its order number, so it must be set
     * before that handler runs, or the call throws.
     */
    private Advance advance;

    private LinearLayout llTemplate;
    // 跳转单据详情的事件名
    private static final String XMLORDERNO = "业务单据详情";

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // No view-specific action happens on this read-only row; the click is only recorded for
        // analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openDocumentDetail(View view) {
        // Only message.obj is filled, with the order number. The editable holder also sends a
        // bundle with the line item number and arg1 = 1, so observers can tell the two senders
        // apart by arg1.
        Message message = new Message();
        message.obj = advance.getXmlOrderNo();
        // The event name is the constant below, so the observer must register under exactly the
        // same string to receive it.
        ObserverRegistry.getInstance().dispatch(AdvancePayShowViewHolder.XMLORDERNO, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private native void o(boolean show, View view);

    private native void r(int firstVisibility, int secondVisibility);

}
