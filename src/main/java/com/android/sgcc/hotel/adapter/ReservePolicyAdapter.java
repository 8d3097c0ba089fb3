/*
 * Lists reservation policy groups. Each row shows a group title above a nested list, which a new
 * ReservePolicyChildAdapter fills with that group's items on every bind.
 */
package com.android.sgcc.hotel.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.ReservePolicy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReservePolicyAdapter extends BaseQuickAdapter<ReservePolicy, BaseViewHolder> {

    public ReservePolicyAdapter(int layoutResId, @Nullable List<ReservePolicy> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReservePolicy item) {
        viewHolder.setText(R.id.tv_reserve_title, item.title);
        // A recycled row gets a fresh layout manager and child adapter, so it never keeps items
        // from a previously bound group.
        RecyclerView reservePolicyChild = viewHolder.getView(R.id.rv_policy_child);
        // mContext is the context the base adapter holds.
        reservePolicyChild.setLayoutManager(new LinearLayoutManager(mContext));
        ReservePolicyChildAdapter policyChildAdapter =
                new ReservePolicyChildAdapter(item.list);
        reservePolicyChild.setAdapter(policyChildAdapter);
    }
}
