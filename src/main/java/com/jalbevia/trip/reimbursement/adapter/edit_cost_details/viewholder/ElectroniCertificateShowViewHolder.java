/*
 * Holds the views of a read-only electronic document row: a title, an add layout, a content layout
 * and an icon. Its layout id, view setup and binding are declared native.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

/**
 * 电子单据
 */
public class ElectroniCertificateShowViewHolder extends BaseViewHolder<Template> {
    private TextView title;

    private LinearLayout addLayout;
    private LinearLayout contentLayout;
    private ImageView icon;


    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);

}
