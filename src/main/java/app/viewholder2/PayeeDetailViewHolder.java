/*
 * Shows one payee's name, bank and card line, amount and refuse marker, and forwards taps to an
 * ItemBinder with the adapter position. bindPayee makes the row clickable only when the refuse
 * status is 1 or 2. For those statuses the marker shows unless the payee is marked as changed.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PayeeDetailBean;

import app.invoice.ItemBinder;
import app.util2.DecimalUtils;

public class PayeeDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView nameView;
    private final TextView amountView;
    private final TextView bankView;
    private final View refuseView;
    private ItemBinder listener;

    public PayeeDetailViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.user_name);
        amountView = itemView.findViewById(R.id.payee_amount);
        bankView = itemView.findViewById(R.id.bank_mode);
        refuseView = itemView.findViewById(R.id.refuseStatusTV);
        itemView.setOnClickListener(this);
    }

    public void bindPayee(PayeeDetailBean payee) {
        // A null payee leaves the row exactly as it was last bound.
        if (payee == null) {
            return;
        }

        String userName = payee.getUserName();
        // Names longer than 10 characters keep their first 6 and last 4; for example,
        // "ABCDEFGHIJKL" becomes "ABCDEF...IJKL".
        boolean tooLong = userName.length() > 10;
        if (tooLong) {
            userName = userName.substring(0, 6) + "..." + userName.substring(userName.length() - 4);
        }
        nameView.setText(userName);
        if (payee.getBankAndCard() != null) {
            bankView.setText(payee.getBankAndCard());
            bankView.setVisibility(View.VISIBLE);
        } else {
            bankView.setText("");
            bankView.setVisibility(View.GONE);
        }
        // Statuses 1 and 2 are handled alike. The click listener is reattached because any other
        // status clears it, so a recycled row becomes clickable again.
        if (payee.getRefuseStatus() == 1) {
            if (payee.isChange()) {
                refuseView.setVisibility(View.GONE);
            } else {
                refuseView.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(this);
        } else if (payee.getRefuseStatus() == 2) {
            if (payee.isChange()) {
                refuseView.setVisibility(View.GONE);
            } else {
                refuseView.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(this);
        } else {
            refuseView.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
        // The amount goes through DecimalUtils.formatMoney, as it does in the other money rows.
        String money = DecimalUtils.formatMoney(payee.getAmount());
        amountView.setText(money);

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Without a listener the tap is only tracked.
        if (listener != null) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
