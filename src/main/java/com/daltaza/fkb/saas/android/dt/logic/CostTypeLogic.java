/*
 * Fetches fee types and shows them in a popup list, then passes the chosen item as JSON to a
 * listener. Callers set the query with setSelection, optionally set the preselected code and the
 * listener, and then call loadCostTypes. onComponentSelected does nothing here. ReimWbsModel
 * delivers the response to onData, which builds a new SelectFormDataWindow each time and shows it
 * in an XPopup that is destroyed on dismiss.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.approval.ReimWbsModel;
import app.loading.LoadingDialogHelper;
import app.util2.JsonUtils;

import callback.DataCallback;

import listener.CostTypeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 费用类型
 */
public class CostTypeLogic extends BaseLogic implements DataCallback {

    private CostTypeListener listener;//费用类型的回调
    private String selectedCode;//已选中的费用类型
    private int componentId;
    private String currentValue;

    public CostTypeLogic(Context context) {
        super(context);
    }


    @Override
    public void onData(Object object, int type) {
        LoadingDialogHelper.dismiss();
        ApplyCommonBean bean = (ApplyCommonBean) object;
        if (bean.getData() == null) {
            return;
        }

        // A null list becomes an empty one, so the window still opens, with no rows.
        List<ApplyCommonBean.DataBean.ListBean> listData =
                bean.getData()
                        .getList() == null ? new ArrayList<>() :
                        bean.getData()
                                .getList();
        SelectFormDataWindow selectFormDataWindow = new SelectFormDataWindow(context);
        selectFormDataWindow.setTitle("选择费用类型");
        // selectedCode marks the current choice and is whatever setSelectedCode last set, or null
        // if it was never called.
        selectFormDataWindow.updateCostTypeList(listData, selectedCode);
        selectFormDataWindow.setDataType(100003);
        selectFormDataWindow.setOnItemClickListener((view, position, object1) -> {
            // A click without an item object is ignored, and without a listener the pick is
            // dropped.
            if (object1 == null) {
                return;
            }
            if (listener != null) {
                listener.onSelected(JsonUtils.toJson3(object1));
            }
        });
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(selectFormDataWindow)
                .show();

    }


    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();
    }


    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {

    }

    /**
     * 加载费用类型数据，请求成功后直接显示
     */
    public void loadCostTypes() {
        LoadingDialogHelper.show(context);
        ReimWbsModel model = new ReimWbsModel(this);
        // Uses componentId and currentValue from the last setSelection call; before any such call
        // they are 0 and null.
        model.findFeeTypes(componentId, currentValue, 1009);
    }

    /**
     * 设置查询参数
     */
    public void setSelection(String value,int componentId) {
        this.componentId = componentId;
        this.currentValue = value;
    }


    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    public void setListener(CostTypeListener listener) {
        this.listener = listener;
    }
}
