/*
 * Lets the user pick a profit centre from a list that is fetched once and then cached. The first
 * click shows a loading dialog and asks ProfitCentreLoader for the list. onSuccess2 caches the
 * response in commonBean and shows the menu, and later clicks reuse the cache without another
 * request. Choosing a row writes its name and code into the component recorded by the latest
 * click.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import listener.OnItemClickListener;

import app.callback.ResultListener;

import app.dialog.LoadingDialogHelper;

import toast.ToastUtils2;

import app.config2.UserManager;

import app.config.CostAssignmentType;

import order.ProfitCentreLoader;

import app.form.ApplyFormViewModel;

/**
 * 列表选择-利润中心
 */
public class ProfitCentreLogic extends BaseLogic implements OnItemClickListener, ResultListener {

    private final String userToken;
    private final int companyId;
    private final ProfitCentreLoader profitCentreLoader;
    private SelectListMenu selectMenu;
    private ApplyCommonBean commonBean;
    /**
     * Set on every click so that onItemClick, which arrives later, knows which component to
     * update.
     */
    private int componentId;

    public ProfitCentreLogic(Context cxt) {
        super(cxt);
        selectMenu = new SelectListMenu(cxt);
        selectMenu.setItemClickListener(this::onItemClick);
        this.profitCentreLoader = new ProfitCentreLoader(cxt, this);
        UserManager userManager= UserManager.getInstance(cxt);
        companyId=userManager.getOrgId2();
        userToken=userManager.getOrgCode2();
    }


    @Override
    public void onSuccess2(Object o, int order) {
        LoadingDialogHelper.dismissWithDelay(0);
        // Kept for the object's lifetime. A failed request leaves it null, so the next click
        // requests again.
        commonBean = (ApplyCommonBean) o;
        selectMenu.setApplyCommonData(commonBean.getData().getList());
        selectMenu.show();
    }


    @Override
    public void onItemClick(View itemView, int position) {
        selectMenu.dismiss();
        // position indexes the same cached list the menu was given.
        ApplyCommonBean.DataBean.ListBean item = commonBean.getData().getList().get(position);
        ApplyFormViewModel viewModel = new ViewModelProvider(((BaseActivity)context)).get(ApplyFormViewModel.class);
        viewModel.updateComponent(componentId, item.getName(), item.getCode());
    }

    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean component) {
        componentId = component.getComponentId();
        if (commonBean != null) {
            // An empty cached list shows the response message instead of the menu and is never
            // fetched again.
            if (commonBean.getData().getList().size() > 0) {
                selectMenu.setApplyCommonData(commonBean.getData().getList());
                selectMenu.show();
            } else {
                ToastUtils2.show(commonBean.getMsg());
            }
        } else {
            LoadingDialogHelper.showLoading(context);
            profitCentreLoader.requestList(CostAssignmentType.PROFIT_CENTRE.getCode());
        }
    }

    @Override
    public void onFailure2(int order) {
        LoadingDialogHelper.dismissWithDelay(0);
    }
}
