/*
 * Lets the user pick an applicant cost center, but only once component 571 has a value, which
 * serves as the query key. PersonPickHelper loads the list and answers through onData or onError3.
 * The last response is cached in costBean together with the key it was requested for. A tap with
 * the same key reopens the menu from the cache, while a changed key starts a new request. Clicking
 * a menu row calls bindView, which writes that row's name and code to the component saved in
 * componentId.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import reimbursement.PersonPickHelper;
import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.user.UserManager;

import applyform.ApplyViewModel;

import callback.DataCallback;

import com.daltaza.fkb.saas.android.bean.ApplicantCostBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import toast.ToastUtils2;

/**
 * Description : 申请人成本中心选择
 */
public class ApplicantCostCenterLogic extends BaseLogic implements ItemBinder, DataCallback {

    private int componentId;//选中的组件id
    /**
     * Set when a request starts, before its response arrives, and cleared in onError3 so that a
     * failed load is retried on the next tap.
     */
    private String lastCostCenterValue;//最后查询成本中心的申请人利润中心的code值
    private ApplicantCostBean costBean;//申请人成本中心数据

    private final SelectListMenu menu;//列表弹框
    private final PersonPickHelper presenter;//数据处理类
    private final int companyId; //公司id


    public ApplicantCostCenterLogic(Context context) {
        super(context);
        menu = new SelectListMenu(context);
        menu.setItemClickListener(this);
        presenter = new PersonPickHelper(context, this);
        companyId = UserManager.getInstance(context).getOrgId2();

    }

    @Override
    public void onData(Object object, int type) {
        LoadingDialogHelper.dismissAfter(0);
        // Only responses of type 31 fill and show the menu; other types just close the loading
        // dialog.
        if (type == 31) {
            costBean = (ApplicantCostBean) object;
            menu.setApplicantCostData(costBean.getData().getList());
            menu.show();
        }
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismissAfter(0);
        lastCostCenterValue = null;
    }

    /**
     * 点击列表item回调
     */
    @Override
    public void bindView(View view, int index) {
        menu.dismiss();
        // index is the row position in the list last given to the menu, and that list is
        // costBean's list.
        ApplicantCostBean.DataBean.ListBean bean = costBean.getData().getList().get(index);
        ApplyViewModel viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
        viewModel.setComponentValue(componentId, bean.getName(), bean.getCode());
    }

    /**
     * 申请人成本中心
     */
    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        componentId = bean.getComponentId();
        ApplyViewModel viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
        ApplyDetailBean.DataBean.DtComponentListBean component = viewModel.getComponent(571).getValue();
        if (component == null) {
            return;
        }
        if (TextUtils.isEmpty(component.getValue())) {
            //请先选申请人利润中心
            ToastUtils2.show("请先选择申请人利润中心");
            return;
        }
        // Example: the list for key "A" was loaded; a new tap while 571 is still "A" shows the
        // cached list, but if 571 is now "B", the loading dialog appears and "B" is requested.
        if (!TextUtils.isEmpty(lastCostCenterValue) && TextUtils.equals(lastCostCenterValue, component.getValue())) {
            //直接显示数据
            if (costBean != null) {
                menu.setApplicantCostData(costBean.getData().getList());
                menu.show();
            }
        } else {//重新加载请求数据
            LoadingDialogHelper.show(context);
            lastCostCenterValue = component.getValue();
            presenter.loadCostCentres(companyId, component.getValue());

        }
    }
}
