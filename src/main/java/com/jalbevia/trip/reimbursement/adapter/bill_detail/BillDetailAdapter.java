/*
 * Shows Template entries as rows from item_bill_detail through the BaseListAdapter base class.
 * Each row's title comes from the template label, and its container gets a fixed white background
 * drawable.
 */
package com.jalbevia.trip.reimbursement.adapter.bill_detail;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

public class BillDetailAdapter extends BaseListAdapter<Template> {
    private final int viewType = 1;
    public BillDetailAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_bill_detail;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, 1, so all rows share the one layout returned
        // by getLayoutId.
        return viewType;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Template t, int position) {
        holder.setText(R.id.tv_bill_title, t.getLabel());
        ConstraintLayout constraintLayout = holder.findView(R.id.container_item);

        constraintLayout.setBackgroundResource(R.drawable.shape_bill_detail_white_small);
    }
}
