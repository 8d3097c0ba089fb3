/*
 * Shows one payee's name, amount and bank/card line; when built with amountEditable, a tap on the
 * amount opens an AmountCNYDialog whose result is shown and stored back into the PayeeBean.
 * setPayee must run before any dialog result, since updateAmount writes to the stored payee.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.config2.ApplyDetailManager;
import app.common.MoneyFormatter;

import java.text.DecimalFormat;

public class PayeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TextView nameView, amountView, bankView;
    final AmountCNYDialog dialog;
    final ApplyDetailManager helper;
    PayeeBean payee;

    public PayeeViewHolder(View itemView, boolean amountEditable) {
        super(itemView);
        nameView = itemView.findViewById(R.id.user_name);
        amountView = itemView.findViewById(R.id.payee_amount);
        bankView = itemView.findViewById(R.id.bank_mode);
        // The whole row gets this listener too, but onClick only opens the dialog for the amount
        // view's id.
        itemView.setOnClickListener(this);
        dialog = new AmountCNYDialog(itemView.getContext());
        helper = ApplyDetailManager.getInstance();
        // Without amountEditable the amount view has no listener, so the dialog cannot be opened.
        if (amountEditable) {
            amountView.setOnClickListener(this);
        }
        dialog.setListener(amount -> updateAmount(amount));
    }

    /**
     * Formats to two decimals for display, e.g. 3 shows as 3.00, while the bean keeps the
     * unrounded double.
     */
    private void updateAmount(double newAmount) {
        DecimalFormat format = new DecimalFormat("##0.00");
        String amountText = format.format(newAmount);
        amountView.setText(amountText);
        payee.setAmount(newAmount);
    }

    public void setPayee(PayeeBean payee) {
        this.payee = payee;
        nameView.setText(payee.getUserName());
        double amount = payee.getAmount();
        amountView.setText(MoneyFormatter.format(amount));
        // The bank line is hidden when there is no selected bank or its bankAndCard text is null;
        // an empty string still shows the view.
        if (payee.getSelectBank() != null) {
            if (payee.getSelectBank().getBankAndCard() == null) {
                bankView.setVisibility(View.GONE);
            } else {
                bankView.setVisibility(View.VISIBLE);
                bankView.setText(payee.getSelectBank().getBankAndCard());
            }
        } else {
            bankView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.payee_amount) {
            dialog.show();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
