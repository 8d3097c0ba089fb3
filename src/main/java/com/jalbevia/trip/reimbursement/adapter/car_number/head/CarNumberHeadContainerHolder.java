/*
 * Holds the nested RecyclerView that lists chosen vehicles inside a container view, with one
 * CarNumberHeadAdapter created in the constructor. Each bindData sets the container's visibility
 * from the list and then gives the list and delete listener to the inner adapter.
 */
package com.jalbevia.trip.reimbursement.adapter.car_number.head;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

public class CarNumberHeadContainerHolder extends RecyclerView.ViewHolder {
    View rootView = null;
    Context context;

    private CarNumberHeadAdapter adapter;

    private LinearLayout container;
    private RecyclerView recyclerView;

    public CarNumberHeadContainerHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        initViews(itemView);
    }

    private void initViews(View itemView) {
        container = itemView.findViewById(R.id.container);
        recyclerView = itemView.findViewById(R.id.rv);
        adapter = new CarNumberHeadAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void bindData(List<MainEntity> headItems, CarNumberHeadItemHolder.CarNumberHeadDeleteListener listener) {
        // A null or empty list hides the container with GONE so the head row takes no space, but
        // the adapter is still updated below so stale rows are cleared.
        if (headItems != null && headItems.size() > 0) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);

        }
        adapter.setData(headItems, listener);
    }
}
