/*
 * Read-only counterpart of BillCountAdapter that uses the same item_bill_count layout for each
 * BillCount. It has no listener or edit path, so it only displays amounts.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.BillCount;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

/**
 * 金额信息展示adapter
 */
public class BillCountShowAdapter extends BaseListAdapter<BillCount> {
    /**
     * Kept alongside the inflater, which the base class receives when this adapter is constructed.
     */
    private Context context;

    public BillCountShowAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_bill_count;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final BillCount item, final int position) {


    }


}
