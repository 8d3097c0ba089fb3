package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.R;

/**
 * Single hint line. bind picks one of two string resources, and the text never comes from item
 * data.
 */
public class PaymentHintViewHolder extends RecyclerView.ViewHolder {
    private final TextView infoView;

    public PaymentHintViewHolder(View view) {
        super(view);
        // The view id is taken from cn.udesk.R, while the strings in bind come from
        // com.jalbevia.trip.R.
        infoView = view.findViewById(R.id.info);
    }

    public void bind(boolean isPayment) {
        if (isPayment) {
            infoView.setText(itemView.getContext().getString(com.jalbevia.trip.R.string.label_order_payment));
        } else {
            infoView.setText(itemView.getContext().getString(com.jalbevia.trip.R.string.label_relation_hint));
        }
    }
}
