/*
 * Shows a paged, searchable list of work orders for a form component and passes the tapped item to
 * an OnItemSelectedListener. onComponentSelected stores the component and requests a page with
 * code 100000; that reply builds the list window, which then drives load-more (100001) and search
 * (100002) requests. All three use the shared pageIndex and keyword, and tripOrderNo and orgId are
 * read at request time. orgId is fixed to the user's profit centre when the object is built.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import app.user.UserManager;

import app.approval.ReimWbsModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

import app.ext.JsonObjectExtensionsKt;

public class WorkOrderLogic extends BaseLogic implements DataCallback {

    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;

    private String tripOrderNo = null;
    private final ReimWbsModel requester;

    private String keyword = "";

    private OnItemSelectedListener callback;

    /**
     * Next page to request; replies advance it and only a non-empty search resets it to 1, so it
     * carries over between onComponentSelected calls.
     */
    private int pageIndex = 1;

    private SelectFormDataWindow dataWindow;

    private String orgId;

    private int pageType;

    public WorkOrderLogic(Context context) {
        super(context);
        requester = new ReimWbsModel(this);
        orgId = UserManager.getInstance(context).getProfitCenter3();
    }

    @Override
    public void onData(Object data, int requestCode) {
        switch (requestCode) {
            case 100000:
                ApplyCommonBean bean = (ApplyCommonBean) data;
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    return;
                }
                List<ApplyCommonBean.DataBean.ListBean> menuList = bean.getData().getList();
                // An empty first page leaves pageIndex unchanged but still opens the window with
                // an empty list.
                if (menuList.size() != 0) {
                    pageIndex++;
                }
                String costTypeAddInfo = componentBean == null ?
                        "" : JsonObjectExtensionsKt.getStringOrEmpty(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(componentBean.getData()), "costTypeAddInfo");
                showWindow(menuList, costTypeAddInfo);
                break;
            case 100001:
                ApplyCommonBean bean2 = (ApplyCommonBean) data;
                if (dataWindow != null) {
                    dataWindow.getWindowRefreshLayout().finishLoadMore();
                }
                // The page counter advances before the reply is checked, so a missing or empty
                // page still moves it on.
                pageIndex++;
                if (bean2 == null || bean2.getData() == null || bean2.getData().getList() == null) {
                    return;
                }
                List<ApplyCommonBean.DataBean.ListBean> data2 = bean2.getData().getList();
                if (data2.size() == 0) {
                    return;
                }
                int total2 = bean2.getData().getTotalPage();
                // Compared after the increment: with totalPage 2, the reply for page 2 moves
                // pageIndex to 3, and 3 > 2 marks the end.
                dataWindow.getWindowRefreshLayout().setNoMoreData(pageIndex > total2);
                if (dataWindow != null) {
                    dataWindow.appendPageResults(data2);
                }
                break;
            case 100002:
                LoadingDialogHelper.dismiss();
                ApplyCommonBean bean4 = (ApplyCommonBean) data;
                // Search asks for page 1, so this moves the next load-more to page 2.
                pageIndex++;
                if (bean4 == null || bean4.getData() == null || bean4.getData().getList() == null) {
                    return;
                }
                List<ApplyCommonBean.DataBean.ListBean> data3 = bean4.getData().getList();
                if (data3.size() == 0) {
                    data3 = new ArrayList<>();
                }
                if (dataWindow != null) {
                    dataWindow.updatePlainList(data3);
                }
                break;
        }

    }

    private void showWindow(List<ApplyCommonBean.DataBean.ListBean> menuList, String costTypeAddInfo) {
        dataWindow = new SelectFormDataWindow(context);
        dataWindow.setDataType(100004);
        dataWindow.setHideSearchLayout(false);
        dataWindow.updateWorkOrderList(menuList, costTypeAddInfo);
        // Only page types 7 and 8 set a title; others keep the window's default.
        if (pageType == 7) {
            dataWindow.setTitle("选择工单");
        } else if (pageType == 8) {
            dataWindow.setTitle("选择成本中心&工单");
        }
        dataWindow.setOnItemClickListener((view, position, the) -> onItemClick(view, position, the));
        dataWindow.setOnLoadMoreCallBack(() -> onLoadMore());
        dataWindow.setOnNetworkSearchCallBack(s -> onNetworkSearch(s));
        new XPopup.Builder(context)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(dataWindow)
                .show();
    }

    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        this.componentBean = bean;
        requestPage(100000);
    }

    @Override
    public void onError3(int requestCode) {
        switch (requestCode) {
            // A failed load-more finishes loading and keeps the list; a failed first page empties it.
            case 100001:
                if (dataWindow != null) {
                    dataWindow.getWindowRefreshLayout().finishLoadMore();
                }
                break;
            case 100000:
                if (dataWindow != null) {
                    dataWindow.updateWorkOrderListWithoutCode(new ArrayList<>());
                }
                break;
            // Only search shows the loading dialog, so only its failure needs to dismiss it.
            case 100002:
                LoadingDialogHelper.dismiss();
                if (dataWindow != null) {
                    dataWindow.updateFlatList(new ArrayList<>());
                }
                break;
        }
    }

    private void requestPage(int requestCode) {
        // Without a component no request is sent.
        if (componentBean == null) {
            return;
        }
        requester.findReimWorkOrders(pageIndex, keyword, requestCode, tripOrderNo, orgId);
    }

    private void onItemClick(View view, int position, ApplyCommonBean.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        // Taps are ignored when no listener is set.
        if (callback != null) {
            callback.onItemSelected(bean);
        }
    }

    private Unit onNetworkSearch(Editable s) {
        if (s != null) {
            // Clearing the text only resets the keyword and keeps the listed rows; non-empty text
            // starts a fresh search from page 1 and hides the keyboard, which needs the context to
            // be an Activity.
            if (s.toString().isEmpty()) {
                keyword = "";
            } else {
                keyword = s.toString();
                LoadingDialogHelper.show(context);
                AppUtils.hideSoftInput((Activity) context);
                pageIndex = 1;
                search(keyword);
            }
        }
        return null;
    }

    private void search(String keyword) {
        this.keyword = keyword;
        if (componentBean == null) {
            return;
        }
        requester.findReimWorkOrders(pageIndex, keyword, 100002, tripOrderNo, orgId);
    }

    private Unit onLoadMore() {
        requestPage(100001);
        return null;
    }

    public void setCallback(OnItemSelectedListener callback) {
        this.callback = callback;
    }

    public void setTripOrderNo(String tripOrderNo) {
        this.tripOrderNo = tripOrderNo;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public interface OnItemSelectedListener {

        void onItemSelected(ApplyCommonBean.DataBean.ListBean bean);
    }
}
