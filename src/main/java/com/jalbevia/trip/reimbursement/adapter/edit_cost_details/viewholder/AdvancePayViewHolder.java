/*
 * Renders an editable advance-payment row: a user attaches at most one advance, edits its total,
 * balance, exchange rate and rebate through amount dialogs, or deletes it. Each edit handler
 * stores the value as a string field, updates its TextView and then calls N(), so every change
 * goes through the same follow-up step. Adding an advance is refused when the cost already has
 * loan write-off items and the pre-pay template is registered for this screen. Deleting resets
 * every field to its initial value and clears the form body. Opening the document detail
 * broadcasts the order number and line item number through ObserverRegistry.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import app.reimburse.ReimburseSession;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.bean.Advance;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import toast.ToastUtils2;

import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;

import java.util.List;

import app.util2.ObserverRegistry;

/**
 * @description: 预付款明细 可修改
 */
public class AdvancePayViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {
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

    private String totalAmount = "0.00";
    private String balanceAmount = "0.00";
    private String deductAmount = "0.00";

    /**
     * The reset in deleteAdvance writes back these same defaults, so the two must be kept in step.
     */
    private String rate = "1";
    private String rebate = "0";
    private String baseCurrencyAmount = "0.0";
    private String originalCurrencyAmount = "0.0";
    private Advance advance;

    /**
     * Template component id looked up in DataHelper; its presence for this screen turns on the
     * loan-versus-advance conflict check.
     */
    private static final int TEMPLATE_PRE_PAY = 100027;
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
    public void onClick(View v) {
        // Only the add button has a branch; any other view id just falls through to the analytics
        // call.
        int id = v.getId();
        if (id == R.id.ivAdd) {
            if (advance == null) {
                // The template is keyed by the hash code of the current context as a string, so
                // the check is scoped to this screen instance.
                if (DataHelper.getInstance().getTemplate(TEMPLATE_PRE_PAY, getContext().hashCode() + "") != null) {
                    List<LoanBillBean.DataDTO.ListDTO> items = ReimburseSession.getInstance().getLoanItems();
                    // With loan items already in the session, both write-off kinds would end up in
                    // one cost record, so the user is told to split them into separate records.
                    if (items != null && items.size() > 0) {
                        ToastUtils2.show("在同一个费用记录中借款核销、预付款核销不能同时填报；如有需要可通过新增多个费用记录分别填报");
                    } else {
                        // The context is cast to Activity to start the picker for a result; a
                        // holder bound with a non-Activity context would throw here.
                        ReimbursementNavigator.startAdvancePaymentForResult((Activity) getContext(), fromBody);
                    }
                } else {
                    // Without the pre-pay template on this screen there is no conflict check and
                    // the picker opens directly.
                    ReimbursementNavigator.startAdvancePaymentForResult((Activity) getContext(), fromBody);
                }
            } else {
                // An advance is already attached, so a second one is refused.
                ToastUtils2.show("最多添加1条预付款单");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void deleteAdvance(View view) {
        // Clearing advance is what lets the add button open the picker again.
        advance = null;
        totalAmount = "0.00";
        balanceAmount = "0.00";
        deductAmount = "0.00";
        rate = "1";
        rebate = "0";
        baseCurrencyAmount = "0.0";
        originalCurrencyAmount = "0.0";
        // Both value and valueData are emptied so the saved form no longer carries the removed
        // advance.
        template.getFromBody().setValueData("");
        template.getFromBody().setValue("");
        // The swipe menu is closed before the layout changes, so the row does not stay open on the
        // now-empty layout.
        swipeMenuLayout.smoothClose();
        // 0 is View.VISIBLE and 8 is View.GONE, the visibility pair passed for the empty state.
        R(0, 8);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBalanceChanged(String event, Message message) {
        // message.obj must be non-null, and advance must already be set, or the update throws; an
        // empty string is ignored.
        String msg = message.obj.toString();
        if (!TextUtils.isEmpty(msg)) {
            tvBalance.setText(msg);
            // The balance is written to the view, to the Advance bean and to the local field, so
            // all three agree before N() runs.
            advance.setAdvanceBalance(msg);
            balanceAmount = msg;
            N();
        }
    }

    private void onTotalAmountEntered(double amount) {
        // Concatenation gives the double's own text, e.g. 1200.5 becomes "1200.5" and 500 becomes
        // "500.0".
        totalAmount = "" + amount;
        tvTotalAmount.setText(MoneyMath.formatAmount("" + totalAmount));
        // Original-currency amount is total minus deduction; with the default deductAmount "0.00",
        // a total of 1200.5 yields "1200.5".
        double d = MoneyMath.subtract2(Double.parseDouble(totalAmount), Double.parseDouble(deductAmount)).doubleValue();
        originalCurrencyAmount = "" + d;
        tvOriginalCurrencyAmount.setText(MoneyMath.formatAmount(originalCurrencyAmount));
        N();
    }

    @SensorsDataInstrumented
    private void showTotalAmountDialog(View view) {
        O(getContext(), v -> onTotalAmountEntered(v));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBalanceEntered(double v) {
        balanceAmount = "" + v;
        // The pattern groups thousands and keeps two decimals, so 1234.5 would show as 1,234.50.
        tvBalanceAmount.setText(MoneyMath.formatWithPattern("" + v, "###,##0.00"));
        N();
    }

    @SensorsDataInstrumented
    private void showBalanceDialog(View view) {
        O(getContext(), v -> onBalanceEntered(v));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRateEntered(String v) {
        // The rate arrives as text and is stored and shown unchanged, with no parsing.
        rate = "" + v;
        tvExchangeRate.setText("" + v);
        N();
    }

    @SensorsDataInstrumented
    private void showRateDialog(View view) {
        // The text dialog is opened with limit 15 and scale 2.
        Q(getContext(), v -> onRateEntered(v), 15, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRebateEntered(double v) {
        rebate = "" + v;
        // Shown with a percent sign, so 5.0 is displayed as 5.0%.
        tvRebate.setText(v + "%");
        N();
    }

    @SensorsDataInstrumented
    private void showRebateDialog(View view) {
        // The amount dialog is opened with limit 2 and scale 3.
        P(getContext(), v -> onRebateEntered(v), 2, 3);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openDocumentDetail(View view) {
        Message message = new Message();
        message.obj = advance.getXmlOrderNo();
        Bundle bundle = new Bundle();
        bundle.putString("XmlOrderNo", advance.getXmlOrderNo());
        bundle.putString("lineItemNum", advance.getLineItemNum());
        message.setData(bundle);
        // arg1 = 1 together with the bundle marks this as the editable row's request.
        message.arg1 = 1;
        ObserverRegistry.getInstance().dispatch(AdvancePayViewHolder.XMLORDERNO, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private native void A(boolean show, View view);

    private native void M();

    private native void N();

    private native void O(Context context, RTSAmountCNYDialog.OnAmountSubmitListener listener);

    private native void P(Context context, RTSAmountCNYDialog.OnAmountSubmitListener listener, int limit, int scale);

    private native void Q(Context context, RTSAmountCNYDialog.OnTextSubmitListener listener, int limit, int scale);

    private native void R(int firstVisibility, int secondVisibility);
}
