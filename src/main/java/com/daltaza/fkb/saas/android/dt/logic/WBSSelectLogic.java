/*
 * Drives WBS selection for a form component, either through a free-input window or a paged,
 * searchable list window, and hands the chosen item to a listener or an app-wide event.
 * onComponentSelected decides the mode from the component's option list, and handleSelectType
 * starts the matching request through ReimWbsModel. Replies come back to onData or onError3 keyed
 * by request code, which open or update the windows. pageIndex and keyword are shared between
 * first-page, load-more and search requests. The setters must be called before onComponentSelected
 * because requestData and the windows read them at request time.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.evtevia.trip.window.WbsInputSelectWindow;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import callback.DataCallback;

import app.user.UserManager;

import app.config.CostAssignmentType;

import listener.CostTypeListener;

import app.approval.ReimWbsModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import app.navigation.EventSender;

import org.json.JSONObject;

import app.ext.JsonObjectExtensionsKt;

import app.viewmodel.BundleViewModel;

import app.loading.LoadingDialogHelper;

import app.request.NetworkExtendKt;

import app.util2.ClickGuard;

public class WBSSelectLogic extends BaseLogic implements DataCallback {

    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    /**
     * Modes offered for the component; each entry's value is "1" for manual input or "2" for
     * search, as handled in handleSelectType.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = null;

    private String tripOrderNo = null;
    private final ReimWbsModel requester;
    private int pageType;
    private SelectListMenu menu;

    /**
     * Next page to request; the first-page and search replies set it to 2, each load-more reply
     * advances it, and search or dismissing the list window resets it to 1.
     */
    private int pageIndex = 1;

    /**
     * Search text sent with every list request; it stays set across load-more calls until the next
     * search replaces it.
     */
    private String keyword;

    private SelectFormDataWindow dataWindow;

    /**
     * Only obtained when the context is an AppCompatActivity, so selectItem must allow for it
     * being null.
     */
    private BundleViewModel viewModel;

    private boolean budgetFlag;
    private String category;
    private CostTypeListener callback;
    private String selectedCode;
    private ArrayList<String> selectedCodes = new ArrayList<>();

    private String orgId, secondaryKey;

    private String subType;

    public WBSSelectLogic(Context context) {
        super(context);
        requester = new ReimWbsModel(this);
        if (context instanceof AppCompatActivity) {
            viewModel = new ViewModelProvider((AppCompatActivity) context)
                    .get(BundleViewModel.class);
        }
    }

    @Override
    public void onData(Object data, int requestCode) {
        switch (requestCode) {
            // Opens the input window. A missing bean or data opens nothing, while a null or empty
            // list still opens it with an empty list.
            case 1003:
                LoadingDialogHelper.dismiss();
                ApplyCommonBean bean = (ApplyCommonBean) data;
                if (bean == null || bean.getData() == null) {
                    return;
                }
                List<ApplyCommonBean.DataBean.ListBean> wbs = bean.getData().getList() != null && bean.getData().getList().size() > 0 ?
                        bean.getData().getList() : new ArrayList<>();
                showSelectWindow(wbs);
                break;
            case 100000:
                LoadingDialogHelper.dismiss();
                ApplyCommonBean pageBean = (ApplyCommonBean) data;
                if (pageBean == null || pageBean.getData() == null || pageBean.getData().getList() == null) {
                    return;
                }
                List<ApplyCommonBean.DataBean.ListBean> menuList = pageBean.getData().getList();
                // An empty first page opens no window at all, so the user sees only the loading
                // dialog disappear.
                if (menuList.isEmpty()) {
                    return;
                }
                // Page 1 has just been shown, so the next load-more asks for page 2.
                pageIndex = 2;
                String costTypeAddInfo = "";
                String titleName = "";
                if (componentBean != null) {
                    // The component's data JSON supplies the cost-type hint passed to the list and
                    // the window title; without a component both stay empty strings.
                    JSONObject jsonObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(componentBean.getData());
                    costTypeAddInfo = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject, "costTypeAddInfo");
                    titleName = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject, "value");
                }
                dataWindow = new SelectFormDataWindow(context);
                dataWindow.setDataType(100001);
                dataWindow.setHideSearchLayout(false);
                dataWindow.updateWbsList(menuList, costTypeAddInfo);
                dataWindow.setTitle(titleName);
                dataWindow.setOnItemClickListener((view, position, the) -> onItemClick(view, position, the));

                // Load-more checks totalPage on this first-page reply, not on later search
                // replies.
                dataWindow.setOnLoadMoreCallBack(() -> onLoadMore(pageBean));
                dataWindow.setOnNetworkSearchCallBack(s -> onNetworkSearch(s));
                // Resetting pageIndex here makes a reopened list start again from page 1.
                dataWindow.setOnDismissCallBack(() -> onDismiss());
                new XPopup.Builder(context)
                        .autoFocusEditText(false)
                        .autoOpenSoftInput(false)
                        .moveUpToKeyboard(false)
                        .asCustom(dataWindow)
                        .show();
                break;

            case 100001:
                bean = (ApplyCommonBean) data;
                // A missing list is treated as the end of the data, so the refresh layout stops
                // offering more.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    dataWindow.getWindowRefreshLayout().setNoMoreData(true);
                    return;
                }
                List<ApplyCommonBean.DataBean.ListBean> list = bean.getData().getList();
                if (list.isEmpty()) {
                    dataWindow.getWindowRefreshLayout().setNoMoreData(true);
                    dataWindow.getWindowRefreshLayout().finishLoadMore();
                    return;
                }

                int total = bean.getData().getTotalPage();
                // The last-page test runs before the increment: with totalPage 3, the reply for
                // page 2 leaves more data and moves pageIndex to 3, and the reply for page 3 then
                // sets no-more-data.
                dataWindow.getWindowRefreshLayout().setNoMoreData(pageIndex == total);
                pageIndex++;
                if (dataWindow != null) {
                    dataWindow.getWindowRefreshLayout().finishLoadMore();
                    dataWindow.appendPageResults(list);
                }
                break;
            case 100002:
                bean = (ApplyCommonBean) data;
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    return;
                }
                // Search always asks for page 1, so with totalPage 1 no more data is offered;
                // pageIndex is then set to 2 for the next load-more.
                total = bean.getData().getTotalPage();
                dataWindow.getWindowRefreshLayout().setNoMoreData(pageIndex == total);
                list = bean.getData().getList();
                if (list.isEmpty()) {
                    list = new ArrayList<>();
                }
                pageIndex = 2;
                if (dataWindow != null) {
                    // Search results replace the whole list instead of being appended.
                    dataWindow.updatePlainList(list);
                }
                break;
        }

    }

    /**
     * 提示用户所选项目已决算
     */
    private void showBudgetConfirmDialog(ApplyCommonBean.DataBean.ListBean bean, int costCenterType) {
        IOSDialog dialog = new IOSDialog(context);
        dialog.setTitle(R.string.prompt);
        dialog.setMessageCentered("您好，该项目已决算，请确认是否为验收相关的预留预算，是否确定选择");
        // Confirming goes through onBudgetConfirm, which selects the item; cancel has no listener,
        // so nothing is selected.
        dialog.setPositiveButtonAndDismiss("确定选择", (dialog1, which) -> onBudgetConfirm(bean, costCenterType, dialog1, which));
        dialog.setNegativeButtonWithLayout("取消选择", null);
        dialog.show();
    }

    /**
     * 展示选择窗口
     *
     * @param wbsList wbs集合
     */
    private void showSelectWindow(List<ApplyCommonBean.DataBean.ListBean> wbsList) {

        // The same hint as in the paged list, read from the component's data JSON, or an empty
        // string when no component is set.
        String costTypeAddInfo = componentBean == null ?
                "" : JsonObjectExtensionsKt.getStringOrEmpty(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(componentBean.getData()), "costTypeAddInfo");
        WbsInputSelectWindow select = new WbsInputSelectWindow(context);
        // The budget flag is passed as order type 1 or 0, and category goes in as the order
        // number.
        select.setOrderType(budgetFlag ? 1 : 0);
        select.setOrderNo(category);
        select.setPageType(pageType);
        select.setTripOrderNo(tripOrderNo);
        select.updateItems(wbsList, costTypeAddInfo);
        // Saving typed input uses onSave, while picking a listed item uses onItemClick2; both end
        // in the listener or the same event.
        select.setOnSaveCallback(bean -> onSave(bean));
        select.setOnItemClickListener2((view, position, the) -> onItemClick2(view, position, the));
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(select)
                .show();
    }

    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        // Rapid repeated taps are dropped before any state is changed.
        if (ClickGuard.isFastClickDefault()) {
            return;
        }
        this.componentBean = bean;
        menu = new SelectListMenu(context);
        // Component 512 skips the mode menu and goes straight to search.
        if (bean.getComponentId() == 512) {
            //直接进入搜索
            handleSelectType(context, "2");
            return;
        }
        // The component's current value JSON holds the chosen cost type code, which selects the
        // matching option's WBS type list.
        JSONObject jsonObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(bean.getValue());
        String costTypeCode = JsonObjectExtensionsKt.getStringOrEmpty(jsonObject, "value");
        // options is not cleared first, so a list set through setOptions or by an earlier call
        // stays in place when no option matches.
        if (bean.getOptionsJsonObject() != null) {
            for (int i = 0; i < bean.getOptionsJsonObject().size(); i++) {
                ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean jsonObjectBean = bean.getOptionsJsonObject().get(i);
                if (jsonObjectBean.getValue().equals(costTypeCode)) {
                    options = jsonObjectBean.getWbsTypeList();
                    break;
                }
            }
        }
        // With no usable list, both modes are offered: "1" for manual input and "2" for search.
        if (options == null || options.isEmpty()) {
            options = new ArrayList<>();
            options.add(new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean("手动输入", "1"));
            options.add(new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean("搜索", "2"));
        }
        // A single mode is started directly without showing the menu.
        if (options.size() == 1) {
            String type = options.get(0).getValue();
            handleSelectType(context, type);
        } else {
            menu.addOptions(options);
            menu.setItemClickListener((view, position) -> onMenuItemClick(view, position));
            menu.show();
        }
    }

    private void onMenuItemClick(View view, int position) {
        // Menu positions map one-to-one onto the options list passed to addOptions.
        String type = options.get(position).getValue();
        handleSelectType(context, type);
    }

    private void onItemClick(View view, int position, ApplyCommonBean.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        // Items from the paged list use cost-centre type 1; items flagged with budget flag 1 need
        // confirmation only when budgetFlag is set.
        if (budgetFlag && bean.getBudgetItemFlag() == 1) {
            showBudgetConfirmDialog(bean, 1);
        } else {
            selectItem(bean, 1);
        }
    }

    @Override
    public void onError3(int requestCode) {
        // Every failure dismisses the loading dialog first.
        LoadingDialogHelper.dismiss();
        switch (requestCode) {
            case 1003:
                // A failed input-window request still opens the window, empty, so the user can
                // type a value.
                showSelectWindow(new ArrayList<>());
                break;
            case 100001:
                // A failed load-more stops both refresh animations and keeps the rows already
                // shown.
                dataWindow.getWindowRefreshLayout().finishRefresh();
                dataWindow.getWindowRefreshLayout().finishLoadMore();
                break;
            case 1005:
                if (dataWindow != null) {
                    dataWindow.updateWbsListWithoutCode(new ArrayList<>());
                }
                break;
            case 1010:
                if (dataWindow != null) {
                    dataWindow.updatePlainList(new ArrayList<>());
                }
                break;
        }
    }

    private void handleSelectType(Context context, String type) {
        menu.dismiss();
        // The context must be an Activity; the cast throws otherwise.
        Activity mActivity = (Activity) context;
        // The loading dialog is dismissed by the reply or error handler of the request started
        // below.
        LoadingDialogHelper.show(context);
        switch (type) {
            case "1"://手动输入
                int userId = UserManager.getInstance(mActivity).getUserId2();
                requester.findReimWbsList(userId);
                break;
            case "2"://搜索
                requestData(100000);
                break;
        }

    }

    private void requestData(int requestCode) {
        // Without a component no request is sent, and any loading dialog already shown stays up.
        if (componentBean == null) {
            return;
        }
        if (TextUtils.isEmpty(orgId)) {
            // The profit centre from UserManager is the default org only when setOrgId gave
            // nothing; once filled, it is kept for later requests.
            orgId = UserManager.getInstance(context).getProfitCenter3();
        }
        JSONObject jsonObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(componentBean.getData());
        // All four filter values default to empty strings when the component data lacks them.
        String isEntrustConstruction = JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "isEntrustConstruction", "");
        String wbsIdentificationType = JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "wbsIdentificationType", "");
        String projectType = JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "projectType", "");
        String projectTypeName = JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "projectTypeName", "");
        // pageType chooses the extra filter. Type 7 sends subType, 6 sends secondaryKey, 5 sends
        // selectedCodes, and 4 sends selectedCode as a one-item list, or an empty list when it is
        // null. Any other type uses the general WBS query with tripOrderNo and category.
        if (pageType == 7) {
            requester.findClockInWbsList(true, pageIndex, requestCode, keyword, isEntrustConstruction, wbsIdentificationType, projectType, projectTypeName, pageType, subType, null, null, orgId);
        } else if (pageType == 6) {
            requester.findClockInWbsList(true, pageIndex, requestCode, keyword, isEntrustConstruction, wbsIdentificationType, projectType, projectTypeName, pageType, null, null, secondaryKey, orgId);

        } else if (pageType == 5) {
            requester.findClockInWbsList(true, pageIndex, requestCode, keyword, isEntrustConstruction, wbsIdentificationType, projectType, projectTypeName, pageType, null, selectedCodes, null, orgId);

        } else if (pageType == 4) {
            ArrayList<String> ds = new ArrayList<>();
            if (selectedCode != null) {
                ds.add(selectedCode);
            }
            requester.findClockInWbsList(true, pageIndex, requestCode, keyword, isEntrustConstruction, wbsIdentificationType, projectType, projectTypeName, pageType, null, ds, null, orgId);

        } else {
            requester.findWbsList(true, pageIndex, requestCode, keyword, isEntrustConstruction, wbsIdentificationType, projectType, projectTypeName, pageType, tripOrderNo, category, orgId);
        }
    }

    private Unit onLoadMore(ApplyCommonBean bean) {
        // A single-page result never triggers a load-more request.
        if (dataWindow != null && bean.getData().getTotalPage() == 1) {
            dataWindow.getWindowRefreshLayout().setNoMoreData(true);
            return null;
        }
        requestData(100001);
        return null;
    }

    private Unit onSave(ApplyCommonBean.DataBean.ListBean bean) {
        // The listener, when set, receives only the item code. Otherwise the whole item is sent as
        // Gson JSON under the WBS cost-assignment code; unlike selectItem, the view model is not
        // updated.
        String data = NetworkExtendKt.getGson().toJson(bean);
        if (callback != null) {
            callback.onSelected(bean.getCode());
            return null;
        }
        EventSender.sendWhatStringArg(65543, data, CostAssignmentType.WBS.getCode());
        return null;
    }

    private void onItemClick2(View view, int position, ApplyCommonBean.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        if (budgetFlag && bean.getBudgetItemFlag() == 1) {
            // Items from the input window use the WBS cost-assignment code instead of type 1.
            showBudgetConfirmDialog(bean, CostAssignmentType.WBS.getCode());
        } else {
            selectItem(bean, CostAssignmentType.WBS.getCode());
        }
    }

    private void selectItem(ApplyCommonBean.DataBean.ListBean bean, int costCenterType) {
        // A listener takes priority and receives only the code; the event and view-model update
        // happen only without one.
        if (callback != null) {
            callback.onSelected(bean.getCode());
            return;
        }
        String data = NetworkExtendKt.getGson().toJson(bean);
        EventSender.sendWhatStringArg(65543, data, costCenterType);
        if (viewModel == null) {
            return;
        }
        // Name and code are also shared with the hosting activity's view model for other screens
        // on that activity.
        Bundle bundle = new Bundle();
        bundle.putString("wbsName", bean.getName());
        bundle.putString("wbsCode", bean.getCode());
        viewModel.setBundle(bundle);
    }

    private Unit onNetworkSearch(Editable s) {
        search(s.toString());
        return null;
    }

    private void search(String keyword) {
        // Each text change restarts paging at page 1 with the full current text, including an
        // empty string.
        this.keyword = keyword;
        pageIndex = 1;
        requestData(100002);
    }

    private Unit onDismiss() {
        pageIndex = 1;
        return null;
    }

    @SensorsDataInstrumented
    private void onBudgetConfirm(ApplyCommonBean.DataBean.ListBean bean, int costCenterType, DialogInterface dialog, int which) {
        selectItem(bean, costCenterType);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Used only when pageType is 5.
     */
    public void setSelectedCodes(ArrayList<String> codes) {
        selectedCodes = codes;

    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Used as the mode list when the component's value matches none of its options.
     */
    public void setOptions(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options) {
        this.options = options;
    }

    public void setTripOrderNo(String tripOrderNo) {
        this.tripOrderNo = tripOrderNo;
    }

    /**
     * Also sets the input window's order type to 1 or 0.
     */
    public void setBudgetFlag(boolean budgetFlag) {
        this.budgetFlag = budgetFlag;
    }

    public void setCallback(CostTypeListener callback) {
        this.callback = callback;

    }

    /**
     * Used only when pageType is 6.
     */
    public void setSecondaryKey(String secondaryKey) {
        this.secondaryKey = secondaryKey;

    }

    /**
     * Overrides the profit-centre default used by requestData.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Used only when pageType is 4, sent as a one-item list.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;

    }

}
