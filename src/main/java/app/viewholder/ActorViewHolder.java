/*
 * Displays one selectable person row in a RecyclerView list. bind writes the owner name and the
 * check state. A tap anywhere on the row sends the view and its adapter position to an optional
 * ItemBinder, and the tap is then reported to Sensors analytics.
 */
package app.viewholder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ActorListBean;

import app.invoice.ItemBinder;

public class ActorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TextView nameView;
    final CheckedTextView checkBox;
    /**
     * Optional; while it is null, taps are only tracked.
     */
    ItemBinder listener;

    public ActorViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        nameView = itemView.findViewById(R.id.name);
        checkBox = itemView.findViewById(R.id.tv_check_user_id);
    }

    public void bind(ActorListBean actorListBean, boolean checked) {
        nameView.setText(actorListBean.getTaskOwnerName());
        // Ties the name's enabled state to the check state, so an unchecked row shows a disabled
        // name.
        nameView.setEnabled(checked);
        checkBox.setChecked(checked);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null)
            listener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
