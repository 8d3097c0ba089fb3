/*
 * Opens an address picker for the tapped component and stores the chosen address. Before the
 * picker opens, it builds a parameter from other form fields. These are the address in component
 * 5, or in component 4 when component 5 itself was tapped, the use type parsed from component 1,
 * and the useDate field of component 3's JSON value. The picked address is saved with its short
 * text for display and its JSON as the value.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.callback3.AddressCallback;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import applyform.ApplyViewModel;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ChooseAddressParameter;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;
import com.daltaza.fkb.saas.android.dialog.DidiChooseAddressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 城市选择
 */
public class CitySelectLogic extends BaseLogic {

    public CitySelectLogic(Context context) {
        super(context);
    }


    /**
     * 点击城市组件
     */
    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        int componentId = bean.getComponentId();
        showAddressDialog(componentId);
    }

    /**
     * 显示滴滴地址选择界面
     */
    private void showAddressDialog(int componentId) {
        ApplyViewModel applyViewModel= new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
        DidiChooseAddressDialog addressDialog = new DidiChooseAddressDialog(context);
        ChooseAddressParameter addressParameter = new ChooseAddressParameter();
        String useReasonData = applyViewModel.getComponent(5).getValue().getValue();
        DidiAddressBean addressBean = null;
        // importType is 1 for every component except 5, which uses 2 and reads the other address
        // from component 4 instead.
        int importType = 1;
        if (componentId == 5) {
            importType = 2;
            useReasonData = applyViewModel.getComponent(4).getValue().getValue();
        }
        // Only a valid JSON string is parsed; otherwise addressBean stays null and the dialog
        // receives no address.
        if (JsonUtils.isJsonValid(useReasonData)) {
            addressBean = JsonUtils.fromJson3(useReasonData, DidiAddressBean.class);
        }
        addressParameter.setImportType(importType);
        addressParameter.setAddressBean(addressBean);
        // Component 1's value must be an integer string, since Integer.parseInt throws
        // NumberFormatException on anything else.
        addressParameter.setUseType(Integer.parseInt(applyViewModel.getComponent(1).getValue()
                .getValue()));
        ApplyDetailBean.DataBean.DtComponentListBean itemData = applyViewModel.getComponent(3).getValue();
        long time = 0;
        // If component 3's value is not JSON or has no useDate, the exception is logged and time
        // stays 0.
        try {
            JSONObject jsonObject = new JSONObject(itemData.getValue());
            time = jsonObject.getLong("useDate");
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        addressParameter.setTime(time);
        addressDialog.setParameter(addressParameter);
        addressDialog.setCallback(new AddressCallback() {
            @Override
            public void onAddressSelected(DidiAddressBean addressBean) {
                // A null address leaves the component unchanged.
                if (addressBean != null) {
                    applyViewModel.setComponentValue(componentId, addressBean.getShortAddress(), JsonUtils.toJson3(addressBean));
                }
            }
        });
        addressDialog.show();
    }
}
