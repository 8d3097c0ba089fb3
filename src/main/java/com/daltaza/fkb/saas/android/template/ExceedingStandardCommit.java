package com.daltaza.fkb.saas.android.template;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.Date;

import app.callback3.ActTypeCallback;
import applyform.ApplyViewModel;
import approval.ComponentFlowAction;

/**
 * Submit step of the over-standard application: the form filled on the screen (its ApplyViewModel)
 * is checked like any component form, and the approver comes from its approver components.
 */
public class ExceedingStandardCommit extends BaseCommit {

    private final ComponentFlowAction flowAction;
    private final ApplyDetailBean.DataBean data;

    public ExceedingStandardCommit(FragmentActivity activity) {
        ApplyViewModel form = new ViewModelProvider(activity).get(ApplyViewModel.class);
        data = new ApplyDetailBean.DataBean();
        data.setDtComponentList(form.getComponents());
        flowAction = new ComponentFlowAction(activity, data, new Date(), 0);
    }

    @Override
    public void setListener(ActTypeCallback listener) {
        super.setListener(listener);
        flowAction.setListener(listener);
    }

    @Override
    public boolean check() {
        return flowAction.check();
    }

    @Override
    public void select() {
        // The form names no approver of its own: its applicant (component 101, the first of its ids) begins the flow.
        for (ApplyDetailBean.DataBean.DtComponentListBean component : data.getDtComponentList()) {
            if (component.getComponentId() == 101 && !TextUtils.isEmpty(component.getValue()) && listener != null) {
                ActType applicant = new ActType();
                applicant.setUserName(component.getData() == null ? "" : component.getData().split(",")[0]);
                applicant.setUserId(Long.parseLong(component.getValue().split(",")[0]));
                listener.onActTypeSelected(applicant);
                return;
            }
        }
        flowAction.select();
    }
}
