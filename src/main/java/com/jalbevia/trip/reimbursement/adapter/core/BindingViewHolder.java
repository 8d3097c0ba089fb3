package com.jalbevia.trip.reimbursement.adapter.core;

import android.view.View;

import androidx.annotation.NonNull;

class BindingViewHolder extends BaseRecyclerViewHolder {
    BindingViewHolder(BaseViewHolder p, @NonNull View itemView) {
        super(itemView);
        baseViewHolder = p;
        // the super constructor runs before the field is assigned, so the wrapped holder is initialised here
        baseViewHolder.initView();
    }

    final BaseViewHolder baseViewHolder;

    /**
     * During the super constructor baseViewHolder is still null, so this does nothing. The
     * constructor calls initView afterwards.
     */
    @Override
    public void initView() {
        if (baseViewHolder != null) {
            baseViewHolder.initView();
        }
    }

    /**
     * bean and position are set first so getData and getPosition return the current item inside
     * bindData.
     */
    @Override
    public void bindData(Object data, int position) {
        baseViewHolder.bean = data;
        baseViewHolder.position = position;
        baseViewHolder.bindData(data, position);
    }

}
