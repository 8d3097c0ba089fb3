/*
 * Holds a RecyclerView row with a name label and a check mark for an actor entry. A tap anywhere
 * on the row is passed to the ItemBinder set through setListener, together with the row's adapter
 * position, and is then reported to the analytics SDK. Taps before a listener is set are only
 * reported.
 */
package app.reimbursement.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.RTSActorListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActorItemHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    final TextView nameView;
    final CheckedTextView checkView;
    ItemBinder listener;

    public native void n(RTSActorListBean bean, boolean selected,int count);

    /**
     * The holder itself is the row's click listener, so clicks on any part of the row reach
     * onClick.
     */
    public ActorItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        nameView = (TextView) itemView.findViewById(R.id.name);
        checkView = (CheckedTextView) itemView.findViewById(R.id.tv_check_user_id);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition gives NO_POSITION while the row's position is pending an adapter
            // update, so the binder may receive that value.
            listener.bindView(v, this.getAdapterPosition());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
