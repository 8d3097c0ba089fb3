/*
 * Renders reserve-policy groups, each with a title and a nested vertical list of name/value items.
 */
package com.evtevia.tmc.hotel.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.ReservePolicy;

import java.util.ArrayList;
import java.util.List;

public class ReservePolicyAdapter extends BaseQuickAdapter<ReservePolicy, BaseViewHolder> {
    public ReservePolicyAdapter(int layoutId, List<ReservePolicy> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservePolicy item) {
        helper.setText(R.id.tv_big_title, item.title);

        RecyclerView recyclerView = helper.getView(R.id.rv_reserve_child);
        // A new layout manager and child adapter are set on every bind, replacing whatever a
        // recycled row held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<ReservePolicy.ReservePolicyItem> list = new ArrayList<>();
        // A null or empty list becomes a fresh empty one, so the child adapter never receives
        // null.
        if (null != item.list && !item.list.isEmpty()) {
            list = item.list;
        }
        recyclerView.setAdapter(new ReservePolicyChildAdapter(list));
    }
}
