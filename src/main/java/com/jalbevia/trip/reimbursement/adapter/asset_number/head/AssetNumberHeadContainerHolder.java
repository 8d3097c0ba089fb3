/*
 * Wraps a nested RecyclerView that lists the head entries inside a container layout, with its own
 * AssetNumberHeadAdapter created once when the holder is built. Each bindData sets the container's
 * visibility from the list and then hands the list and delete listener to the inner adapter.
 */
package com.jalbevia.trip.reimbursement.adapter.asset_number.head;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

public class AssetNumberHeadContainerHolder extends RecyclerView.ViewHolder {
    View rootView = null;
    Context context;

    private AssetNumberHeadAdapter adapter;

    private LinearLayout container;
    private RecyclerView recyclerView;

    public AssetNumberHeadContainerHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        initViews(itemView);
    }

    private void initViews(View itemView) {
        container = itemView.findViewById(R.id.container);
        recyclerView = itemView.findViewById(R.id.rv);
        adapter = new AssetNumberHeadAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void bindData(List<MainEntity> headItems, AssetNumberHeadItemHolder.AssetNumberHeadDeleteListener listener) {
        // A null or empty list collapses the container with GONE so it takes no space, but the
        // adapter is still updated below so old rows are cleared.
        if (headItems != null && headItems.size() > 0) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);

        }
        adapter.setData(headItems, listener);
    }
}
