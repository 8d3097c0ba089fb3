/*
 * Lists second-level fee groups through SecondFeeTypeHolder, which creates and binds every row;
 * this adapter has no click handling. Rows come from either of two setData overloads: one takes
 * the list directly, the other unwraps it from a DataBean.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

import java.util.ArrayList;
import java.util.List;

import holder.SecondFeeTypeHolder;

public class SecondFeeTypeAdapter extends RecyclerView.Adapter<SecondFeeTypeHolder> {

    private List<SecondFeeTypeBean.DataBean.ListBeanX> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public SecondFeeTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public SecondFeeTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SecondFeeTypeHolder.create(parent,inflater);
    }

    @Override
    public void onBindViewHolder(SecondFeeTypeHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Requires a non-null list, since addAll is called on it after the clear.
     */
    public void setData(List<SecondFeeTypeBean.DataBean.ListBeanX> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setData(SecondFeeTypeBean.DataBean result) {
        // A null result or a null inner list becomes an empty list, so this overload never passes
        // null on and the adapter ends up empty.
        setData(result == null || result.getList() == null ? new ArrayList<SecondFeeTypeBean.DataBean.ListBeanX>() : result.getList());
    }
}
