/*
 * Shows one amount field of a form component: binding fills the label and either the stored value
 * or a placeholder hint, and tapping the row opens a currency amount dialog. When the dialog
 * confirms, the amount is formatted to two decimals and written back into the bound component as
 * both value and data, then handed to the shared AmountManager as an advance deduction before the
 * adapter is notified. The component field is set by bindData and read by the dialog listener, so
 * a bind has to happen before the dialog can confirm.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.trip.holder.OrderBaseViewHolder;
import app.invoice.ItemBinder;
import app.user.AmountManager;

import java.text.DecimalFormat;

/**
 * 金额项
 */

public class AmountViewHolder2 extends OrderBaseViewHolder implements View.OnClickListener {

    private TextView valueView;
    private TextView labelView;
    private final AmountCNYDialog amountDialog;
    private ItemBinder listener2;
    /**
     * Taken from the singleton once, so a deduction set here is seen by anything else reading the
     * same AmountManager.
     */
    final AmountManager helper;
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public AmountViewHolder2(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);

        itemView.setOnClickListener(this);

        helper = AmountManager.getInstance();
        amountDialog = new AmountCNYDialog(itemView.getContext());

        amountDialog.setListener(new AmountCNYDialog.AmountListener() {
            @Override
            public void onAmountConfirmed(double amount) {
                // The pattern keeps at least one integer digit and exactly two decimals with no
                // grouping, e.g. 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
                String us = new DecimalFormat("##0.00").format(amount);
                component.setValue(us);
                component.setData(us);
                // The raw double, not the formatted string, is passed on, narrowed to float.
                helper.setAdvanceDeduction(Double.valueOf(amount).floatValue());
                if (adapter != null) {
                    // A fixed position 4 is passed to the adapter, not this holder's own position.
                    adapter.onPositionSelected(4);
                }
            }
        });
    }


    @Override
    public void bindData(Object data) {
        component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        labelView.setText(component.getLabel());
        String value = component.getValue();
        // A null or empty value shows the component placeholder as the hint instead.
        if (value != null && value.length() > 0) {
            valueView.setText(value);
        } else {
            valueView.setHint(component.getPlaceholder());
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        amountDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setCallback(ItemBinder callback) {
        listener2 = callback;
    }
}
