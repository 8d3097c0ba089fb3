/*
 * Shows a fee-sharing block: a title taken from the component label above a vertical list drawn by
 * FeeShareAdapter. The constructor sets up the RecyclerView, its divider and its adapter once.
 * Each bindData then only replaces the label and passes the whole bean on to the adapter.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.dtviewholder.FeeShareAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.holder.OrderBaseViewHolder;

public class FeeShareViewHolder extends OrderBaseViewHolder {
    private final TextView feeTitleView;
    private final FeeShareAdapter shareAdapter;

    public FeeShareViewHolder(View itemView) {
        super(itemView);
        feeTitleView = itemView.findViewById(R.id.feeTitle);

        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL, R.drawable.divider_10));
        shareAdapter = new FeeShareAdapter(itemView.getContext());
        recyclerView.setAdapter(shareAdapter);
    }

    @Override
    public void bindData(Object data) {
        // The unchecked cast throws ClassCastException for any other data type.
        ApplyDetailBean.DataBean.DtComponentListBean componentBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        feeTitleView.setText(componentBean.getLabel());
        // The adapter gets the bean object itself, not a list taken from it.
        shareAdapter.setData(data);
    }
}
