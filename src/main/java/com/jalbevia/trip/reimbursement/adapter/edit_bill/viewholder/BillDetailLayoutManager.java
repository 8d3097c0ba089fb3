/*
 * Vertical LinearLayoutManager tied to a BillDetailViewHolder; it keeps the holder reference and
 * returns the superclass's default layout params unchanged.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill.viewholder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class BillDetailLayoutManager extends LinearLayoutManager {
    /**
     * Reference to the owning holder, fixed for the manager's lifetime.
     */
    final BillDetailViewHolder holder;

    BillDetailLayoutManager(BillDetailViewHolder holder, @NonNull Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {


        return super.generateDefaultLayoutParams();
    }
}
