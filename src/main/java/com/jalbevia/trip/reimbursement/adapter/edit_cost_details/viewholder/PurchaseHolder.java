/*
 * Edits the tax-inclusive payment amount of the purchase orders in a cost record and keeps the
 * per-order amounts consistent with it. Tapping llPostAllAmount calls v with a listener that
 * passes the submitted amount to applyPostAmount. Any other tapped view opens the purchase order
 * screen with request code 4117, unless a template 100027 exists for this context and the session
 * already holds loan items. distributeAmount splits a total over the order lines by their
 * wait-post amounts and records the last line it used in selectedPosition, which adjustAmounts
 * then tops up with any shortfall.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import app.reimburse.ReimburseSession;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import toast.ToastUtils2;

import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;

import java.util.List;

import app.reimbursement.purchase.EditablePurchaseAdapter;

/**
 * 采购报账  支付金额（含税 元）
 */
public class PurchaseHolder extends BaseViewHolder<Template> implements View.OnClickListener, EditablePurchaseAdapter.OnDataChangedListener {
    private LinearLayout postAllLayout;
    private TextView postAmountView;
    private TextView totalAmountView;
    private RecyclerView itemRecyclerView;
    private EditablePurchaseAdapter purchaseHelper;
    /**
     * -1 means no order line is chosen to absorb a difference; distributeAmount sets it, and
     * adjustAmounts returns early while it is -1.
     */
    private int selectedPosition = -1;
    boolean isEditable = false;
    Template template;

    @Override
    protected native void initView();

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void bindData(Template item, int position);

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.llPostAllAmount) {
            //支付金额（含税元）
            v(view.getContext(), amount -> applyPostAmount(amount));
        } else {
            //是否联合借款
            Template template = DataHelper.getInstance().getTemplate(100027, getContext().hashCode() + "");
            // This local template, looked up by id 100027 under this context's hash code, shadows
            // the field, and only whether it exists matters here.
            if (template != null) {
                List<LoanBillBean.DataDTO.ListDTO> loanItems = ReimburseSession.getInstance().getLoanItems();//保存借款核销已选择数据
                // With any loan item selected the screen is not opened, and a toast explains that
                // loan write-off and purchase entries can't share one cost record.
                if (loanItems != null && loanItems.size() > 0) {
                    ToastUtils2.show("在同一个费用记录中借款核销、采购报账不能同时填报；如有需要可通过新增多个费用记录分别填报");
                } else {
                    // The adapter's current lines and isEditable go to the screen, and its result
                    // returns with request code 4117.
                    ReimbursementNavigator.startPurchaseOrderForResult(((Activity) getContext()), purchaseHelper.items, isEditable, 4117);
                }
            } else {
                ReimbursementNavigator.startPurchaseOrderForResult(((Activity) getContext()), purchaseHelper.items, isEditable, 4117);
            }
        }
        // Every tap, whichever branch ran, is reported to Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void applyPostAmount(String amount) {
        postAmountView.setText(MoneyMath.formatAmount(amount));
        // Cleared before the new amount is applied, so no line from an earlier split is taken as
        // the last usable one.
        selectedPosition = -1;
        //1、更新当前支付金额
        s(amount);
        //2、更新所有的订单的支付金额
        onDataChanged();
    }

    /**
     * Each line's share is waitPost times totalText divided by needTmAmount, via MoneyMath, and
     * the shares are summed into the return value. Example: total "100", needTmAmount 100 and
     * lines waiting 30 and 70 get 30.0 and 70.0, returning 100. A line waiting 0 gets "0.0" and is
     * never picked for selectedPosition. isInludeTax chooses whether paymentAmountIncludeTax or
     * invoiceVerifyAmountTax receives the share.
     */
    private double distributeAmount(String totalText, List<OrderDetailsData.DataDTO.ListDTO> items, double needTmAmount, boolean isInludeTax) {
        double total = 0d;
        for (int i = 0; i < items.size(); i++) {

            OrderDetailsData.DataDTO.ListDTO bean = items.get(i);
            //待过账金额(元)
            String waitPostStr = bean.getWaitPostMoney();
            // Every line's waitPostMoney must be a numeric string, as Double.parseDouble throws on
            // null or other text.
            double waitPost = Double.parseDouble(waitPostStr);
            Double d = 0d;
            if (waitPost != 0d) {
                //可以分配的
                selectedPosition = i;
                //金额分配
                d = MoneyMath.multiplyStr(waitPostStr, totalText).doubleValue();
                d = MoneyMath.divideStr(d + "", needTmAmount + "");
                total = MoneyMath.add2(total, d);
            }
            if (isInludeTax) {
                //支付金额（含税元）
                bean.setPaymentAmountIncludeTax(d.toString());
            } else {
                //采购订单发票核实金额人民币（元）
                bean.setInvoiceVerifyAmountTax(d.toString());
            }
        }
        return total;
    }

    /**
     * 求和所有采购订单未过账金额(元)
     */
    private double sumWaitPostMoney(List<OrderDetailsData.DataDTO.ListDTO> items) {
        // A null or empty list sums to 0.
        Double waitPost = 0d;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                OrderDetailsData.DataDTO.ListDTO bean = items.get(i);
                waitPost = MoneyMath.addStr(waitPost + "", bean.getWaitPostMoney());
            }
        }
        return waitPost;
    }

    /**
     * 把差额补到最后一个可分配的采购单明细行
     */
    private void adjustAmounts(List<OrderDetailsData.DataDTO.ListDTO> items,
                               double currentPayment, double targetPayment,
                               double targetAmount, double currentAmount) {
        // Needs an earlier distributeAmount, so selectedPosition names the last line with a
        // non-zero wait-post amount; with no such line there is nothing to adjust.
        if (selectedPosition == -1) return;

        // 调整支付金额
        if (currentPayment < targetPayment) {
            // Only a shortfall is added. Example: target 100 and current 99.99 add 0.01 to the
            // chosen line's payment amount, while an excess is left as it is.
            double delta = MoneyMath.subtractStr(targetPayment + "", currentPayment + "");
            OrderDetailsData.DataDTO.ListDTO bean = items.get(selectedPosition);
            if (Double.parseDouble(bean.getWaitPostMoney()) != 0d) {
                bean.setPaymentAmountIncludeTax(
                        MoneyMath.addStr(bean.getPaymentAmountIncludeTax(), delta + "").doubleValue() + ""
                );
            }
        }

        // 调整发票金额
        if (currentAmount < targetAmount) {
            // The invoice amount is adjusted the same way, independently of the payment amount.
            double delta = MoneyMath.subtractStr(targetAmount + "", currentAmount + "");
            OrderDetailsData.DataDTO.ListDTO bean = items.get(selectedPosition);
            if (Double.parseDouble(bean.getWaitPostMoney()) != 0d) {
                bean.setInvoiceVerifyAmountTax(
                        MoneyMath.addStr(bean.getInvoiceVerifyAmountTax(), delta + "").doubleValue() + ""
                );
            }
        }
    }

    private void setPurchaseAmountForAll(String amount, List<OrderDetailsData.DataDTO.ListDTO> items) {
        for (int i = 0; i < items.size(); i++) {
            OrderDetailsData.DataDTO.ListDTO bean = items.get(i);
            // Null lines are skipped, and every other line gets the same amount string.
            if (bean != null) {
                bean.setPurchasePaymentAmountWithTax(amount);
            }
        }
    }

    private native void s(String fixedStr);

    @Override
    public native void onDataChanged();

    /**
     * 更新支付金额（含税元）
     */
    private native void v(Context context, RTSAmountCNYDialog.OnTextSubmitListener listener);

    /**
     * 金额输入弹窗
     */
    private native void w(Context context, RTSAmountCNYDialog.OnTextSubmitListener listener, int maxLen, int type);

}
