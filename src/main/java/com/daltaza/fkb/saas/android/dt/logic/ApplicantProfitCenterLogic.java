/*
 * Lets the user pick an applicant profit center and then clears the fields that depend on it. The
 * first tap loads the list through PersonPickHelper, and onData shows it in the menu. The response
 * stays in profitCenterBean, so later taps reopen the menu from it without a request. bindView
 * writes the chosen name and code to the tapped component. It then resets component 572's
 * placeholder and data and blanks the cost type and cost detail fields of each entry in component
 * 577's list. Each changed component is passed back through setComponent.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import reimbursement.PersonPickHelper;
import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.user.UserManager;

import applyform.ApplyViewModel;

import callback.DataCallback;

import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import toast.ToastUtils2;

import java.util.List;

/**
 * Description : 申请人利润中心选择
 */
public class ApplicantProfitCenterLogic extends BaseLogic implements ItemBinder, DataCallback {

    private int componentId;//选中的组件id
    /**
     * Set only by a type-30 response and never cleared, so a list loaded once is reused until this
     * object is discarded.
     */
    private ApplyCommonBean profitCenterBean;//申请人利润中心数据

    private final SelectListMenu menu;//列表弹框
    private final PersonPickHelper presenter;//数据处理类
    private final int companyId; //公司id

    public ApplicantProfitCenterLogic(Context context) {
        super(context);
        menu = new SelectListMenu(context);
        menu.setItemClickListener(this);
        presenter = new PersonPickHelper(context, this);
        companyId = UserManager.getInstance(context).getOrgId2();

    }

    @Override
    public void onData(Object object, int type) {
        LoadingDialogHelper.dismissAfter(0);
        if (type == 30) {//利润中心
            profitCenterBean = (ApplyCommonBean) object;
            menu.setApplyCommonData(profitCenterBean.getData().getList());
            menu.show();
        }
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismissAfter(0);
    }

    /**
     * 点击列表item回调
     */
    @Override
    public void bindView(View view, int index) {
        menu.dismiss();
        ApplyCommonBean.DataBean.ListBean bean = profitCenterBean.getData().getList().get(index);
        ApplyViewModel viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
        viewModel.setComponentValue(componentId, bean.getName(), bean.getCode());
        //清空相关组件
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentData = viewModel.getComponent(572);
        // When component 572 is absent, this return also skips the clearing of component 577.
        if (componentData == null) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean component1 = componentData.getValue();
        if (component1 != null) {
            component1.setPlaceholder("请选择申请人成本中心");
            component1.setData("");
            viewModel.setComponent(572, component1);
        }

        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentData1 = viewModel.getComponent(577);
        if (componentData1 == null) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean component2 = componentData1.getValue();
        if (component2 != null) {
            List<ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower> advanceLowerList = component2.getAdvanceLowerList();
            // A missing or empty entry list leaves component 577 as it is and skips setComponent.
            if (advanceLowerList == null || advanceLowerList.size() <= 0) {
                return;
            }

            for (ApplyDetailBean.DataBean.DtComponentListBean.AdvanceLower lower : advanceLowerList) {
                lower.setCostTypeCode("");
                lower.setCostType("");
                lower.setCostDetailedCode("");
                lower.setCostDetailed("");
            }
            // The same object is handed back after its entries are changed, so that the view model
            // receives the updated component.
            viewModel.setComponent(577, component2);
        }
    }

    /**
     * 申请人利润中心
     */
    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        componentId = bean.getComponentId();
        if (profitCenterBean != null) {
            // A cached response with no rows shows the server message instead of an empty menu.
            if (profitCenterBean.getData().getList().size() > 0) {
                //直接显示数据
                menu.setApplyCommonData(profitCenterBean.getData().getList());
                menu.show();
            } else {
                ToastUtils2.show(profitCenterBean.getMsg());
            }
        } else {//重新加载请求数据
            LoadingDialogHelper.show(context);
            presenter.loadProfitCentres(companyId);
        }
    }
}
