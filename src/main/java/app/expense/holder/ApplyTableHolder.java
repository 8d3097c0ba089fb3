/*
 * Shows a labelled value row. For components 574 and 575 the value is the current time, formatted
 * and written into the shared ApplyViewModel. For every other id, the row observes that component
 * in the view model and shows its data whenever it changes.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

import app.util.DateUtils;

public class ApplyTableHolder extends ApplyComponentViewHolder {
    ApplyViewModel attachmentViewModel;
    private final TextView headerView;
    private final TextView contentView;
    /**
     * A single observer instance is kept so the same object can be removed from the previous
     * LiveData on rebind.
     */
    private final Observer<DtComponentListBean> contentObserver = this::bindContent;
    private LiveData<DtComponentListBean> observedComponent;

    public ApplyTableHolder(@NonNull View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
    }

    @Override
    public void bindComponent(DtComponentListBean component) {
        headerView.setText(component.getLabel());
        // Detaching first stops a LiveData from an earlier component writing into this recycled
        // row.
        if (observedComponent != null) {
            observedComponent.removeObserver(contentObserver);
            observedComponent = null;
        }
        // The view model is scoped to the hosting activity, which must be a BaseActivity, so
        // holders in that activity share one instance.
        attachmentViewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        // Ids 574 and 575 are date fields. They show the current time in the component's own
        // pattern, and each is stored under its own id.
        if (component.getComponentId() == 574 || component.getComponentId() == 575) {
            //时间组件
            String dateString = DateUtils.formatWithPattern(component.getDateformat(), System.currentTimeMillis());
            attachmentViewModel.setComponentValue(component.getComponentId(), component.getLabel() , dateString);
            contentView.setText(dateString);
        } else {
             observedComponent = attachmentViewModel.getComponent(component.getComponentId());
             // Observation is tied to the activity's lifecycle, so updates arrive only while the
             // activity is active.
             observedComponent.observe((BaseActivity) itemView.getContext(), contentObserver);
        }
    }

    private void bindContent(DtComponentListBean component) {
         contentView.setText(component.getData());
    }
}
