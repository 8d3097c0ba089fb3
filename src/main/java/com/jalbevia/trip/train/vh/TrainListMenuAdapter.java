package com.jalbevia.trip.train.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.train.holder.MenuViewHolder;

/**
 * Menu list of plain strings, shown in MenuViewHolder rows.
 */
public class TrainListMenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

    private final LayoutInflater inflater;
    private List<String> items = new ArrayList<>();
    private ItemBinder selectListener;

    public TrainListMenuAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list are not
     * seen. A null list throws. A full refresh is signalled.
     */
    public void setItems(List<String> items) {
        clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public native void clear();

    public native void setSelectListener(ItemBinder itemBinder);

    @Override
    public native MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(MenuViewHolder viewHolder, int position);

    @Override
    public native int getItemCount();

}
