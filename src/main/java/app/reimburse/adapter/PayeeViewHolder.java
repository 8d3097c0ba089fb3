/*
 * Shows one payee's user name and passes taps on that name, with the binding adapter position, to
 * an ItemBinder.
 */
package app.reimburse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;

import app.invoice.ItemBinder;

public class PayeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView cityView;
    /**
     * Package-visible and given no listener here, so any delete action must be wired by the code
     * that creates the holder.
     */
    final View deleteView;
    ItemBinder itemClickListener;

    public PayeeViewHolder(View itemView) {
        super(itemView);
        cityView = itemView.findViewById(R.id.city_tv);
        // Only the name view is clickable, so taps elsewhere on the row are not passed on.
        cityView.setOnClickListener(this);
        deleteView = itemView.findViewById(R.id.delete_iv);
        // Set once here, and bind never changes the selected state.
        cityView.setSelected(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bind(PayeeListBean.DataBean.ListBean data) {
        cityView.setText(data.getUserName());
    }
}
