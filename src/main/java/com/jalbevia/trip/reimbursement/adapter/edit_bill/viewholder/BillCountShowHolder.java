/*
 * Display-only form holder for an amount-list field, pairing a Template with a
 * BillCountShowAdapter and the item_info_bill_count_show layout. Unlike BillCountHolder, it has no
 * path that writes values back into the FromBody.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill.viewholder;

import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_bill.BillCountShowAdapter;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

public class BillCountShowHolder extends BaseViewHolder<Template> {
    Template template;
    private BillCountShowAdapter adapter;
    private FromBody fromBody;
    private TextView valueView;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_info_bill_count_show;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindData(final Template template, final int position) {


    }

}
