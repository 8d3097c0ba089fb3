/*
 * Handles two single-select components by id. Component 592 gets its options from dictionary data
 * fetched over the network, and 591 from a fixed list of four entries. Both paths build
 * OptionsJsonObjectBean items and open a DTSingleSelectWindow preset with the component's current
 * label and value. On a pick, the choice is written onto the clicked component and into the shared
 * ApplyFormViewModel. The clicked component is kept in a field, so windows and callbacks act on
 * whichever component was clicked last.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ListDicInfoBean;
import com.daltaza.fkb.saas.android.bean.ListDicInfoData;
import com.daltaza.fkb.saas.android.bean.ProjectClasses;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;

import app.dialog.LoadingDialogHelper;

import order.DictLoader;

import app.form.ApplyFormViewModel;

/**
 * 选择项目底数
 */
public class ProjectBaseLogic extends BaseLogic implements ResultListener {
    private final DictLoader dictLoader;
    private final ApplyFormViewModel viewModel;
    /**
     * Set by onClick before any request or window starts. The selection callbacks read it, so they
     * rely on onClick having run first.
     */
    ApplyDetailBean.DataBean.DtComponentListBean component;
    /**
     * Both option lists are built on first use and reused for the object's lifetime.
     */
    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> projectClassOptions = null;
    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> visitTypeOptions = null;

    public ProjectBaseLogic(Context cxt) {
        super(cxt);
        viewModel = new ViewModelProvider(((BaseActivity) cxt)).get(ApplyFormViewModel.class);
        dictLoader = new DictLoader(cxt, this);
    }


    /**
     * 处理项目类别
     */
    private void showProjectClassWindow(List<ProjectClasses> upDatas) {
        // Only the first response builds this list. Later clicks on 592 still send a request and
        // open a window, but the new response data is ignored in favour of the cached options.
        if (projectClassOptions == null) {
            projectClassOptions = new ArrayList<>();
            for (int i = 0; i < upDatas.size(); i++) {
                ProjectClasses projectClasses=upDatas.get(i);
                projectClassOptions.add(buildOption(projectClasses.getCode(),projectClasses.getValue()));
            }
        }
        DTSingleSelectWindow selectWindow = new DTSingleSelectWindow(context);
        selectWindow.setTitle(component.getLabel());
        selectWindow.setTargetLabel(component.getData());
        selectWindow.setTargetValue(component.getValue());
        selectWindow.setOptions(projectClassOptions);
        selectWindow.setOnItemClickListener2((view, position, option) -> onProjectClassSelected(view, position, option));
        new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(selectWindow).show();
    }

    /**
     * The code goes into the option value and the display text into the label. For project
     * classes, the dictionary entry's value becomes the label and its code the stored value.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean buildOption(String code,String value){
        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean options = new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean();
        options.setValue(code);
        options.setLabel(value);
        return options;
    }
    private void onProjectClassSelected(View itemView, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean data) {
        if (data == null) {
            return;
        }
        // Mutates the clicked component object as well as sending the update. The update always
        // targets 592, not component.getComponentId().
        component.setValue(data.getValue());
        component.setData(data.getLabel());
        viewModel.updateComponent(592, component.getData(), component.getValue());
    }


    /**
     * 处理拜访类型
     */
    private void onVisitTypeSelected(View itemView, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean data) {
        if (data == null) {
            return;
        }
        // Same pattern as the project class handler, fixed to component 591.
        component.setValue(data.getValue());
        component.setData(data.getLabel());
        viewModel.updateComponent(591, component.getData(), component.getValue());
    }

    private void showVisitTypeWindow() {
        if (visitTypeOptions == null) {
            visitTypeOptions = new ArrayList();
            visitTypeOptions.add(buildOption("0","会议"));
            visitTypeOptions.add(buildOption("1","现场访谈或者勘察"));
            visitTypeOptions.add(buildOption("2","通讯"));
            visitTypeOptions.add(buildOption("3","其他"));
        }
        DTSingleSelectWindow selectWindow = new DTSingleSelectWindow(context);
        selectWindow.setTitle(component.getLabel());
        selectWindow.setTargetLabel(component.getData());
        selectWindow.setTargetValue(component.getValue());
        selectWindow.setOptions(visitTypeOptions);
        selectWindow.setOnItemClickListener2((view, position, option) -> onVisitTypeSelected(view, position, option));
        new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(selectWindow).show();
    }

    @Override
    public void onSuccess2(Object o, int order) {
        LoadingDialogHelper.dismissWithDelay(0);
        // Any other response type, null data, or a null project-class list only closes the loading
        // dialog and opens nothing.
        if (o instanceof ListDicInfoBean) {
            ListDicInfoData data = ((ListDicInfoBean) o).getData();
            if (data != null) {
                List<ProjectClasses> projectClasses = data.getProjectClasses();//项目类别
                if (projectClasses != null) {
                    showProjectClassWindow(projectClasses);
                }
            }

        }
    }


    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean component) {
        this.component = component;
        if (component.getComponentId() == 592) {
            //项目类别网络请求
            LoadingDialogHelper.showLoading(context);
            // The window opens only from onSuccess2 once this request returns. A failure just
            // closes the loading dialog.
            dictLoader.requestDictInfo(1);
        } else if (component.getComponentId() == 591) {
            showVisitTypeWindow();
        }
    }

    @Override
    public void onFailure2(int order) {
        LoadingDialogHelper.dismissWithDelay(0);
    }
}
