/*
 * Renders invoice-application history rows through BaseQuickAdapter, which inflates the layout
 * passed to super and calls convert for each item. convert fills the date, the mail info, the
 * amount, a status label whose text and colour depend on a string status code, and the application
 * number. It also registers the mail-info text as a child click target, which the owning screen
 * handles through the adapter's child-click listener.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.daltaza.fkb.saas.android.bean.BillHistoryBean;

import app.util2.DecimalUtils;

public class BillCenterHistoryListAdapter extends BaseQuickAdapter<BillHistoryBean.DataBean.ListBean, BaseViewHolder> {
    public BillCenterHistoryListAdapter() {
        super(R.layout.item_apply_bill_center_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillHistoryBean.DataBean.ListBean bean) {
        helper.setText(R.id.tv_bill_date, bean.getMakeOutInvoiceDateStr()).
                setText(R.id.tv_bill_post_number, bean.getMailInfo());
        final TextView tvType = helper.getView(R.id.tv_post_type);
        final TextView tvPrice = helper.getView(R.id.tv_bill_price);
        final TextView apply_bill_no = helper.getView(R.id.tv_bill_order_number);
        LinearLayout llPrice = helper.getView(R.id.linear_price);
        // A null or empty total hides the whole price row instead of showing a blank amount, and
        // any other value is formatted by DecimalUtils.formatMoney.
        if (!TextUtils.isEmpty(bean.getTotal())) {
            tvPrice.setText(DecimalUtils.formatMoney(bean.getTotal()));
            llPrice.setVisibility(View.VISIBLE);
        } else {
            llPrice.setVisibility(View.GONE);
        }
        final LinearLayout linearInvoiceNo = (RoundLinearLayout)helper.getView(R.id.linear_invoice_view_gone);
        // The codes "1", "2" and "3" each pick their own label and colour, and every other code
        // falls to the reject label; only "3" shows the invoice-number block. The status must not
        // be null, because a switch on a null String throws NullPointerException.
        switch (bean.getMakeOutInvoiceStatus()) {
            case "1":
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8620));
                tvType.setText(mContext.getString(R.string.str_wait_bill));
                linearInvoiceNo.setVisibility(View.GONE);
                break;
            case "2":
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_21c448));
                tvType.setText(mContext.getString(R.string.str_already_bill));
                linearInvoiceNo.setVisibility(View.GONE);
                break;
            case "3":
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_21c448));
                tvType.setText(mContext.getString(R.string.str_already_post));
                linearInvoiceNo.setVisibility(View.VISIBLE);
                break;
            default:
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4f4f));
                tvType.setText(mContext.getString(R.string.str_bill_reject));
                linearInvoiceNo.setVisibility(View.GONE);
                break;
        }
        // Registered on every bind, so recycled rows keep the child click target.
        helper.addOnClickListener(R.id.tv_bill_post_number);
        if (!TextUtils.isEmpty(bean.getApplyBillNo())) {
            apply_bill_no.setText(String.format("%s  %s", mContext.getString(R.string.str_bill_apply_number), bean.getApplyBillNo()));
        } else {
            // Writing empty text clears an application number left over from a recycled row.
            apply_bill_no.setText("");
        }
    }
}
