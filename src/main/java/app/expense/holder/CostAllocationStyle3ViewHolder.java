/*
 * Shows and edits a cost-allocation form field. The field's pick comes from a single-choice popup,
 * and depending on the chosen type it also shows a WBS/order row and, in mode 1, a center row.
 * bindComponent attaches an observer to the component's LiveData in ApplyViewModel, and every
 * value it delivers goes through showBean and fillFromData to redraw the rows and recompute
 * orderType. Picks from the popup are written back through ApplyViewModel.setJsonValue instead of
 * directly into the views. The center row loads its list through PersonPickHelper, and onData
 * receives the result and either opens a selection page or emits it through GlobalViewModel. The
 * holder must sit in an AppCompatActivity, and in mode 1 setMode and setSelector must run before
 * data arrives.
 */
package app.expense.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;

import listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dt.logic.WBSSelectLogic;
import com.daltaza.fkb.saas.android.window.SingleChoiceView;

import reimbursement.PersonPickHelper;
import app.callback3.TextIndexCallback;
import app.config.CostAssignmentType;
import app.ext.JsonExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.trip.holder.ApplyComponentViewHolder;
import app.user.UserManager;
import app.util.LogUtils2;
import app.viewmodel2.GlobalViewModel;
import applyform.ApplyViewModel;
import org.greenrobot.eventbus.Subscribe;
import callback.DataCallback;
import selector.DateSelectCallback;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class CostAllocationStyle3ViewHolder extends ApplyComponentViewHolder implements DataCallback {
    private final TextView headerView;
    private final TextView contentView;
    private final TextView centerView;
    private final View centerLayout;
    private final View wbsLayout;
    private final TextView headerViceView;
    private final TextView contentViceView;
    private String projectId;
    private String wbsCode;
    /**
     * Starts at 0 and is set to the WBS or INNER_ORDER code only once a type is known, either from
     * bound data or from a popup pick.
     */
    private int orderType = 0;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private final UserManager settings;
    private final ApplyViewModel costViewModel;
    private final GlobalViewModel wbsViewModel;
    private PersonPickHelper costController;
    protected TextIndexCallback callback;
    /**
     * Chooses how onData delivers a loaded list: true opens a page, false emits it through the
     * GlobalViewModel.
     */
    private boolean openAsPage = true;
    private DateSelectCallback selector;
    private String currentCode;
    /**
     * The default code and name are what refreshCenter falls back to when the current pair is
     * incomplete or the type hides the center row.
     */
    private String defaultCode;
    private int allocationType;
    private String currentName;
    private String defaultName;
    private boolean clickable;
    private boolean linked = false;
    private boolean locked = false;
    private int mode;
    /**
     * Remembered so that a rebind can detach beanObserver from the previous component's LiveData.
     */
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedData;
    /**
     * A single observer instance is kept so that removeObserver gets the same object that observe
     * was given; a fresh method reference would not match.
     */
    private final Observer<ApplyDetailBean.DataBean.DtComponentListBean> beanObserver = this::showBean;

    public CostAllocationStyle3ViewHolder(View itemView) {
        super(itemView);
        EventSender.removeSticky(this);

        Context context = itemView.getContext();
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        centerLayout = itemView.findViewById(R.id.cost_center_layout);
        centerView = itemView.findViewById(R.id.table_content_cost_center_view);

        wbsLayout = itemView.findViewById(R.id.wbs_layout);
        headerViceView = itemView.findViewById(R.id.table_header_vice);
        contentViceView = itemView.findViewById(R.id.table_content_vice);

        settings = UserManager.getInstance(itemView.getContext());
        // Both view models stay null outside an AppCompatActivity, and the methods below that use
        // them without a check then fail.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            costViewModel = new ViewModelProvider(activity).get(ApplyViewModel.class);
            wbsViewModel = new ViewModelProvider(activity).get(GlobalViewModel.class);
        } else {
            costViewModel = null;
            wbsViewModel = null;
        }
        itemView.setOnClickListener(v -> showOptionPopup(context, v));
    }

    /**
     * Acts only in mode 1 and calls selector without a null check, so setSelector must have run.
     * Types "1", "4" and "5" show the row. An incomplete current pair falls back to the default:
     * type "4" with currentName "A" and an empty currentCode reports the default pair to selector.
     * Any other type hides the row, clears its text and reports the default pair.
     */
    private void refreshCenter(String costType) {
        if (mode == 1) {
            if ("1".equals(costType) || "4".equals(costType) || "5".equals(costType)) {
                centerLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(this.currentName) || TextUtils.isEmpty(this.currentCode)) {
                    this.selector.onSelected(this.defaultName, this.defaultCode);
                    centerView.setText(this.defaultName);
                } else {
                    this.selector.onSelected(this.currentName, this.currentCode);
                    centerView.setText(this.currentName);
                }
            } else {
                centerLayout.setVisibility(View.GONE);
                this.selector.onSelected(this.defaultName, this.defaultCode);
                centerView.setText("");
            }

            // The arrow and the click handler follow the latest clickable flag on every refresh,
            // so setClickable or setSelection only take effect on the next data delivery.
            if (this.clickable) {
                Drawable rightDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.sgcc_icon_right_arrows_grey);
                centerView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                centerLayout.setEnabled(true);
                centerLayout.setOnClickListener(this::openSelectPage);
            } else {
                centerLayout.setOnClickListener(null);
                // Disabled here; re-enabled when a later refresh is clickable.
                centerLayout.setEnabled(false);
            }
        }
    }

    /**
     * Does nothing if either string is null. The label comes from the data JSON's "value" and the
     * type code from the value JSON's "value". If the label is empty, the label is looked up among
     * the options whose "value" equals the type. If no option matches, the content text is left as
     * it was.
     */
    private void fillFromData(String data, String value) {
        if (data != null && value != null) {
            JSONObject dataObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(data);
            JSONObject valueObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(value);
            String label = JsonObjectExtensionsKt.getStringOrDefault(dataObject, "value", "");
            String type = JsonObjectExtensionsKt.getStringOrDefault(valueObject, "value", "");
            if (!TextUtils.isEmpty(label)) {
                contentView.setText(label);

            } else if (!TextUtils.isEmpty(type)) {
                JSONArray optionsArray = JsonExtensions.toJsonArray(component.getOptions());
                for (int i = 0; i < optionsArray.length(); i++) {
                    JSONObject opt = JsonExtensions.getJsonObjectOrEmpty(optionsArray, i);
                    if (type.equals(JsonObjectExtensionsKt.getStringOrEmpty(opt, "value"))) {
                        label = JsonObjectExtensionsKt.getStringOrEmpty(opt, "label");
                        contentView.setText(label);
                        break;
                    }
                }

            } else {
                contentView.setText("");
            }

            // An empty type or "1" hides the secondary row. The check uses contains, so "12" or
            // "24" counts as WBS; for example "3" gives INNER_ORDER and "4" gives WBS.
            if (TextUtils.isEmpty(type) || "1".equals(type)) {
                wbsLayout.setVisibility(View.GONE);
            } else {
                if (type.contains("2") || type.contains("4")) {
                    this.orderType = CostAssignmentType.WBS.getCode();
                } else {
                    this.orderType = CostAssignmentType.INNER_ORDER.getCode();
                }
                wbsLayout.setVisibility(View.VISIBLE);
                wbsLayout.setOnClickListener(this::openWbsSelect);
                headerViceView.setText(label);
                // The extra info is taken from the data JSON first and from the value JSON only
                // when the data JSON has none.
                String costTypeAddInfo = JsonObjectExtensionsKt.getStringOrDefault(dataObject, "costTypeAddInfo", "");
                if (TextUtils.isEmpty(costTypeAddInfo)) {
                    costTypeAddInfo = JsonObjectExtensionsKt.getStringOrDefault(valueObject, "costTypeAddInfo", "");
                }
                contentViceView.setText(costTypeAddInfo);
            }

            // 刷新利润中心
            refreshCenter(type);
        }
    }


    /**
     * Called by the LiveData observer on each new component value; the value is assumed to be
     * non-null.
     */
    private void showBean(ApplyDetailBean.DataBean.DtComponentListBean dt) {
        fillFromData(dt.getData(), dt.getValue());
    }

    /**
     * Only stores the pick in the view model and sets orderType; the rows here are redrawn only
     * when showBean next runs. The callback is told of the change with an empty text and index 3.
     */
    private void onOptionSelected(SingleChoiceView view, List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> data, int position) {
        view.dismiss();
        String label = data.get(position).getLabel();
        String type = data.get(position).getValue();
        LogUtils2.logInfoWithTag("CostAllocationStyle3ViewHolder", "label = " + label);
        LogUtils2.logInfoWithTag("CostAllocationStyle3ViewHolder", "value = " + type);
        // 缓存数据到 store
        if (costViewModel != null) {
            costViewModel.setJsonValue(component.getComponentId(), label, type);
        }
        if (type.contains("2") || type.contains("4")) {
            orderType = CostAssignmentType.WBS.getCode();
        } else {
            orderType = CostAssignmentType.INNER_ORDER.getCode();
        }

        if (callback != null) {
            callback.onTextSelected("", 3);
        }
    }

    /**
     * Requires bindComponent to have run, since component is read. When the field is both linked
     * and locked, no popup opens; the click is still tracked on that path, as on the normal one.
     */
    @SensorsDataInstrumented
    private void showOptionPopup(Context context, View v) {
        if (linked && locked) {
            LogUtils2.logDebugWithTag("CostAllocationStyle3ViewHolder", "存在联动关系，禁止修改成本分配");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> data;
        // Missing or empty options give an empty list, so the popup still opens, but with no
        // choices.
        if (component.getOptionsJsonObject() != null && component.getOptionsJsonObject().size() > 0) {
            data = component.getOptionsJsonObject();
        } else {
            data = new ArrayList<>();
        }
        SingleChoiceView view = new SingleChoiceView(context);
        view.setData(data);
        view.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onOptionSelected(view, data, position);
            }
        });
        new XPopup.Builder(context)
                .moveUpToKeyboard(true)
                .asCustom(view)
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Only reachable in mode 1, because refreshCenter attaches this listener there and setMode(1)
     * creates costController. The last argument, 7, is the request type that onData matches. The
     * loading dialog is closed in onData or onError3.
     */
    @SensorsDataInstrumented
    private void openSelectPage(View view) {

        LoadingDialogHelper.show(itemView.getContext());
        // 订单
        costController.loadInterOrderListSimple(3, settings.getProfitCenter3(), 7);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openWbsSelect(View view) {
        // 获取数据流中的 利润中心
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> wbsLiveData = costViewModel.getComponent(201);
        String factory;
        // With no LiveData for component 201, the profit center from UserManager is used. If that
        // LiveData exists but holds no value yet, requireNonNull throws.
        if (Objects.isNull(wbsLiveData)) {
            factory = settings.getProfitCenter3();
        } else {
            ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean = wbsLiveData.getValue();
            factory = Objects.requireNonNull(dtComponentListBean).getValue();
        }
        if (TextUtils.isEmpty(factory)) {
            ToastUtils2.show("请选择利润中心");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        String valueStr = component.getValue();
        if (TextUtils.isEmpty(valueStr)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String costTypeAddInfo;
        JSONObject costTypeAddInfoObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(valueStr);
        String value = JsonObjectExtensionsKt.getStringOrDefault(costTypeAddInfoObject, "value", "");
        if (TextUtils.isEmpty(value)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Exact equality to "2" or "4" opens the WBS dialog, while orderType uses contains, so a
        // type such as "24" gets the WBS order type but goes to the code-select page.
        if ("2".equals(value) || "4".equals(value)) {
            WBSSelectLogic wbsDialog = new WBSSelectLogic(itemView.getContext());
            wbsDialog.setOrgId(factory);
            wbsDialog.setPageType(this.allocationType);
            wbsDialog.setSelectedCode(this.wbsCode);
            wbsDialog.setSubType(this.projectId);
            wbsDialog.onComponentSelected(component);
        } else {
            // This branch passes the profit center from UserManager rather than the factory value
            // resolved above, together with the texts currently shown in the secondary row.
            String center3 = settings.getProfitCenter3();
            costTypeAddInfo = headerViceView.getText().toString();
            String costTypeAddInfoValue = contentViceView.getText().toString();
            ActivityJump.openCodeSelect(itemView.getContext(), center3, orderType, costTypeAddInfo, costTypeAddInfoValue, allocationType, projectId, wbsCode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Ignored unless both arguments are non-empty and mode is 1. The text is shown even without a
     * selector, but the current pair is stored and reported only when a selector is set.
     */
    public void updateCurrent(String code, String value) {
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(value)) {
            if (mode == 1) {
                this.centerView.setText(value);
                if (this.selector != null) {
                    this.currentName = value;
                    this.currentCode = code;
                    this.selector.onSelected(this.currentName, this.currentCode);
                }
            }
        }
    }

    /**
     * Sets the current and the default pair to the same values, so a later incomplete current pair
     * falls back to this selection. Nothing is redrawn until refreshCenter runs again.
     */
    public void setSelection(String code, String value, boolean clickable) {
        this.currentCode = code;
        this.defaultCode = code;
        this.currentName = value;
        this.defaultName = value;
        this.clickable = clickable;
    }

    /**
     * Only mode 1 creates a PersonPickHelper, with this holder as its DataCallback; calling it
     * again with 1 replaces the helper.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            costController = new PersonPickHelper(itemView.getContext(), this);
        }
    }

    /**
     * Closes the loading dialog opened by openSelectPage when the request fails.
     */
    @Override
    public void onError3(int requestType) {
        LoadingDialogHelper.dismissAfter(0);
    }

    public void unregisterBus() {
        if (EventSender.hasSticky(this)) {
            EventSender.postSticky(this);
        }
    }

    /**
     * Handles only request type 7. An empty list shows the server message and opens nothing. The
     * page variant casts the context to Activity and passes the current pair so that the existing
     * selection can be shown.
     */
    @Override
    public void onData(Object data, int requestType) {
        LoadingDialogHelper.dismiss();
        if (requestType == 7) {
            ApplyCommonBean bean = (ApplyCommonBean) data;
            if (bean.getData().getList().size() == 0) {
                ToastUtils2.show(bean.getMsg());
                return;
            }
            // 打开成本中心列表页面
            if (openAsPage) {

                ActivityJump.openOldSelectCostCenter((Activity) itemView.getContext(), 11010,
                        bean, this.currentName, this.currentCode);
            } else {
                // wbsViewModel is null outside an AppCompatActivity, so this branch needs one.
                wbsViewModel.emitCostCenter(this.currentName, this.currentCode, bean);

            }
        }
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        this.component = component;
        headerView.setText(component.getLabel());
        contentView.setHint(component.getPlaceholder());

        AppCompatActivity context = (AppCompatActivity) itemView.getContext();
        if (costViewModel != null) {
            LiveData<ApplyDetailBean.DataBean.DtComponentListBean> dtLiveData = costViewModel.getComponent(component.getComponentId());
            // A recycled holder would otherwise keep receiving updates from the component it
            // showed before.
            if (observedData != null) {
                observedData.removeObserver(beanObserver);
            }
            observedData = dtLiveData;
            if (dtLiveData != null) {
                dtLiveData.observe(context, beanObserver);
            }
        }
        Drawable rightDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.sgcc_icon_right_arrows_grey);
        // The arrow is hidden only when the field is both linked and locked, matching the check
        // that blocks the popup. setLinked and setLocked must therefore be called before this bind
        // for the icon to be right.
        if (linked) {
            if (locked) {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }
        } else {
            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
    }

    /**
     * Delivered on the main thread and handles only what 65543, whose obj is a JSON string parsed
     * into a ListBean. Mode 2 stores the code under 7 and mode 3 under 202; any other mode only
     * notifies the callback. costViewModel is used here without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message message) {
        if (message.what == 65543) {

            ApplyCommonBean.DataBean.ListBean item = new Gson().fromJson((String) message.obj, ApplyCommonBean.DataBean.ListBean.class);
            if (mode == 2) {
                costViewModel.setCostTypeAddInfo(7, item.getCode());

            } else if (mode == 3) {
                costViewModel.setCostTypeAddInfo(202, item.getCode());
            }
            if (callback != null) {
                callback.onTextSelected(item.getCode(), 1);
            }
        }
    }

    /**
     * Passed on to the WBS dialog and the code-select page; it has no effect here otherwise.
     */
    public void setAllocationType(int type) {
        this.allocationType = type;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setSelector(DateSelectCallback selector) {
        this.selector = selector;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    /**
     * Read when binding and on each click, together with locked.
     */
    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public void setCallback(TextIndexCallback callback) {
        this.callback = callback;
    }

    public void setOpenAsPage(boolean openAsPage) {
        this.openAsPage = openAsPage;
    }


}
