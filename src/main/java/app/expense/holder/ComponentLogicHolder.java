/*
 * Shows one apply-form component as a header and a content line that follows that component's
 * LiveData in the activity-scoped ApplyViewModel. A tap anywhere on the row is forwarded to the
 * component's logic handler. bindComponent must run before any tap, because onClick reads the
 * bound item. Each bind detaches the observer from the previous bind before attaching a new one,
 * so a recycled row stops following its older component.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

import app.user.UserManager;

import applyform.ApplyViewModel;

public class ComponentLogicHolder extends ApplyComponentViewHolder implements View.OnClickListener {

    private final TextView contentView;

    private final TextView headerView;

    private ApplyDetailBean.DataBean.DtComponentListBean item;
    private ApplyViewModel viewModel;
    /**
     * Remembered so the next bind can detach this observer from this LiveData.
     */
    private MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> boundLiveData;
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> boundObserver;

    public ComponentLogicHolder(View itemView) {
        super(itemView);
        final View v = itemView;
        v.setOnClickListener(this);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean componentListBean) {
        item = componentListBean;
        headerView.setText(componentListBean.getLabel());
        contentView.setHint(componentListBean.getPlaceholder());
        // For component id 537 the value is also stored as the pending username in UserManager, on
        // every bind.
        if(componentListBean.getComponentId() == 537){
            UserManager.getInstance(itemView.getContext()).setPendingUsername(componentListBean.getValue());
        }
        // The context must be a BaseActivity; the provider returns the ViewModel scoped to that
        // activity.
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = viewModel.getComponent(componentListBean.getComponentId());
        if (boundLiveData != null) {
            boundLiveData.removeObserver(boundObserver);
            boundLiveData = null;
        }
        // When the ViewModel has no LiveData for this id, the row gets no observer and the content
        // keeps its previous text.
        if (liveData != null) {
            boundLiveData = liveData;
            boundObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                @Override
                public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
                    // Only updates whose component id matches the one captured at bind time change
                    // the content.
                    if(componentListBean.getComponentId() == dtComponentListBean.getComponentId()) {
                        ComponentLogicHolder.this.contentView.setText(dtComponentListBean.getData());
                    }
                }
            };
            liveData.observe((BaseActivity) itemView.getContext(), boundObserver);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // With no logic attached, the tap is only tracked.
        if (item.getLogic() != null) {
            item.getLogic().onComponentSelected(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
