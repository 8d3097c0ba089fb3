/*
 * Displays a component's nested trip detail entries in a vertical list. The constructor builds the
 * recycler view, its divider and an InterTripDetailItemAdapter once. Each bind hands the whole
 * bound bean to that adapter. No view model observer is registered, so the list changes only when
 * the holder is bound again.
 */
package app.apply.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.vh.InterTripDetailItemAdapter;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

public class InterTripDetailViewHolder extends BaseViewHolder3 {

    private final InterTripDetailItemAdapter adapter;

    public InterTripDetailViewHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        adapter = new InterTripDetailItemAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        super.bind(componentListBean);

        // The bean itself, not a derived list, is passed on, so the adapter sees every field of
        // the component.
        adapter.setComponent(componentListBean);
    }
}
