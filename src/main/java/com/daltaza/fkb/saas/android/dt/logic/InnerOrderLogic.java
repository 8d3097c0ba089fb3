/*
 * Loads a list of inner orders over the network and shows them in a selection popup, then reports
 * the chosen order's code to a CostTypeListener. Callers configure it through the setters and then
 * call requestOrders. The request model calls back into onData or onError3, and both close the
 * loading dialog shown at the start. onComponentSelected does nothing, so this class is driven
 * through requestOrders.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import listener.CostTypeListener;

import app.approval.ReimbursementModel2;

import app.request.NetworkExtendKt;

import java.util.ArrayList;
import java.util.List;

public class InnerOrderLogic extends BaseLogic implements DataCallback {
    private String orderNo;
    private int orderType;
    private ArrayList<String> selectedIds;
    private String title;
    private String searchKey;
    private int formType;
    private String filterValue;
    private CostTypeListener listener;

    public InnerOrderLogic(Context context) {
        super(context);
    }

    @Override
    public void onComponentSelected(DtComponentListBean dtComponentListBean) {

    }

    public void requestOrders() {
        LoadingDialogHelper.show(context);
        ReimbursementModel2 presenter = new ReimbursementModel2(context, this);
        // formType picks the request: 6 sends filterValue as the filter, 5 sends selectedIds, and
        // every other value uses the unfiltered request. All three pass the same request code
        // 1008.
        if (formType == 6) {
            presenter.requestInnerOrdersWithFilter(orderType, orderNo, 1008, formType, null, null, filterValue);
        } else if (formType == 5) {
            presenter.requestInnerOrdersWithFilter(orderType, orderNo, 1008, formType, null, selectedIds, null);
        } else {
            presenter.requestInnerOrders(orderType, orderNo, 1008);
        }
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onData(Object object, int requestCode) {
        LoadingDialogHelper.dismiss();
        ApplyCommonBean bean = (ApplyCommonBean) object;
        // A response with no data or no list ends here after the loading dialog is closed, so no
        // popup appears.
        if (bean.getData() == null) {
            return;
        }
        List<ApplyCommonBean.DataBean.ListBean> list = bean.getData().getList();
        if (list == null) {
            return;
        }
        SelectFormDataWindow window = new SelectFormDataWindow(context);
        window.setTitle(title);
        window.setDataType(100002);
        window.setHideSearchLayout(false);
        // The searchKey given through setSearchKey before the request is passed to the popup
        // together with the list.
        window.updateInnerOrderList(list, searchKey);
        window.setOnItemClickListener((view, position, item) -> onOrderItemSelected(view, position, item));
        new XPopup.Builder(context).isDestroyOnDismiss(true).autoOpenSoftInput(false).autoFocusEditText(false).moveUpToKeyboard(false).asCustom(window).show();

    }

    private void onOrderItemSelected(View view, int position, ApplyCommonBean.DataBean.ListBean item) {
        NetworkExtendKt.getGson().toJson(item);
        // Only the item's code reaches the listener. With no listener set, a selection has no
        // effect beyond the popup.
        if (listener != null) {
            listener.onSelected(item.getCode());
        }
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Call this before requestOrders: orderNo and orderType go into every request, and selectedIds
     * is sent when formType is 5.
     */
    public void setOrderParams(String orderNo, int orderType, ArrayList<String> selectedIds) {
        this.orderNo = orderNo;
        this.orderType = orderType;
        this.selectedIds = selectedIds;
    }

    public void setListener(CostTypeListener listener) {
        this.listener = listener;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
