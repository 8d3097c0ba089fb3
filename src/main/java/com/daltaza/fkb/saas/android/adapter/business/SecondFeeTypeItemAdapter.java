/*
 * Lists second-level fee types, one row per ListBean. setItems replaces the rows and the selected
 * type together, then redraws. Each row's FeeTypeViewHolder2 receives its bean along with the same
 * selected-type value, and the holder decides what to show for it.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

import detail.holder.FeeTypeViewHolder2;

/**
 * 二级费用类型列表 adapter
 *
 */
public class SecondFeeTypeItemAdapter extends RecyclerView.Adapter<FeeTypeViewHolder2> {

    /**
     * One value shared by every row. It changes only through setItems, so changing the selection
     * means passing the items again.
     */
    private int selectedType;
    private final List<ListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public SecondFeeTypeItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    public void setItems(List<ListBean> items, int checkSelectedType) {
        this.selectedType = checkSelectedType;
        this.items.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setItems is called again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public FeeTypeViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sesond_fee_type_item_item_layout, parent, false);
        return new FeeTypeViewHolder2(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FeeTypeViewHolder2 holder, int position) {
        holder.bind(items.get(position), this.selectedType);
    }
}
