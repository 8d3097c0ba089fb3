/*
 * Opens a country picker for the tapped component and writes the picked countries back. The
 * display text is the comma-joined names and the value is a JSON list. The chosen countries live
 * in selectedCountries for the life of this object. The list is filled once from the component's
 * stored JSON and then replaced by each confirmed selection.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.util2.JsonUtils;

import applyform.ApplyViewModel;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CountryBean;
import com.daltaza.fkb.saas.android.view.CountryPopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 国家选择
 */
public class CountrySelectLogic extends BaseLogic {


    //已选择的国籍列表
    private List<CountryBean> selectedCountries = new ArrayList<>();

    public CountrySelectLogic(Context context) {
        super(context);
    }


    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        CountryPopView countryPopView = new CountryPopView(context);
        countryPopView.setTitleSuffix(bean.getLabel());
        countryPopView.setMaxHistory(bean.getMaxlen());
        // Filling from stored JSON happens only while the list is empty, so on reopening the
        // picker shows the previous in-memory selection rather than the stored value.
        if (selectedCountries.size() == 0) {
            if (!TextUtils.isEmpty(bean.getData())) {
                List<CountryBean> list2 = JsonUtils.fromJsonList(bean.getValue(), CountryBean.class);
                selectedCountries.addAll(list2);
            }
        }
        countryPopView.setSelectedCountries(selectedCountries);
        countryPopView.setOnCountrySelectedListener(list -> applySelection(bean, list));
        countryPopView.loadData();
    }

    /**
     * 应用选择国家
     */
    private void applySelection(ApplyDetailBean.DataBean.DtComponentListBean value, List<CountryBean> countryBeanList) {
        // Clearing before adding means each confirmation replaces the old list instead of
        // appending to it.
        selectedCountries.clear();
        selectedCountries.addAll(countryBeanList);


        ApplyViewModel viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);

        StringBuilder name = new StringBuilder();
        //选择的文字
        for (CountryBean item : selectedCountries) {
            // Example: picking Japan and then France gives "Japan,France", with no space after the
            // comma.
            if (name.length() == 0) {
                name.append(item.getName());
            } else {
                name.append(",").append(item.getName());
            }
        }

        viewModel.setComponentValue(value.getComponentId(), name.toString(), JsonUtils.toJson3(selectedCountries));
    }
}
