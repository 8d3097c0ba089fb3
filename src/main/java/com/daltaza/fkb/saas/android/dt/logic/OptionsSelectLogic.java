/*
 * Opens a single-choice popup for a fixed-option form component and saves the picked option's
 * label and value through ApplyViewModel. Components 581, 582, 584 and 586 get their options
 * by parsing the component's options JSON string, and they save plainly. Every other component
 * uses its pre-parsed option list and goes through the save path that, for component 527, also
 * adjusts component 528.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.window.SingleChoiceView;

import app.util2.JsonUtils;

import java.util.List;

import listener.OnItemClickListener;

import applyform.ApplyViewModel;

/**
 * 固定选项选择的逻辑
 */
public class OptionsSelectLogic extends BaseLogic {


    public OptionsSelectLogic(Context cxt) {
        super(cxt);
    }



	/**
	 * 保存单选框的值
	 */
	private void saveSingleOption(SingleChoiceView menuList, ApplyDetailBean.DataBean.DtComponentListBean component, List options, int position) {
		menuList.dismiss();
		ApplyViewModel viewModel = new ViewModelProvider(((BaseActivity)context)).get(ApplyViewModel.class);
		viewModel.setComponentValue(component.getComponentId(),
				((ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean)options.get(position)).getLabel(),
				((ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean)options.get(position)).getValue());
	}

	/**
	 * 保存单选框的值，并在币种变化时更新汇率组件
	 */
	private void saveOptionAndUpdateRate(SingleChoiceView menuList, ApplyDetailBean.DataBean.DtComponentListBean component, List options, int position) {
		menuList.dismiss();
		ApplyViewModel viewModel = new ViewModelProvider(((BaseActivity)context)).get(ApplyViewModel.class);
		viewModel.setComponentValue(component.getComponentId(),
				((ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean)options.get(position)).getLabel(),
				((ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean)options.get(position)).getValue());

		//币种组件：同步汇率组件（528）的值和可编辑标记
		if (component.getComponentId() == 527) {
			LiveData<ApplyDetailBean.DataBean.DtComponentListBean> xrateComponent = viewModel.getComponent(528);
			if (xrateComponent != null && xrateComponent.getValue() != null) {
				List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> list = xrateComponent.getValue().getOtherpropJsonObject();
				if ("RMB".equals(component.getValue())) {
					viewModel.setComponentValue(528, "1", "1");
					list.get(0).setExchangeRateEdit(1);
				} else {
					list.get(0).setExchangeRateEdit(0);
				}
				viewModel.setComponentOtherprop(528, list);
			}
		}
	}

    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean component) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options;
        // The same four ids are tested again in the listener. Both checks must change together, or
        // the options would be parsed one way and saved the other.
        if(component.getComponentId() == 581 ||
                component.getComponentId() == 582 ||
                component.getComponentId() == 586 ||
                component.getComponentId() == 584) {
            options = JsonUtils.fromJsonList(component.getOptions(), ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean.class);
        }else{
            options = component.getOptionsJsonObject();
        }
        // A null list ends the click with no popup. An empty list is not caught here.
        if(options==null) {
            return;
        }

        SingleChoiceView menuList = new SingleChoiceView(context);
        menuList.setData(options);
        new XPopup.Builder(context).moveUpToKeyboard(true).asCustom(menuList).show();
        // i is a position in the options list given to setData, so it indexes the same list inside
        // the save methods.
        menuList.setListener(new OnItemClickListener() { @Override public void onItemClick(int i) {
            if(component.getComponentId() == 581 ||
                    component.getComponentId() == 582 ||
                    component.getComponentId() == 586 ||
                    component.getComponentId() == 584) {
                saveSingleOption(menuList, component, options, i);
            }else{
                saveOptionAndUpdateRate(menuList, component,options, i);
            }
        }});
    }

}
