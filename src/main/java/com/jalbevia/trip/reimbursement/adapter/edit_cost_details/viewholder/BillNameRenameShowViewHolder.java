/*
 * Read-only bill-name row of the cost-detail list; its layout, view lookup and binding are
 * declared native, and the Java side only declares the views and the bound template.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

/**
 * 票据名称，不可修改
 */
public class BillNameRenameShowViewHolder extends BaseViewHolder<Template> {
    private TextView tvBillName;
    private EditText etBillName;
    private ImageView ivBillNameEdit;
    private TextView tvDelete;
    private TextView tvEdit;
    private Template template;

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);
}
