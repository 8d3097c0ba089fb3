/*
 * Binds one saved address row whose look depends on the addressType fixed at construction. For
 * type 1, an isEdit value of "1" picks the editable home icon and the modify button; any other
 * value shows the locked icon, the lock mark and the hint. Other types show the office icon with
 * all edit controls hidden. Clicks go to the listener with the holder's adapter position.
 */
package app.didi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;

import app.invoice.ItemBinder;

public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView addressView, detailView, hintView;
    private int addressType;
    private ImageView leftIcon, modifyIcon, unmodifyIcon;
    private ItemBinder listener;

    public AddressViewHolder(View v, int addressType) {
        super(v);
        addressView = v.findViewById(R.id.tv_address);
        detailView = v.findViewById(R.id.tv_address_detail);
        hintView = v.findViewById(R.id.tv_unmodify_hint);
        leftIcon = v.findViewById(R.id.iv_left);
        modifyIcon = v.findViewById(R.id.iv_modify);
        unmodifyIcon = v.findViewById(R.id.iv_unModify);
        this.addressType = addressType;
        // The root view, the modify icon and the row itself all send clicks to the same listener
        // with the same position; the listener tells them apart by view id.
        v.findViewById(R.id.root_view).setOnClickListener(this);
        modifyIcon.setOnClickListener(this);
        v.setOnClickListener(this);
    }

    public void bind(DidiAddressBean address) {
        addressView.setText(address.getShortAddress());
        detailView.setText(address.getDetailsAddress());

        if (addressType == 1) {
            if ("1".equals(address.getIsEdit())) {
                leftIcon.setImageResource(R.drawable.sgcc_icon_didi_home);
            } else {
                leftIcon.setImageResource(R.drawable.sgcc_icon_didi_home_unmodify);
            }

            modifyIcon.setVisibility("1".equals(address.getIsEdit()) ? View.VISIBLE : View.GONE);
            unmodifyIcon.setVisibility("1".equals(address.getIsEdit()) ? View.GONE : View.VISIBLE);
            hintView.setVisibility("1".equals(address.getIsEdit()) ? View.GONE : View.VISIBLE);
            hintView.setText(address.getAddressHint());
        } else {
            // Every view the type 1 branch touches is reset here too, so a recycled holder shows
            // no leftover hint, text or icons.
            leftIcon.setImageResource(R.drawable.sgcc_icon_didi_office);
            modifyIcon.setVisibility(View.GONE);
            unmodifyIcon.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            hintView.setText("");
        }
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Until setListener is called, clicks are only tracked and not forwarded.
        if (listener != null) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
