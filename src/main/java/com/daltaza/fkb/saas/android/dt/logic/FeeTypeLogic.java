/*
 * Opens the expense-type screen for a fee-type component, but only after component 201 in the
 * shared ApplyViewModel has a value. That value is passed along with a fixed cost-assignment code
 * and the clicked component's id, placeholder and current value. When the value is empty, a toast
 * asks the user to choose a profit center and nothing opens.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import toast.ToastUtils2;

import app.config.CostAssignmentType;

import applyform.ApplyViewModel;

import navigation.ActivityJump;

public class FeeTypeLogic extends BaseLogic {
    ApplyViewModel viewModel;

    public FeeTypeLogic(Context context) {
        super(context);
        viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
    }

    @Override
    public void onComponentSelected(DtComponentListBean dtComponentListBean) {
        String id = viewModel.getComponent(201).getValue().getValue();
        if (TextUtils.isEmpty(id)) {
            ToastUtils2.show("请选择利润中心");
            return;
        }
        ActivityJump.openExpenseType((BaseActivity) context, id, CostAssignmentType.DIDI_FEE_TYPE.getCode(),
                dtComponentListBean.getComponentId(), dtComponentListBean.getPlaceholder(), dtComponentListBean.getValue());
    }
}
