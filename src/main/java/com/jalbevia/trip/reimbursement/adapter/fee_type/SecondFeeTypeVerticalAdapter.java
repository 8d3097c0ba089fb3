/*
 * Lists second-level fee groups through SecondFeeTypeVerticalHolder, binding only the item, with
 * no click handling in this adapter. Rows come either from a plain list or from a DataBean through
 * the second setData overload.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

import java.util.ArrayList;
import java.util.List;

import holder.SecondFeeTypeVerticalHolder;

public class SecondFeeTypeVerticalAdapter extends RecyclerView.Adapter<SecondFeeTypeVerticalHolder> {

    private List<SecondFeeTypeBean.DataBean.ListBeanX> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public SecondFeeTypeVerticalAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public SecondFeeTypeVerticalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SecondFeeTypeVerticalHolder.create(parent,inflater);
    }

    @Override
    public void onBindViewHolder(SecondFeeTypeVerticalHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list must not be null, because it is added straight after the clear.
     */
    public void setData(List<SecondFeeTypeBean.DataBean.ListBeanX> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setData(SecondFeeTypeBean.DataBean result) {
        // A null result or null list maps to an empty list; for example, a DataBean with no list
        // clears every row.
        setData(result == null || result.getList() == null ? new ArrayList<SecondFeeTypeBean.DataBean.ListBeanX>() : result.getList());
    }
}
