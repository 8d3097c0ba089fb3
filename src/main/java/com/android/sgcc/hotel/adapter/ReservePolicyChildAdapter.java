/*
 * Binds one reservation policy item into a key text, a value text and an optional description.
 * ReservePolicyAdapter nests one of these adapters per policy group.
 */
package com.android.sgcc.hotel.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.ReservePolicy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 家酒店预订政策列表适配器
 */
public class ReservePolicyChildAdapter extends BaseQuickAdapter<ReservePolicy.ReservePolicyItem, BaseViewHolder> {

    public ReservePolicyChildAdapter(@Nullable List<ReservePolicy.ReservePolicyItem> data) {
        super(R.layout.item_reserve_child, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReservePolicy.ReservePolicyItem item) {
        viewHolder.setText(R.id.tv_key, item.name);
        viewHolder.setText(R.id.tv_value, item.value);
        // The description view is shown only when desc is non-empty. Its text is still set every
        // time, so a recycled row never keeps an old description.
        viewHolder.setVisible(R.id.tv_desc, !TextUtils.isEmpty(item.desc));
        viewHolder.setText(R.id.tv_desc, item.desc);
    }
}
