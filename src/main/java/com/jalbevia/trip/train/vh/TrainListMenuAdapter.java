/*
 * Shows a list of strings as RecyclerView menu rows inflated from rts_item_list_menu. Each bind
 * passes the row position and text to MenuViewHolder.bindLabel, and the current ItemBinder to the
 * holder. setItems replaces the whole list and redraws every row through notifyDataSetChanged.
 */
package com.jalbevia.trip.train.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.train.holder.MenuViewHolder;
import com.jalbevia.trip.train.R;

public class TrainListMenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

    private final LayoutInflater inflater;
    /**
     * The adapter's own list. setItems copies the entries into it, so later changes to the
     * caller's list do not show here.
     */
    private List<String> items = new ArrayList<>();
    private ItemBinder selectListener;

    public TrainListMenuAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<String> items) {
        // Clears first, so the new items replace the old ones instead of being appended to them.
        clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; setItems does.
     */
    public void clear() {
        items.clear();
    }

    public void setSelectListener(ItemBinder itemBinder) {
        this.selectListener = itemBinder;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(inflater.inflate(R.layout.rts_item_list_menu, parent, false));
    }

    /**
     * The listener is handed to the holder on each bind, so a later setSelectListener still applies.
     */
    @Override
    public void onBindViewHolder(MenuViewHolder viewHolder, int position) {
        viewHolder.bindLabel(position, items.get(position));
        // Each bind passes the current listener to the holder, so a null listener is passed on as
        // null.
        viewHolder.setClickListener(selectListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
