/*
 * Adapts the chosen-vehicle list into rows from item_car_number_head, binding each one with its
 * entity, its position and the shared delete listener. setData swaps in a new list and listener
 * together and redraws every row; the outer adapter reaches this through the head container each
 * time it rebinds row 0.
 */
package com.jalbevia.trip.reimbursement.adapter.car_number.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

class CarNumberHeadAdapter extends RecyclerView.Adapter<CarNumberHeadItemHolder> {
    List<MainEntity> items;
    CarNumberHeadItemHolder.CarNumberHeadDeleteListener listener;

    private final LayoutInflater inflater;

    public CarNumberHeadAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CarNumberHeadItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarNumberHeadItemHolder(inflater.inflate(R.layout.item_car_number_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarNumberHeadItemHolder holder, int position) {
        // A null list, or a position past its end, leaves the holder unbound.
        if (items != null && position < items.size()) {
            holder.bind(items.get(position), position);
            holder.setListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setData(List<MainEntity> headItems, CarNumberHeadItemHolder.CarNumberHeadDeleteListener listener) {
        this.items = headItems;
        this.listener = listener;
        notifyDataSetChanged();
    }
}
