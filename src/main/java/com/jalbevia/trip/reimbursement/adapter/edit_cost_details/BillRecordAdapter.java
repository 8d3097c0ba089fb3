/*
 * Binds bill items into item_record_bill_layout rows. Each bind writes the type name, starts a
 * Glide load into RoundedRecordImageTarget, which clears that name once the image arrives, and
 * attaches fresh click handlers. A tap on the delete view reports the item's id through
 * OnRecordClickListener. A tap on the whole row opens the detail editor through
 * OpenCostDetailListener.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

public class BillRecordAdapter extends BaseListAdapter<BillItemData> {


    /**
     * The context serves Glide, resource lookups in the image target and the Activity cast in
     * OpenCostDetailListener.
     */
    Context context;
    /**
     * These fields are overwritten on every bind, so they hold the views of whichever row was
     * bound last rather than any fixed row.
     */
    RecyclerView recyclerView;
    View itemView;


    public BillRecordAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_record_bill_layout;
    }

    @Override
    public void bindItem(ItemViewHolder holder, BillItemData item, int position) {
        recyclerView = holder.getView(R.id.recyclerView);
        itemView = holder.getConvertView();
        bindItemView(holder, item);

    }


    private void bindItemView(ItemViewHolder holder, BillItemData data) {

        holder.setText2(R.id.typeName, data.getInvoiceTypeName());
        // centerCrop is applied before the target receives the bitmap, so the rounded drawable is
        // built from the cropped image.
        Glide.with(context).asBitmap().load(data.getImageUrl()).centerCrop().into(new RoundedRecordImageTarget(this, holder.getImageView(R.id.img), holder.getImageView(R.id.delete), holder));
        // A new listener per bind captures this row's item, so a recycled view never reports a
        // previous item's id.
        holder.setOnClickListener(R.id.delete, new BillItemClickListener(data));
        holder.getConvertView().setOnClickListener(new OpenCostDetailListener(this, data));
    }

    /**
     * Stays null until setListener is called. While null, a delete tap is only tracked.
     */
    public OnRecordClickListener listener = null;

    public void setListener(OnRecordClickListener Listener) {
        listener = Listener;
    }

    public interface OnRecordClickListener {
        void onRecordClick(Object item, int type);
    }

    class BillItemClickListener implements View.OnClickListener {

        BillItemData item;

        public BillItemClickListener(BillItemData item) {
            this.item = item;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes the item's id rather than the item, with 3 as the type code, so receivers
                // must match on the id.
                listener.onRecordClick(item.getId(), 3);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }
}
