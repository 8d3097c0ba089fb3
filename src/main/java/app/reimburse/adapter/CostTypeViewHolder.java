/*
 * Displays one cost type as a label with a check mark. The adapter supplies the checked state on
 * each bind, and row taps go with the binding adapter position to the ItemBinder given through
 * setItemClickListener.
 */
package app.reimburse.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

import app.invoice.ItemBinder;

public class CostTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final CheckedTextView checkBox;
    final TextView deptNameView;
    private ItemBinder itemClickListener;

    public CostTypeViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        checkBox = itemView.findViewById(R.id.tv_check_user_id);
        deptNameView = itemView.findViewById(R.id.dep_name);
    }

    public void bind(ApplyCommonBean.DataBean.ListBean entity, boolean checked) {
        deptNameView.setText(entity.getCostTypeDesc());
        // The holder keeps no selection of its own, so the check mark changes only when the
        // adapter binds again with a new checked value.
        checkBox.setChecked(checked);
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
}
