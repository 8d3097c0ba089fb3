/*
 * Shows a labelled amount field and lets the user change it through an AmountCNYDialog opened by
 * tapping the row. The dialog's callback formats the chosen number to two decimals and writes that
 * text into the component's value and data and into the view.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.base.BaseViewHolder2;
import listener.OnItemClickListener;
import app.config2.AmountStore;

import java.text.DecimalFormat;

public class AmountViewHolder extends BaseViewHolder2 implements View.OnClickListener {
    private TextView labelView, valueView;
    private OnItemClickListener listener;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    final AmountStore helper;
    private final AmountCNYDialog dialog;

    public AmountViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);
        itemView.setOnClickListener(this);
        helper = AmountStore.getInstance();
        dialog = new AmountCNYDialog(itemView.getContext());
        // Registered once per holder, this reads the component field when it fires, so it always
        // edits the component of the most recent bind; 12.5 is stored as "12.50".
        dialog.setListener(newAmount -> {
            DecimalFormat format = new DecimalFormat("##0.00");
            String amountText = format.format(newAmount);
            component.setValue(amountText);
            component.setData(amountText);
            valueView.setText(amountText);
        });
    }

    @Override
    public void bind(Object obj) {
        component = (ApplyDetailBean.DataBean.DtComponentListBean) obj;
        labelView.setText(component.getLabel());
        String value = component.getValue();
        // An empty or null value clears any text set by an earlier bind on this view and sets
        // the placeholder hint.
        if (value == null || value.length() <= 0) {
            valueView.setText("");
            valueView.setHint(component.getPlaceholder());
        } else {
            valueView.setText(value);
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
