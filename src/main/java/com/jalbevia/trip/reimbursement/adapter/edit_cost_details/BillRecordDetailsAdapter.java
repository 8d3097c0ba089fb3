/*
 * Binds bill items into item_record_details_layout rows. Each bind starts a Glide load into a
 * RoundedDetailImageTarget and wires the body layout to a DetailClickListener. That listener
 * passes the row's position to whatever was set through setDetailListener.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.BillItemData;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class BillRecordDetailsAdapter extends BaseListAdapter<BillItemData> {

    /**
     * DetailClickListener reads this without a null check, so set it before any row can be tapped.
     */
    OnItemClickListener detailListener;
    Context context;
    View itemView;
    RecyclerView recyclerView;

    public BillRecordDetailsAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_record_details_layout;
    }

    @Override
    public void bindItem(ItemViewHolder holder, BillItemData item, int position) {
        // Both fields are replaced on every bind and end up holding the views of the last bound
        // row.
        recyclerView = holder.getView(R.id.recyclerView);
        itemView = holder.getConvertView();
        bindDetailView(holder, item);


    }

    public void setDetailListener(OnItemClickListener DetailListener) {
        detailListener = DetailListener;
    }

    private void bindDetailView(ItemViewHolder holder, BillItemData data) {
        Glide.with(context).asBitmap()
                .load(data.getId())
                .centerCrop()
                .into(new RoundedDetailImageTarget(this, holder.getImageView(R.id.img), holder.getImageView(R.id.delete)));
        // The position is read once, at bind time. If rows move without a rebind, a tap reports
        // the position this row had when it was bound.
        holder.setOnClickListener(R.id.body_layout, new DetailClickListener(this, holder.getAdapterPosition(),holder));
    }
}
