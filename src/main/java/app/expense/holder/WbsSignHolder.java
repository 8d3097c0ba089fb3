/*
 * Shows a WBS sign-off component as a label over a list handled by WBSSignAdapter. Whether the
 * adapter shows an add row is fixed by isEdit at construction. Amount editing is switched on each
 * bind from the wbsAmountInput flag in the component's first other-properties entry. On bind the
 * adapter is fed from the ApplyViewModel's LiveData for the component id on every change, or once
 * from the component itself when the view model has none.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.WBSSignAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.NotSideScrollRecyclerView;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

/**
 * wbs签报
 */
public class WbsSignHolder extends ApplyComponentViewHolder {

    private final WBSSignAdapter signAdapter;
    private final TextView labelText;
    private ApplyViewModel viewModel;
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> boundLiveData;
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> boundObserver;

    public WbsSignHolder(@NonNull View itemView, boolean isEdit) {
        super(itemView);
        NotSideScrollRecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(itemView.getContext(),
                1, R.drawable.sgcc_shape_radius10_00000000);
        // Suppressing the first divider keeps a divider from appearing above the first row.
        decoration.setShowFirstDivider(false);
        recyclerView.addItemDecoration(decoration);
        signAdapter = new WBSSignAdapter(itemView.getContext());
        signAdapter.setShowAddItem(isEdit);
        recyclerView.setAdapter(signAdapter);
        labelText = itemView.findViewById(R.id.label);
        View selectOrder = itemView.findViewById(R.id.selectOrder);
        // The layout's select button is always hidden by this holder.
        selectOrder.setVisibility(View.GONE);
        // The view model is looked up once per holder, which requires the item view's context to
        // be a BaseActivity; all holders in that activity share it.
        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyViewModel.class);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentLiveData = viewModel.getComponent(component.getComponentId());
        // The other-properties list must contain at least one element, since only index 0 is read.
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherpropJsonObjectBean = component.getOtherpropJsonObject().get(0);
        //金额是否可输入
        boolean wbsAmountInput = otherpropJsonObjectBean.isWbsAmountInput();
        signAdapter.setEditMode(wbsAmountInput);
        // Dropping the previous observation keeps a recycled holder from pushing another
        // component's updates into this adapter.
        if (boundLiveData != null) {
            boundLiveData.removeObserver(boundObserver);
            boundLiveData = null;
        }
        if (componentLiveData != null) {
            boundObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                @Override
                public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
                    signAdapter.setComponent(dtComponentListBean);
                }
            };
            boundLiveData = componentLiveData;
            // The activity is the lifecycle owner; observe() may deliver the current value at
            // once, which fills the adapter straight away.
            componentLiveData.observe((BaseActivity) itemView.getContext(), boundObserver);
        } else {
            signAdapter.setComponent(component);
        }
        labelText.setText(component.getLabel());
    }
}
