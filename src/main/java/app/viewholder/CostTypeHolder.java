/*
 * Binds one cost type entry: its text, plus a divider shown only on the first row. The click
 * listener sits on the name text rather than the whole item, so only taps on that text reach the
 * ItemBinder, with the adapter position, before being tracked.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;

import app.invoice.ItemBinder;

public class CostTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView nameView;
    private final View dividerView;
    private ItemBinder itemClickListener;

    public CostTypeHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.cost_type_name);
        nameView.setOnClickListener(this);
        dividerView = itemView.findViewById(R.id.divider);
    }

    public void bind(CostTypeBean.DataBean.OrgdicListBean orgdicListBean) {
        // Position 0 shows the divider and every other position hides it with GONE. Both branches
        // are needed because a recycled holder keeps the visibility left by its previous row.
        if (getBindingAdapterPosition() == 0) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
        nameView.setText(orgdicListBean.getData());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
