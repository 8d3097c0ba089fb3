/*
 * Binds one payee row: name, optional bank line, amount and a refuse marker. Row taps are
 * forwarded, with the adapter position, to the listener set through setListener.
 */
package app.holder2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PayeeDetailBean;

import app.common.MoneyFormatter;
import listener.OnItemClickListener;

public class PayeeViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClickListener listener;

    private final TextView nameView;
    private final TextView bankView;
    private final TextView amountView;
    private final View refuseView;

    public PayeeViewHolder2(@NonNull View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.user_name);
        amountView = itemView.findViewById(R.id.payee_amount);
        bankView = itemView.findViewById(R.id.bank_mode);
        refuseView = itemView.findViewById(R.id.refuseStatusTV);

        itemView.setOnClickListener(this);
    }

    public void bindData(PayeeDetailBean bean) {
        // A null bean leaves the row showing whatever it was last bound to.
        if (bean == null) {
            return;
        }

        String userName = bean.getUserName();
        // Names over 10 characters keep the first 6 and the last 4 around an ellipsis, e.g.
        // ABCDEFGHIJKL becomes ABCDEF...IJKL. A null name throws here.
        if (userName.length() > 10) {
            userName = userName.substring(0, 6) + "..." + userName.substring(userName.length() - 4);
        }
        nameView.setText(userName);
        if (bean.getBankAndCard() != null) {
            bankView.setText(bean.getBankAndCard());
            bankView.setVisibility(View.VISIBLE);
        } else {
            bankView.setText("");
            bankView.setVisibility(View.GONE);
        }
        // Status 1 and status 2 behave the same: the refuse marker shows unless the payee is
        // marked changed, and the row stays clickable. Any other status hides the marker and
        // removes the click listener, which is why both branches set it again for reused rows.
        if(bean.getRefuseStatus() == 1){
            if(bean.isChange()){
                refuseView.setVisibility(View.GONE);
            }else{
                refuseView.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(this);
        }else if(bean.getRefuseStatus() == 2){
            if(bean.isChange()){
                refuseView.setVisibility(View.GONE);
            }else{
                refuseView.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(this);
        }else{
            refuseView.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
        String amount = MoneyFormatter.format(bean.getAmount());
        amountView.setText(amount);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, getBindingAdapterPosition());
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
