/*
 * Shows ListBean fee entries through SecondFeeTypeVerticalItemHolder, passing one shared section
 * title to each row along with its item. The title is read at bind time, so rows bound before
 * setSectionTitle keep the old title until they are bound again.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

import holder.SecondFeeTypeVerticalItemHolder;

public class SecondFeeTypeVerticalItemAdapter extends RecyclerView.Adapter<SecondFeeTypeVerticalItemHolder> {

    private List<ListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Null until setSectionTitle is called; it is passed unchanged to each holder.
     */
    private String sectionTitle;

    public SecondFeeTypeVerticalItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public SecondFeeTypeVerticalItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SecondFeeTypeVerticalItemHolder.create(parent,inflater);
    }

    @Override
    public void onBindViewHolder(SecondFeeTypeVerticalItemHolder holder, int position) {
        holder.bind(items.get(position),sectionTitle);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Needs a non-null list, because the clear happens before addAll.
     */
    public void setData(List<ListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Does not refresh the view, so only rows bound afterwards show the new title.
     */
    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}
