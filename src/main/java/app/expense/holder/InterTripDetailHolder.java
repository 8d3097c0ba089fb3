/*
 * Shows a component as a vertical nested list. The constructor sets up the RecyclerView, its
 * divider and an InterTripDetailItemAdapter once. Each bind hands the component to that adapter
 * after the parent class has bound it.
 */
package app.expense.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trip.holder.ApplyComponentViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.vh.InterTripDetailItemAdapter;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

public class InterTripDetailHolder extends ApplyComponentViewHolder {
    private final InterTripDetailItemAdapter adapter;

    public InterTripDetailHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        // Added in the constructor rather than in bind, so rebinding a reused row never stacks
        // extra dividers.
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 1, R.drawable.sgcc_shape_radius10_00000000));
        adapter = new InterTripDetailItemAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);
        // The same adapter instance is reused for every component this holder shows; only its
        // component is replaced.
        adapter.setComponent(component);
    }
}
