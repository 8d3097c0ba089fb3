/*
 * Lists a component's nested trip entries in a vertical recycler view through an
 * InterTripItemAdapter built once in the constructor. bind first gives the adapter the bound bean.
 * If the shared ApplyFormViewModel holds live data for the same component id, bind then feeds
 * every later value of that live data to the adapter. Changes made elsewhere in the form therefore
 * replace the list without a rebind.
 */
package app.apply.holder;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.vh.InterTripItemAdapter;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.form.ApplyFormViewModel;

public class InterTripViewHolder extends BaseViewHolder3 {

    private final InterTripItemAdapter adapter;
    private ApplyFormViewModel viewModel;
    private LiveData<DtComponentListBean> observedLiveData;
    private Observer<DtComponentListBean> componentObserver;

    public InterTripViewHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        adapter = new InterTripItemAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        super.bind(componentListBean);

        // The adapter is filled immediately, so the list shows even when the view model has no
        // live data for this id.
        adapter.setComponent(componentListBean);

        if (observedLiveData != null) {
            observedLiveData.removeObserver(componentObserver);
            observedLiveData = null;
        }

        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyFormViewModel.class);
        LiveData<DtComponentListBean> dtComponentListBeanLiveData = viewModel.getComponent(componentListBean.getComponentId());
        if (dtComponentListBeanLiveData != null) {
            // The observer is tied to the activity's lifecycle, so updates arrive only while the
            // activity is at least started, and they stop once it is destroyed.
            observedLiveData = dtComponentListBeanLiveData;
            componentObserver = new Observer<DtComponentListBean>() {
                @Override
                public void onChanged(DtComponentListBean data) {
                    adapter.setComponent(data);
                }
            };
            dtComponentListBeanLiveData.observe((BaseActivity) itemView.getContext(), componentObserver);
        }
    }
}
