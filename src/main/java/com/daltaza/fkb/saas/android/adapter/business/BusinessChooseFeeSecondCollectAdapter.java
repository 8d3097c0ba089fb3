/*
 * Displays second-level fee type entries in a RecyclerView, passing each entry and one shared
 * selected index to the holder's bind method. Data arrives in one of two ways: setDataBean appends
 * the bean's entries and sets the index, while setItems replaces every entry and keeps the index.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

import java.util.ArrayList;
import java.util.List;

import detail.holder.SecondFeeTypeViewHolder;

public class BusinessChooseFeeSecondCollectAdapter extends RecyclerView.Adapter<SecondFeeTypeViewHolder> {
    private final LayoutInflater inflater;
    private final List<SecondFeeTypeBean.DataBean.ListBeanX> items = new ArrayList<>();
    private int selectedPosition;

    public BusinessChooseFeeSecondCollectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces, so two calls with a three-entry bean give six rows. A null
     * bean or a null or empty list leaves the entries unchanged and triggers no refresh, although
     * the index has already been updated.
     */
    public void setDataBean(SecondFeeTypeBean.DataBean dataBean, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (dataBean != null) {
            if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                items.addAll(dataBean.getList());
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public SecondFeeTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.buisness_choose_fee_second_collect_item, parent, false);
        return new SecondFeeTypeViewHolder(view);
    }

    /**
     * Keeps the index from the last setDataBean call, or 0 if setDataBean was never called.
     */
    public void setItems(List<SecondFeeTypeBean.DataBean.ListBeanX> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SecondFeeTypeViewHolder holder, int position) {
        holder.bind(items.get(position), selectedPosition);
    }
}
