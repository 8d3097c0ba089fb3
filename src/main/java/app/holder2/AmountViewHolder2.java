/*
 * Shows one amount field and lets the user change it through AmountCNYDialog, which opens on a tap
 * anywhere on the row. A new amount is written back to the most recently bound bean, saved to the
 * shared AmountStore, and reported to itemClickListener, so the dialog must only fire after bindData
 * has set bean.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config2.AmountStore;
import listener.OnItemClickListener;
import app.base.BaseViewHolder2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import java.text.DecimalFormat;

public class AmountViewHolder2 extends BaseViewHolder2 implements View.OnClickListener {

    private OnItemClickListener itemClickListener;

    private TextView labelView;
    private TextView valueView;

    final AmountStore cnyHelper;
    private final AmountCNYDialog amountDialog;

    private ApplyDetailBean.DataBean.DtComponentListBean bean;

    public AmountViewHolder2(@NonNull View itemView) {
        super(itemView);

        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);

        itemView.setOnClickListener(this);

        cnyHelper = AmountStore.getInstance();
        amountDialog = new AmountCNYDialog(itemView.getContext());
        amountDialog.setListener(new AmountCNYDialog.AmountListener() {
            @Override
            public void onAmountConfirmed(double cny) {
                // Formats to two decimals with at least one integer digit, using DecimalFormat's
                // default half-even rounding, e.g. 2.5 gives 2.50 and 0.125 gives 0.12.
                DecimalFormat format = new DecimalFormat("##0.00");
                String sb = format.format(cny);

                bean.setValue(sb);
                bean.setData(sb);

                // The store keeps a float, so the amount is narrowed from double here.
                cnyHelper.setAmount(Double.valueOf(cny).floatValue());

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(4);
                }
            }
        });
    }

    @Override
    public void bindData(Object obj) {
        bean = (ApplyDetailBean.DataBean.DtComponentListBean) obj;

        labelView.setText(bean.getLabel());

        String value = bean.getValue();
        if (value != null && value.length() > 0) {
            valueView.setText(value);
        } else {
            valueView.setText("");
            valueView.setHint(bean.getPlaceholder());
        }
    }

    @Override
    public void onClick(View v) {
        amountDialog.show();
    }

    /**
     * Keeps the listener in itemClickListener and does not pass it on to the base holder.
     */
    @Override
    public void setListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
