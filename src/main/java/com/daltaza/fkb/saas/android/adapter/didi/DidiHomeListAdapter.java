/*
 * Shows taxi records, with one didi_home_list_item row per item, bound by TaxiRecordViewHolder.
 * setItems replaces the list and redraws. getOrderNo2 reads an item's order number by position.
 * Clicks go to the ItemBinder that each holder receives when it is created.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DidiListBean;

import java.util.ArrayList;
import java.util.List;

import app.didi.holder.TaxiRecordViewHolder;
import app.invoice.ItemBinder;

public class DidiHomeListAdapter extends RecyclerView.Adapter<TaxiRecordViewHolder> {
    private final LayoutInflater inflater;
    private final List<DidiListBean.DataBean.ListBean> items = new ArrayList<>();
    private ItemBinder itemClickListener;

    public DidiHomeListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<DidiListBean.DataBean.ListBean> items) {
        this.items.clear();
        // Copies the given items into the list the adapter owns.
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public String getOrderNo2(int position) {
        // Returns "" when the list is empty; with items present, position must be a valid index.
        if (items != null && items.size() > 0) {
            return items.get(position).getOrderNo();
        }
        return "";
    }

    @Override
    public TaxiRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.didi_home_list_item, parent, false);
        TaxiRecordViewHolder taxiRecordViewHolder = new TaxiRecordViewHolder(view);
        // Holders created before setOnItemClickListener is called get no listener and keep none.
        if (itemClickListener != null) {
            taxiRecordViewHolder.setListener(itemClickListener);
        }
        return taxiRecordViewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(TaxiRecordViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
