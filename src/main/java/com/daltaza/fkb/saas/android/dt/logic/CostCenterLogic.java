/*
 * Loads cost centers for the value of component 201 and, when any come back, opens the cost center
 * selection screen for the tapped component. A tap shows the loading dialog and sends the request,
 * and onData or onError3 closes the dialog. The screen also receives component 205's data and
 * value.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import reimbursement.PersonPickHelper;
import app.config.CostAssignmentType;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;

import applyform.ApplyViewModel;

import callback.DataCallback;

import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import toast.ToastUtils2;

/**
 * Description : 成本中心
 */
public class CostCenterLogic extends BaseLogic implements DataCallback {

    /**
     * Saved on each tap so that the later onData opens the screen for the component that started
     * the request.
     */
    private int componentId;//选中的组件id

    private PersonPickHelper presenter;


    ApplyViewModel viewModel;

    public CostCenterLogic(Context context) {
        super(context);
        presenter = new PersonPickHelper(context, this);

        viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);

    }

    @Override
    public void onData(Object object, int type) {
        LoadingDialogHelper.dismissAfter(0);
        ApplyCommonBean bean = (ApplyCommonBean) object;
        // An empty list shows the server message and the screen is not opened.
        if (bean.getData()
                .getList()
                .size() == 0) {
            ToastUtils2.show(bean.getMsg());
            return;
        }

        //打开成本中心选择
        ActivityJump.openOldSelectCostCenter((BaseActivity) context, componentId, bean, viewModel.getComponent(205).getValue().getData()
                , viewModel.getComponent(205).getValue().getValue());

    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismissAfter(0);
    }

    /**
     * 成本中心（内部订单） 申请人利润中心selectComponentId=201
     */
    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        LoadingDialogHelper.show(context);
        componentId = bean.getComponentId();


        // Component 201 must exist here, because its LiveData value is read without a null check;
        // its value is sent with the cost-centre assignment code and request type 7.
        ApplyDetailBean.DataBean.DtComponentListBean component = viewModel.getComponent(201).getValue();
        //申请人利润中心
        presenter.loadInterOrderListSimple(CostAssignmentType.COST_CENTRE.getCode(), component.getValue(), 7);

    }


}
