/*
 * Opens a dialog for choosing related business entries, preloading the selection stored as JSON in
 * the component's value. The new selection is saved back as a JSON string.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;
import com.daltaza.fkb.saas.android.view.RelationBusinessDialog;

import app.util2.JsonUtils;

import java.util.List;

import app.form.ApplyFormViewModel;

/**
 * 关联商务
 */
public class RelationBusinessLogic extends BaseLogic {

    ApplyFormViewModel viewModel = null;

    public RelationBusinessLogic(Context cxt) {
        super(cxt);
        viewModel = new ViewModelProvider(((BaseActivity) cxt)).get(ApplyFormViewModel.class);
    }

    /**
     * 保存关联的商务名单
     */
    private void saveRelatedBusiness(ApplyDetailBean.DataBean.DtComponentListBean component, List
            selectList) {
        // A null or empty selection saves null as both label and value. Otherwise the same JSON
        // text fills both, so the next open can parse it back from getValue.
        String businessList = null;
        if (selectList != null && selectList.size() > 0) {
            businessList = JsonUtils.toJson3(selectList);
        }
        viewModel.updateComponent(component.getComponentId(), businessList, businessList);
    }

    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean component) {

        RelationBusinessDialog relationBusinessDialog = new RelationBusinessDialog(context);
        // Reads the component through the view model rather than the passed object, so the preload
        // reflects the latest saved value.
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = viewModel.getComponent(component
                .getComponentId());
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean = liveData.getValue();
        if(!TextUtils.isEmpty(componentListBean.getValue())){
            List<BusinessListBean.DataBean.ListBean> businessList = JsonUtils.fromJsonList(componentListBean.getValue(), BusinessListBean.DataBean.ListBean.class);
            relationBusinessDialog.setSelectList(businessList);
        }
        relationBusinessDialog.getNewList();
        relationBusinessDialog.setOnSelectListener(selectList -> saveRelatedBusiness(component, selectList));
        new XPopup.Builder(context).moveUpToKeyboard(true).enableDrag(false).asCustom(relationBusinessDialog).show();
    }
}
