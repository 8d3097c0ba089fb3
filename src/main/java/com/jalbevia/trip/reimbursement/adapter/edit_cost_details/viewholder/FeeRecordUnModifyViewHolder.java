package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.CostBillAdapter;

import listener.OnItemClickListener;

/**
 * 费用记录(不可编辑)
 */
public class FeeRecordUnModifyViewHolder extends BaseViewHolder<Template> implements OnItemClickListener {
    /**
     * Non-editable fee record list shown through CostBillAdapter. This holder receives item clicks
     * through k.
     */
    private TextView title;
    private RecyclerView recyclerView;
    private CostBillAdapter costBillAdapter;

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    public native void k(int pos, View view);

    @Override
    protected native void bindData(Template data, int position);
}
