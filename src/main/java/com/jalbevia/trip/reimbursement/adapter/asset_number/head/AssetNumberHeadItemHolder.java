/*
 * Holds one head row: a title showing the entity's code and a delete icon whose click reports the
 * bound entity and its position to a listener. bind stores the item and position before anything
 * else, so a later click always uses the values from the most recent bind.
 */
package com.jalbevia.trip.reimbursement.adapter.asset_number.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AssetNumberHeadItemHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

    public interface AssetNumberHeadDeleteListener {
        /**
         * Receives the position stored at bind time, so the receiver should check it against its
         * current list size.
         */
        void onDelete(MainEntity item, int position);
    }

    private TextView titleView;
    private ImageView deleteIcon;
    private MainEntity item;
    private int position;
    private AssetNumberHeadDeleteListener listener;

    public AssetNumberHeadItemHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        titleView = itemView.findViewById(R.id.tv_title);
        deleteIcon = itemView.findViewById(R.id.iv_delete);
    }

    public void bind(MainEntity item, int position) {
        this.item = item;
        this.position = position;
        // With a null item the title keeps its old text, and any click handler set by an earlier
        // bind stays attached.
        if (item == null) {
            return;
        }
        titleView.setText(item.getCode());
        deleteIcon.setOnClickListener(this);
    }

    public void setListener(AssetNumberHeadDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete){
            if (listener!=null){
                listener.onDelete(item,position);
            }
        }
        // Every click goes to the Sensors Data auto-track helper, whether or not a delete was
        // reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
