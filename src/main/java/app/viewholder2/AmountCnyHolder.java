/*
 * Shows one form row with a label and a yuan amount. Tapping the row opens an amount dialog. The
 * confirmed amount is formatted to two decimals and written into the bound component bean's value
 * and data fields and into the value view. The dialog and its listener are built once per holder,
 * so a confirmation writes to whichever bean bindData stored last. bindData must therefore run
 * before the first tap.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.invoice.ItemBinder;
import app.trip.holder.OrderBaseViewHolder;
import app.user.AmountManager;

import java.text.DecimalFormat;

public class AmountCnyHolder extends OrderBaseViewHolder implements View.OnClickListener {


    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;

    private TextView label;
    private TextView value;
    final AmountManager amountHelper;
    private final AmountCNYDialog cnyDialog;
    private ItemBinder callback12;

    public AmountCnyHolder(View itemView) {
        super(itemView);
        label =  itemView.findViewById(R.id.label);
        value = itemView.findViewById(R.id.value);
        itemView.setOnClickListener(this);
        amountHelper = AmountManager.getInstance();
        cnyDialog = new AmountCNYDialog(itemView.getContext());
        cnyDialog.setListener(new AmountCNYDialog.AmountListener() {
            @Override
            public void onAmountConfirmed(double amount) {
                // The pattern has no grouping and forces two decimals and a leading zero: 1234.5
                // becomes "1234.50" and 0.5 becomes "0.50".
                DecimalFormat df = new DecimalFormat("##0.00");
                String amountStr = df.format(amount);
                componentBean.setValue(amountStr);
                componentBean.setData(amountStr);
                value.setText(amountStr);
            }
        });
    }
    @Override
    public void bindData(Object bean) {
        componentBean = (ApplyDetailBean.DataBean.DtComponentListBean) bean;
        label.setText(componentBean.getLabel());
        String content = componentBean.getValue();
        // A null or empty stored value falls back to the bean's placeholder, shown as a hint.
        if (content != null && content.length() > 0) {
            value.setText(content);
        } else {
            value.setHint(componentBean.getPlaceholder());
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        cnyDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setCallback(ItemBinder callback) {
        this.callback12 = callback;
    }
}
