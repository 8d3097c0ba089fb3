/*
 * Form holder for the amount-list field of a Template, backed by a BillCountAdapter. After a row
 * changes, updateValue serialises the adapter's whole item list to JSON. It stores that JSON as
 * both value and valueData of the field's FromBody, reattaches the body to the template and
 * redraws the row.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill.viewholder;

import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_bill.BillCountAdapter;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.util2.JsonUtils;

public class BillCountHolder extends BaseViewHolder<Template> {
    Template template;
    private BillCountAdapter adapter;
    private FromBody fromBody;
    private TextView valueView;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_info_bill_count;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindData(final Template template, final int position) {


    }

    /**
     * Relies on template, fromBody and adapter all being set before any change arrives.
     */
    private void updateValue(int position) {
        // 将金额列表序列化后写回表单
        String value = JsonUtils.toJson3(adapter.items);
        // value and valueData get the same JSON string, so both hold the full list rather than a
        // single row.
        fromBody.setValue(value);
        fromBody.setValueData(value);
        template.setFromBody(fromBody);
        // Only the changed row is redrawn, at the position given by the change.
        adapter.notifyItemChanged(position);
    }

}
