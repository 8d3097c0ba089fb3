/*
 * Shows one payee row with name, amount and bank card text, and, when built clickable, lets the
 * amount be edited through a currency dialog. A confirmed amount is formatted to two decimals for
 * display and stored into the bound PayeeBean, so bindPayee must run before any confirm.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import reimbursement.FeeInfo;
import app.util2.NumberUtils;

import java.text.DecimalFormat;

public class PayeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    final TextView nameView;
    final TextView amountView;
    final TextView bankView;
    final AmountCNYDialog amountDialog;
    final FeeInfo service;

    /**
     * The bound bean, changed in place by updateAmount.
     */
    PayeeBean payee;

    public PayeeViewHolder(View itemView , boolean clickable) {
        super(itemView);
        nameView =  itemView.findViewById(R.id.user_name);
        amountView =  itemView.findViewById(R.id.payee_amount);
        bankView =  itemView.findViewById(R.id.bank_mode);

        // The whole row gets the listener, but only taps on the amount view open the dialog, so
        // non-clickable holders only track the click.
        itemView.setOnClickListener(this);
        amountDialog = new AmountCNYDialog(itemView.getContext());
        service = FeeInfo.getInstance();
        //可点击时才允许修改收款金额
        if(clickable) {
            amountView.setOnClickListener(this);
        }

        amountDialog.setListener(amount -> updateAmount(amount));
    }

    private void updateAmount(double amount){
        // E.g. 88 shows as "88.00", while the bean keeps the unrounded double.
        String money = new DecimalFormat("##0.00").format(amount);

        amountView.setText(money);
        payee.setAmount(amount);
    }

    public void bindPayee(PayeeBean bean){
        this.payee = bean;

        nameView.setText(bean.getUserName());

        double amount = bean.getAmount();
        amountView.setText(NumberUtils.toFixedString(amount));

        // The bank line is hidden when there is no selected bank or it has no bank text.
        if(bean.getSelectBank() != null){
            if(bean.getSelectBank().getBankAndCard() == null){
                bankView.setVisibility(View.GONE);
            }else {
                bankView.setVisibility(View.VISIBLE);
                bankView.setText(bean.getSelectBank().getBankAndCard());
            }

        }else {
            bankView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.payee_amount){
            amountDialog.show();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
