/*
 * Holder for one selected department, showing its name next to a delete icon. bindData records the
 * entity and its position. onClick reports a delete to the registered listener only when the
 * clicked view has the id iv_delete.
 */
package com.jalbevia.trip.reimbursement.adapter.department.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

public class DepartmentHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Recorded at bind time; after items are inserted or removed without a rebind, it can differ
     * from the holder's current place in the list.
     */
    private int position;
    private MainEntity entity;
    private TextView nameView;
    private ImageView deleteView;
    private OnItemDeleteListener listener;

    public DepartmentHeadViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {

    }

    public void bindData(final MainEntity entity, final int position) {

        this.entity = entity;
        this.position = position;
        nameView.setText(entity.getName());

    }


    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Filtering on the clicked view's id lets one handler serve several views; any other id
        // does nothing.
        if (v.getId() == R.id.iv_delete) {
            if (listener != null) {
                listener.onDelete(entity, position);
            }
        }
    }

    /**
     * Receives the entity and the position it was last bound at.
     */
    public interface OnItemDeleteListener {
        void onDelete(MainEntity entity, int position);
    }

}
