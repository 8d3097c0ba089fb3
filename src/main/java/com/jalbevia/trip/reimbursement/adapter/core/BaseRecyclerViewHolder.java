/*
 * Holder base whose constructor calls initView before any subclass field is assigned; bindData
 * fills the views for one item.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    public abstract void initView();

    public abstract void bindData(T data, int position);
}
