/*
 * Binds a plain address row with its short and detailed text, and forwards row clicks to the
 * listener with the adapter position read at click time.
 */
package app.didi.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;

import app.invoice.ItemBinder;

public class SimpleAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    TextView shortAddressView, detailView;
    private ItemBinder listener;

    public SimpleAddressViewHolder(View v) {
        super(v);
        shortAddressView = v.findViewById(R.id.tv_address);
        detailView = v.findViewById(R.id.tv_address_detail);
        v.setOnClickListener(this);
    }

    public void bind(DidiAddressBean address) {
        // A null address leaves the texts from the previous binding on screen.
        if (address == null) {
            return;
        }
        shortAddressView.setText(address.getShortAddress());
        detailView.setText(address.getDetailsAddress());
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
