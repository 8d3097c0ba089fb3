/*
 * Holds the views of a read-only fee reason row: a title, a reason input, a hint, a count text and
 * the bound template. Its layout id, view setup and binding are declared native.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

/**
 * 费用说明
 */
public class FeeReasonShowViewHolder extends BaseViewHolder<Template> {
    TextView title;
    private EditText reasonInput;
    private TextView hintText;
    private TextView countText;
    private Template holderTemplate;

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data,int position);
}
