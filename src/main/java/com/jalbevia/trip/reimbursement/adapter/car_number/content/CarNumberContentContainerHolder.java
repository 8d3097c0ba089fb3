/*
 * Hosts the nested RecyclerView of candidate rows and its CarNumberContentAdapter, built once in
 * the constructor. bindData keeps a reference to the candidate list and forwards it, with the flag
 * listener and the selection lock, to the inner adapter.
 */
package com.jalbevia.trip.reimbursement.adapter.car_number.content;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

import selection.SelectionLock;

public class CarNumberContentContainerHolder extends RecyclerView.ViewHolder {
    Context context;

    private CarNumberContentAdapter adapter;

    List<MainEntity> items;

    public CarNumberContentContainerHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        initViews(itemView);
    }

    private void initViews(View itemView) {
        RecyclerView recyclerView = itemView.findViewById(R.id.rv);
        adapter = new CarNumberContentAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void bindData(List<MainEntity> contentItems, CarNumberContentItemHolder.CarNumberContentFlagListener listener, SelectionLock sl) {
        this.items = contentItems;
        adapter.setData(contentItems, listener);
        // Set after setData; notifyDataSetChanged only schedules the rebinding, so rows pick up
        // this lock when they are bound at the next layout pass.
        adapter.setSelectionLock(sl);
    }
}
