package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.BillRecordDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.Template;

import listener.OnItemClickListener;

/**
 * 费用记录，不可修改
 */
public class BillRecordUnModifyViewHolder extends BaseViewHolder<Template> implements OnItemClickListener {
    /**
     * 费用记录列表
     */
    private RecyclerView rvBillRecordDetails;
    /**
     * 费用记录适配器
     */
    private BillRecordDetailsAdapter billRecordDetailsAdapter;
    /**
     * Read-only list with no add or edit controls. The holder implements OnItemClickListener, so
     * it can serve as the row click listener.
     */
    private TextView tvBillRecordShow;

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);

    @Override
    public native void k(int position, View view);
}
