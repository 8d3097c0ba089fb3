/*
 * Shows one bank card entry with its bank name, card number and a default-card marker. Row taps
 * are reported with the binding adapter position to the ItemBinder given through
 * setItemClickListener.
 */
package app.reimburse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;

import app.invoice.ItemBinder;

public class BankCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView bankNameView;
    private final TextView cardNoView;
    private final View defaultView;
    private ItemBinder itemClickListener;

    public BankCardViewHolder(View itemView) {
        super(itemView);
        bankNameView = itemView.findViewById(R.id.bankNameTV);
        cardNoView = itemView.findViewById(R.id.backNumTV);
        defaultView = itemView.findViewById(R.id.isDefaultCard);
        itemView.setOnClickListener(this);
    }

    public void bind(ReimBankListBean entity) {
        bankNameView.setText(entity.getBankName());
        cardNoView.setText(entity.getCardNo());
        // Only the exact string "1" shows the marker, and null or any other value hides it.
        // Setting both states keeps a recycled row from showing a stale marker.
        if ("1".equals(entity.getIsDefault()))
            defaultView.setVisibility(View.VISIBLE);
        else
            defaultView.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A tap before a listener is set is passed only to the analytics helper.
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
