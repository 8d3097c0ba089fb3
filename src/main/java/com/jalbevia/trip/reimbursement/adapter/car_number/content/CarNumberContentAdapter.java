/*
 * Adapts the candidate list into rows from item_car_number_content, giving each row holder the
 * entity, the flag listener and the selection lock on every bind. setData replaces the list and
 * listener and redraws all rows, while setSelectionLock only stores the lock for later binds.
 */
package com.jalbevia.trip.reimbursement.adapter.car_number.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

import selection.SelectionLock;

public class CarNumberContentAdapter extends RecyclerView.Adapter<CarNumberContentItemHolder> {

    private List<MainEntity> items;

    private CarNumberContentItemHolder.CarNumberContentFlagListener listener;
    private final LayoutInflater inflater;
    private CarNumberContentItemHolder selectedHolder;
    Context context;

    public CarNumberContentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CarNumberContentItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarNumberContentItemHolder(inflater.inflate(R.layout.item_car_number_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarNumberContentItemHolder holder, int position) {
        // Skips binding when the list is null or shorter than position.
        if (items != null && position < items.size()) {
            holder.bind(items.get(position));
            holder.setListener(listener);
            // Row clicks consult this lock before checking a candidate, so each bind refreshes it
            // alongside the listener.
            holder.setSelectionLock(selectionLock);
        }
    }

    private SelectionLock selectionLock;
    public void setSelectionLock(SelectionLock sl){
        this.selectionLock = sl;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setData(List<MainEntity> items, CarNumberContentItemHolder.CarNumberContentFlagListener listener) {
        this.items = items;
        this.listener = listener;
        notifyDataSetChanged();
    }
}
