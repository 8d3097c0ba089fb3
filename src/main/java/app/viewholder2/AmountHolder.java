/*
 * Shows a component's label next to the personal total that AmountManager computes. If the bean
 * already holds a parseable value equal to that total, the total is shown through formatMoney and
 * the bean is left as it is. If the stored value cannot be parsed, it is shown unchanged. In every
 * other case the new two-decimal total is written into both the value and the data of the bean,
 * then shown through the label_amount string.
 */
package app.viewholder2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import java.text.DecimalFormat;

import app.trip.holder.OrderBaseViewHolder;
import app.user.AmountManager;
import app.util2.DecimalUtils;

/**
 * Holder showing the total amount of the application.
 */
public class AmountHolder extends OrderBaseViewHolder {
    private final TextView amountView, labelView;

    public AmountHolder(View itemView) {
        super(itemView);
        amountView = itemView.findViewById(R.id.amount);
        labelView = itemView.findViewById(cn.udesk.R.id.title);
    }

    @Override
    public void bindData(Object data) {
        DtComponentListBean bean = (DtComponentListBean) data;
        labelView.setText(bean.getLabel());

        AmountManager amountManager = AmountManager.getInstance();
        double amount = amountManager.calculatePersonalTotal();
        // At least one integer digit and exactly two decimals: 12.5 becomes "12.50" and 0.456
        // becomes "0.46".
        DecimalFormat format = new DecimalFormat("##0.00");
        String value = format.format(amount);

        String orgValue = bean.getValue();
        if (!TextUtils.isEmpty(orgValue) && orgValue.length() > 0) {
            try {
                double oldValue = Double.parseDouble(orgValue);
                if (DecimalUtils.isEqual(amount, oldValue)) {
                    amountView.setText(DecimalUtils.formatMoney(String.valueOf(amount)));
                    return;
                }
            } catch (Exception e) {
                amountView.setText(orgValue);
                return;
            }
        }

        bean.setValue(value);
        bean.setData(value);
        amountView.setText(String.format(itemView.getContext()
                .getString(R.string.label_amount), value));
    }
}
