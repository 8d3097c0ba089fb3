/*
 * Read-only twin of BillCountAdapter that puts the page label, subtotal and tax into a separate
 * show layout, with no click handling and no change listener.
 */
package com.jalbevia.trip.lnvoiceclip.adapter.edit_bill;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.BillCount;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

/**
 * 按发票区分的金额小计
 *
 */
public class BillCountShowAdapter extends BaseListAdapter<BillCount> {
    private Context context;
    public BillCountShowAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }


    @Override
    public void bindItem(ItemViewHolder holder, BillCount item, int position) {
        holder.setText2(R.id.tvPageCount,"第"+item.getPageNumber()+"页：");
        // The amounts are concatenated as they are, so a null value shows as the text "null".
        // Empty values are not replaced with "0" here.
        holder.setText2(R.id.tvSubTotal, item.getSubTotal() + "");
        holder.setText2(R.id.tvSubTax, item.getSubTax() + "");
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.lc_item_bill_count_show;
    }

}
