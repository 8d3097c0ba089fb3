/*
 * Opens a multiple-choice popup for a form component and preselects the options whose labels
 * appear in the component's stored comma-separated data. When the listener fires, the chosen
 * options are joined into parallel label and value strings. Those strings are written to the
 * activity's ApplyFormViewModel under the component's id.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;
import com.daltaza.fkb.saas.android.window.NewMultipleChoiceView;

import java.util.ArrayList;
import java.util.List;

import app.form.ApplyFormViewModel;

import app.callback3.SelectListCallback;

public class NewMultipleOptionsSelectLogic extends BaseLogic {


    public NewMultipleOptionsSelectLogic(Context context) {
        super(context);
    }

    /**
     * Each comma-separated entry of data is matched against option labels, not values, so
     * preselection only works when data holds labels. The result follows the order of options, not
     * of data. An entry that matches no label is dropped, and null or empty data gives an empty
     * list. Example: data "A,C" with options A, B, C yields [A, C].
     */
    private List<BaseSelectBean> getSelectOptions(String data, List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options) {

        List<BaseSelectBean> selectOptions = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            String[] dataArr = data.split(",");
            for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option : options) {
                for (String valueStr : dataArr) {
                    if (valueStr.equals(option.getLabel())) {
                        selectOptions.add(option);
                    }
                }
            }
        }
        return selectOptions;
    }

    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean component) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = component.getOptionsJsonObject();
        NewMultipleChoiceView menuList = new NewMultipleChoiceView(context);
        menuList.setLabel(component.getPlaceholder());
        menuList.setData(options);
        menuList.setSelectBean(getSelectOptions(component.getData(), options));
        menuList.setListener(new SelectListCallback() {
            @Override
            public void onSelectListReady(List<BaseSelectBean> datas) {
                StringBuilder label = new StringBuilder();
                StringBuilder value = new StringBuilder();

                // Labels and values stay index-aligned. Picking A (value 1) and C (value 3) gives
                // label "A,C" and value "1,3". An empty selection gives two empty strings.
                for (int i = 0; i < datas.size(); i++) {
                    if (i != 0) {
                        label.append(",");
                        value.append(",");
                    }
                    ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean data = (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean) datas.get(i);
                    label.append(data.getLabel());
                    value.append(data.getValue());
                }
                menuList.dismiss();
                // context must be a BaseActivity. The provider returns the activity-scoped view
                // model that the other form logics here also obtain.
                ApplyFormViewModel viewModel = new ViewModelProvider(((BaseActivity) context)).get(ApplyFormViewModel.class);
                viewModel.updateComponent(component.getComponentId(), label.toString(), value.toString());
            }
        });
        new XPopup.Builder(context).moveUpToKeyboard(true).asCustom(menuList).show();
    }

}
