/*
 * Adapter for the strip of selected departments, one DepartmentHeadViewHolder per entity. Both
 * entities and the delete listener are package-visible fields assigned directly by code in this
 * package. Neither has a setter, and no change notification is sent here.
 */
package com.jalbevia.trip.reimbursement.adapter.department.head;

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
class DepartmentHeadAdapter extends RecyclerView.Adapter<DepartmentHeadViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Must be non-null before layout, since getItemCount reads its size.
     */
    List<MainEntity> entities;
    DepartmentHeadViewHolder.OnItemDeleteListener listener;

    public DepartmentHeadAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public DepartmentHeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DepartmentHeadViewHolder(inflater.inflate(R.layout.item_depamentment_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentHeadViewHolder holder, int position) {
        // The position is stored in the holder at bind time and handed back on delete, so it is
        // the position as of the last bind.
        holder.bindData(entities.get(position), position);
        holder.setOnItemDeleteListener(listener);
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

}
