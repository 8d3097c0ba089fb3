/*
 * Lists first-level fee types in a RecyclerView, creating and binding each row through
 * FirstFeeTypeHolder and passing the shared click listener into each holder as it is bound.
 * setData replaces the rows and appendData extends them. getItem gives callers the entry at a
 * tapped position.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;

import java.util.ArrayList;
import java.util.List;

import holder.FirstFeeTypeHolder;

import listener.OnItemClickListener;

public class FirstFeeTypeAdapter extends RecyclerView.Adapter<FirstFeeTypeHolder> {

    private List<FirstFeeTypeBean.DataBean.ListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener listener;

    public FirstFeeTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public FirstFeeTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FirstFeeTypeHolder.create(parent,inflater);
    }

    @Override
    public void onBindViewHolder(FirstFeeTypeHolder holder, int position) {
        holder.bind(items.get(position));
        // Reapplied on each bind because holders are recycled.
        holder.setOnItemClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void appendData(List<FirstFeeTypeBean.DataBean.ListBean> items){
        // Null or empty input returns without a refresh and leaves the current rows as they are;
        // otherwise new items go after the existing ones, so 5 rows plus 3 appended gives 8.
        if(null==items||items.size()==0){
            return;
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }


    public void setData(List<FirstFeeTypeBean.DataBean.ListBean> items) {
        this.items.clear();
        // Unlike appendData, a null or empty list here still clears the rows and refreshes.
        if(null==items||items.size()==0){
            this.notifyDataSetChanged();
            return;
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public FirstFeeTypeBean.DataBean.ListBean getItem(int position){
        return items.get(position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
