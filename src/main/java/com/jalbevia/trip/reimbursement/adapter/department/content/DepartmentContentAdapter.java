/*
 * RecyclerView adapter that lists departments as checkable rows, each bound through a
 * DepartmentItemViewHolder. setData swaps in the list and the check listener and refreshes every
 * row. Each row click is forwarded to that single listener with the entity and its new checked
 * state.
 */
package com.jalbevia.trip.reimbursement.adapter.department.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

/**
 * 部门选择，可多选
 */
public class DepartmentContentAdapter extends RecyclerView.Adapter<DepartmentItemViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Stays null until setData runs, and both getItemCount and binding dereference it, so setData
     * must come before the RecyclerView lays out.
     */
    private List<MainEntity> entities;
    private DepartmentItemViewHolder holder;
    /**
     * Shared by every row and set together with entities in setData.
     */
    private DepartmentItemViewHolder.OnItemCheckedListener listener;
    Context context;

    public DepartmentContentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public DepartmentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DepartmentItemViewHolder(inflater.inflate(R.layout.item_department_content, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull DepartmentItemViewHolder holder, int position) {
        holder.bindData(entities.get(position));
        // The listener is reattached on each bind because holders are recycled across positions.
        // The lambda reads the adapter's field at click time, so a later setData changes where
        // clicks go.
        holder.setOnItemCheckedListener((entity, isChecked) -> {
            listener.onItemChecked(entity, isChecked);
        });
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setData(List<MainEntity> entities, DepartmentItemViewHolder.OnItemCheckedListener listener) {
        this.entities = entities;
        this.listener = listener;
        // Full refresh with no diffing, so every visible row rebinds.
        notifyDataSetChanged();
    }

}
