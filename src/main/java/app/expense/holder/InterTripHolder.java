/*
 * Shows a component as a vertical list through InterTripItemAdapter. The list refreshes whenever
 * the view model publishes a new version of the same component. The constructor builds the
 * RecyclerView once. bindComponent gives the adapter the bound component, drops any observer left
 * from a previous bind, and subscribes to the shared ApplyViewModel's LiveData for the component
 * id. Each update from that LiveData replaces the adapter's component.
 */
package app.expense.holder;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.vh.InterTripItemAdapter;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

public class InterTripHolder extends ApplyComponentViewHolder {
    private final InterTripItemAdapter adapter;

    private ApplyViewModel viewModel;

    /**
     * The previous subscription is kept so that a reused holder stops listening to its old
     * component before it observes a new one.
     */
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedLiveData;

    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> componentObserver;

    public InterTripHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 1, R.drawable.sgcc_shape_radius10_00000000));
        adapter = new InterTripItemAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);
        adapter.setComponent(component);
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        // Null when the view model has no LiveData for this id. In that case the adapter shows
        // only the component passed to this bind.
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> totalLiveData = viewModel.getComponent(component.getComponentId());
        if (observedLiveData != null) {
            observedLiveData.removeObserver(componentObserver);
            observedLiveData = null;
        }
        if (totalLiveData != null) {
            observedLiveData = totalLiveData;
            // A new observer is created on each bind, so the reference removed on the next bind is
            // always the one registered last.
            componentObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                @Override
                public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean totalComponent) {
                    adapter.setComponent(totalComponent);

                }
            };
            // Tied to the activity lifecycle. If the LiveData already holds a value, it is
            // delivered once the activity is started and replaces the component set above.
            totalLiveData.observe((BaseActivity) itemView.getContext(), componentObserver);
        }
    }
}
