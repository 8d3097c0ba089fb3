/*
 * Binds one cost-allocation row in a form. Three rows are involved: the main row where a cost type
 * is picked through a single-choice popup, a secondary row that opens a WBS or inner-order page,
 * and, in mode 1 only, a cost-center row. bind observes the component's LiveData in the
 * activity-scoped ApplyFormViewModel, so every update re-runs bindData and redraws all three rows
 * from the component's data and value JSON. The constructor registers the holder on EventBus, and
 * unregisterBus must be called to detach it. Setters such as setMode, setCostCenterPicker and
 * setDefaults must run before the data arrives. Selector results come back through onSuccess2
 * (type 7), and picked codes arrive through selectCode.
 */
package app.apply.holder;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dt.logic.WBSSelectLogic;
import com.daltaza.fkb.saas.android.window.SingleChoiceView;

import app.callback.ResultListener;
import app.common.EventBusHelper;
import navigation.ActivityJump;
import app.config2.UserManager;
import app.dialog.LoadingDialogHelper;
import app.form.ApplyFormViewModel;
import app.form.FormComponentStore;
import app.json.JsonArrays;
import app.json.JsonObjects;
import app.order.OrderSelectHelper;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import toast.ToastUtils2;

import app.base.BaseViewHolder3;

import picker.ItemClickListener;

import cost.CostType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import listener.SelectListener;

import viewmodel.GlobalViewModel;

public class CostAllocationViewHolder extends BaseViewHolder3 implements ResultListener {
    /**
     * Activity-scoped and null when the context is not an AppCompatActivity. It is used only when
     * pageMode is false, to emit cost-center results instead of opening a page.
     */
    private final GlobalViewModel costViewModel;
    /**
     * Activity-scoped store of form components, so every holder in the same activity shares one
     * instance. It is null outside an AppCompatActivity.
     */
    private final ApplyFormViewModel selectViewModel;

    private final TextView headerView;
    private final TextView contentView;
    /**
     * Set by bind and read by bindData, showChoicePopup and openAllocationPage, so bind has to run
     * before any of them.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    private final View costCenterLayout;
    private final TextView costCenterView;
    private final View wbsLayout;
    private final TextView headerViceView;
    private final TextView contentViceView;

    /**
     * Holds a CostType value derived from the chosen option's value; openCostCenterPage receives
     * it.
     */
    private int costType = 0;
    /**
     * 1 enables the cost-center row and creates the selector. 2 and 3 choose which component id, 7
     * or 202, selectCode writes the picked code into.
     */
    private int mode;
    protected SelectListener callback;

    /**
     * The selected name and code fall back to the default pair in updateCostCenter whenever either
     * one is empty.
     */
    private String selectedCode;
    private String selectedName;
    private String defaultName;
    private String defaultCode;
    private boolean clickable;

    /**
     * True opens the cost-center list page from onSuccess2; false emits the result through
     * costViewModel instead.
     */
    private boolean pageMode = true;

    private ItemClickListener costCenterPicker;

    /**
     * Created only by setMode(1), with this holder as the ResultListener, so its results arrive in
     * onSuccess2 and onFailure2.
     */
    private OrderSelectHelper selectorHelper;
    private String companyCode;
    private final UserManager sessionHelper;

    public CostAllocationViewHolder(View itemView) {
        super(itemView);

        // Registration lets selectCode receive posted Messages; it stays in place until
        // unregisterBus is called.
        EventBusHelper.register(this);

        Context context = itemView.getContext();
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);

        costCenterLayout = itemView.findViewById(R.id.cost_center_layout);
        costCenterView = itemView.findViewById(R.id.table_content_cost_center_view);

        wbsLayout = itemView.findViewById(R.id.wbs_layout);
        headerViceView = itemView.findViewById(R.id.table_header_vice);

        contentViceView = itemView.findViewById(R.id.table_content_vice);

        sessionHelper = UserManager.getInstance(itemView.getContext());

        // Providers keyed by the activity return the same instances to every holder and screen
        // part in that activity.
        if (context instanceof AppCompatActivity) {
            selectViewModel = new ViewModelProvider((AppCompatActivity) context).get(ApplyFormViewModel.class);
            costViewModel = new ViewModelProvider((AppCompatActivity) context).get(GlobalViewModel.class);
        } else {
            selectViewModel = null;
            costViewModel = null;
        }
        // A tap anywhere on the row opens the cost-type popup, subject to the linkage lock checked
        // inside it.
        itemView.setOnClickListener(v -> showChoicePopup(context, v));
    }

    private final static String TAG = "CostAllocationStyle3ViewHolder";

    private boolean hasLinkage = false;
    private boolean linkageLocked = false;

    /**
     * Does nothing unless mode is 1, and then calls costCenterPicker without a null check, so the
     * picker must already be set. For example, option "4" shows the row with the selected name, or
     * the default name if either selected field is empty. Option "2" hides the row, resets the
     * picker to the defaults and clears the text.
     */
    private void updateCostCenter(String costType) {
        if (mode != 1)
            return;

        if ("1".equals(costType) || "4".equals(costType) || "5".equals(costType)) {
            costCenterLayout.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(selectedName) || TextUtils.isEmpty(selectedCode)) {
                costCenterPicker.updateSelection(defaultName, defaultCode);
                costCenterView.setText(defaultName);
            } else {
                costCenterPicker.updateSelection(selectedName, selectedCode);
                costCenterView.setText(selectedName);
            }
        } else {
            costCenterLayout.setVisibility(View.GONE);
            costCenterPicker.updateSelection(defaultName, defaultCode);
            costCenterView.setText("");
        }

        // When the row is not clickable, its listener is removed and it is disabled. The clickable
        // branch sets a new listener and enables the row again.
        if (clickable) {
            costCenterLayout.setEnabled(true);
            Drawable costCenterArrowDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.sgcc_icon_right_arrows_grey);
            costCenterView.setCompoundDrawablesWithIntrinsicBounds(null, null, costCenterArrowDrawable, null);
            costCenterLayout.setOnClickListener(v -> openWbsSelector(v));
        } else {
            costCenterLayout.setOnClickListener(null);
            costCenterLayout.setEnabled(false);
        }
    }

    /**
     * The data JSON's "value" is the display text and the value JSON's "value" is the option code.
     * Text from data wins; otherwise the code is looked up in the component's options. For
     * example, if data has an empty value, value is {"value":"2"} and the options hold
     * {"value":"2","label":"X"}, the row shows "X". If the code matches no option, the row keeps
     * its previous text.
     */
    private void bindData(String data, String value) {
        if (data == null || value == null)
            return;

        JSONObject dataJson = JsonObjects.parseObject(data);
        JSONObject valueJson = JsonObjects.parseObject(value);
        String s = JsonObjects.getStringOrDefault(dataJson, "value", "");
        String s2 = JsonObjects.getStringOrDefault(valueJson, "value", "");
        if (!TextUtils.isEmpty(s)) {
            contentView.setText(s);
        } else if (!TextUtils.isEmpty(s2)) {
            JSONArray array = JsonArrays.parseArray(component.getOptions());
            for (int j = 0; j < array.length(); j++) {
                JSONObject jsonObject = JsonArrays.getObjectAt(array, j);
                if (s2.equals(JsonObjects.getString(jsonObject, "value"))) {
                    s = JsonObjects.getString(jsonObject, "label");
                    contentView.setText(s);
                    break;
                }
            }
        } else {
            contentView.setText("");
        }

        // The secondary row appears for any non-empty code other than "1". A code containing "2"
        // or "4" as a substring means WBS; any other code means inner order. Its header repeats
        // the display label, and its content is costTypeAddInfo, taken from data first and from
        // value when data has none.
        if (!TextUtils.isEmpty(s2) && !"1".equals(s2)) {
            if (s2.contains("2") || s2.contains("4")) {
                // wbs二级页面
                costType = CostType.WBS.getValue();
            } else {
                // 内部订单二级页面
                costType = CostType.INNER_ORDER.getValue();
            }
            wbsLayout.setVisibility(View.VISIBLE);
            wbsLayout.setOnClickListener(v -> openAllocationPage(v));

            headerViceView.setText(s);
            String costName = JsonObjects.getStringOrDefault(dataJson, "costTypeAddInfo", "");
            if (TextUtils.isEmpty(costName)) {
                costName = JsonObjects.getStringOrDefault(valueJson, "costTypeAddInfo", "");
                contentViceView.setText(costName);
            } else {
                contentViceView.setText(costName);
            }
        } else {
            wbsLayout.setVisibility(View.GONE);
        }
        // Runs last, so the cost-center row always follows the current code even when the
        // secondary row is hidden.
        updateCostCenter(s2);
    }

    private void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        bindData(component.getData(), component.getValue());
    }

    /**
     * Each return path calls the tracking helper, so every tap is reported, including blocked
     * ones.
     */
    @SensorsDataInstrumented
    private void showChoicePopup(Context context, View view) {
        // 如果有联动关系，且被锁定，则不允许修改
        if (hasLinkage && linkageLocked) {
            Logger.logDebug(TAG, "存在联动关系，禁止修改成本分配");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> objectList;
        // 此处不走接口
        if (component.getOptionsJsonObject() != null && component.getOptionsJsonObject().size() > 0) {
            objectList = component.getOptionsJsonObject();
        } else {
            objectList = new ArrayList<>();
        }
        SingleChoiceView singleChoiceView = new SingleChoiceView(context);
        singleChoiceView.setData(objectList);
        singleChoiceView.setListener(index -> {
            singleChoiceView.dismiss();
            String label = objectList.get(index).getLabel();
            String value = objectList.get(index).getValue();
            Logger.logInfo(TAG, "label = " + label);
            Logger.logInfo(TAG, "value = " + value);

            // Writes the chosen label and value back into the shared form store, where the
            // observer in bind can pick them up.
            if (selectViewModel != null) {
                selectViewModel.setJsonValues(component.getComponentId(), label, value);
            }
            // Uses the same substring rule as bindData, so "2" and "4" both select WBS.
            if (value.contains("2") || value.contains("4")) {
                // wbs二级页面
                costType = CostType.WBS.getValue();
            } else {
                // 内部订单二级页面
                costType = CostType.INNER_ORDER.getValue();
            }
            if (callback != null) {
                callback.onSelected("", 3);
            }
        });
        new XPopup.Builder(context)
                .moveUpToKeyboard(true)
                .asCustom(singleChoiceView)
                .show();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 打开成本中心选择页面
     */
    @SensorsDataInstrumented
    private void openWbsSelector(View view) {
        // The loading dialog is dismissed in onSuccess2 or onFailure2 when the selector answers.
        LoadingDialogHelper.showLoading(itemView.getContext());

        String costCenterCode = sessionHelper.getProfitCenter2(); // 利润中心code

        // Request type 7 is the case onSuccess2 handles; the code sent is the session's
        // profit-center code, not the row's selection.
        selectorHelper.openSelector(3, costCenterCode, 7);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openAllocationPage(View view) {

        String costCenterCode = null; // 利润中心编码

        // Reads the component with id 201 from the shared store when it exists and falls back to
        // the session's code otherwise. requireNonNull throws if that LiveData has no value yet.
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = selectViewModel.getComponent(201);
        if (liveData == null) {
            costCenterCode =  sessionHelper.getProfitCenter2();
        } else {
            ApplyDetailBean.DataBean.DtComponentListBean costCenterBean = liveData.getValue();
            Objects.requireNonNull(costCenterBean);
            costCenterCode = costCenterBean.getValue();
        }

        // Neither page opens without a code; the user is told with a toast to pick one first.
        if (TextUtils.isEmpty(costCenterCode)) {
            ToastUtils2.showToast("请选择利润中心");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        String value = component.getValue();

        if (TextUtils.isEmpty(value)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        JSONObject json = JsonObjects.parseObject(value);
        String jsonVal = JsonObjects.getStringOrDefault(json, "value", "");

        if (TextUtils.isEmpty(jsonVal)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Exact equality is used here, unlike the substring test in bindData. Only the WBS branch
        // uses the code resolved above.
        if ("2".equals(jsonVal) || "4".equals(jsonVal)) {
            // 如果是WBS，跳转到WBS页面
            WBSSelectLogic wbsLogic = new WBSSelectLogic(itemView.getContext());
            wbsLogic.setCostCenterCode(costCenterCode);

            wbsLogic.setProfitCenterIndex(profitCenterIndex);
            wbsLogic.setCompanyCode(companyCode);
            wbsLogic.setWbsCode(wbsCode);
            wbsLogic.start(component);
        } else {
            // The inner-order page takes the session's code together with the secondary row's
            // current header and content text.
            String costCenter = sessionHelper.getProfitCenter2(); // 利润中心code
            String headerViceText = headerViceView.getText().toString();
            String contentViceText = contentViceView.getText().toString();
            ActivityJump.openCodeSelect(itemView.getContext(), costCenter, costType, headerViceText, contentViceText, profitCenterIndex, wbsCode, companyCode);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Ignores calls where either argument is empty and acts only in mode 1. The text is always
     * updated, but the selection is recorded only when a picker is set.
     */
    public void setCostCenter(String code, String name) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
            return;
        }
        if (mode == 1) {
            costCenterView.setText(name);

            if (costCenterPicker != null) {
                selectedName = name;
                selectedCode = code;
                costCenterPicker.updateSelection(name, code);
            }
        }
    }

    private int profitCenterIndex;

    public void setProfitCenterIndex(int profitCenterIndex) {
        this.profitCenterIndex = profitCenterIndex;
    }

    private String wbsCode;

    @Override
    public void onSuccess2(Object response, int type) {
        LoadingDialogHelper.dismiss();

        // Only type 7 is handled. An empty list shows the server message; otherwise the result
        // goes to the list page with request code 11010 or through costViewModel, depending on
        // pageMode.
        switch (type) {
            case 7:
                ApplyCommonBean common = (ApplyCommonBean) response;
                if (common.getData().getList().size() == 0) {
                    ToastUtils2.showToast(common.getMsg());
                } else {
                    if (pageMode) {
                        // Casts the context to Activity, so this path needs an activity-hosted
                        // row.
                        ActivityJump.openOldSelectCostCenter((Activity) itemView.getContext(), 11010, common, selectedName, selectedCode);
                    } else {
                        costViewModel.emitCostCenter(selectedName, selectedCode, common);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure2(int type) {
        // Closes the loading dialog that openWbsSelector opened, with no delay.
        LoadingDialogHelper.dismissWithDelay(0);
    }

    public void unregisterBus() {
        // The check makes repeated calls harmless; the owner should call this when the holder is
        // discarded.
        if (EventBusHelper.isRegistered(this)) {
            EventBusHelper.unregister(this);
        }
    }

    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedData;
    private final Observer<ApplyDetailBean.DataBean.DtComponentListBean> componentObserver = data -> bindComponent(data);

    @Override
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean component) {
        this.component = component;
        String label = component.getLabel();
        String hint = component.getPlaceholder();

        headerView.setText(label);
        contentView.setHint(hint);

        // Casts without a check, so bind throws when the row is not hosted in an
        // AppCompatActivity.
        final AppCompatActivity activity = (AppCompatActivity) itemView.getContext();

        FormComponentStore store = selectViewModel;

        if (observedData != null) {
            observedData.removeObserver(componentObserver);
            observedData = null;
        }
        if (store != null) {
            LiveData<ApplyDetailBean.DataBean.DtComponentListBean> liveData = store.getComponent(component.getComponentId());
            if (liveData != null) {
                // The activity is the lifecycle owner, so updates keep re-running bindComponent
                // until the activity is destroyed. Each bind call first removes the observer it
                // added before.
                liveData.observe(activity, componentObserver);
                observedData = liveData;
            }
        }

        // The arrow is hidden only when a linkage exists and is locked, which matches the case
        // where showChoicePopup refuses to open.
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.sgcc_icon_right_arrows_grey);
        // 如果有联动关系
        if (hasLinkage) {
            // 如果有联动关系，且被锁定，不显示小箭头
            if (linkageLocked) {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // 解锁了，允许修改
            else {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
        // 如果没有联动关系，显示小箭头
        else {
            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

    }

    /**
     * Runs on the main thread. Only Messages with the matching what value are handled, and their
     * obj must be a JSON string of a list item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message message) {
        if (message.what == 65543) {
            ApplyCommonBean.DataBean.ListBean data = new Gson().fromJson((String) message.obj, ApplyCommonBean.DataBean.ListBean.class);
            // In mode 1 nothing is written to the store, but the callback below still fires.
            if (mode == 2) {
                selectViewModel.addCostTypeInfo(7, data.getCode());
            } else if (mode == 3) {
                selectViewModel.addCostTypeInfo(202, data.getCode());
            }
            if (callback != null) {
                callback.onSelected(data.getCode(), 1);
            }
        }
    }


    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Sets the selected and default pairs to the same values and overwrites any earlier
     * setClickable call with isEdit.
     */
    public void setDefaults(String code, String name, boolean isEdit) {
        this.selectedCode = code;
        this.defaultCode = code;
        this.selectedName = name;
        this.defaultName = name;
        this.clickable = isEdit;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Any other mode leaves selectorHelper null, so openWbsSelector works only after
        // setMode(1).
        if (mode == 1) {
            selectorHelper = new OrderSelectHelper(itemView.getContext(), this);
        }
    }

    public void setCostCenterPicker(ItemClickListener costCenterPicker) {
        this.costCenterPicker = costCenterPicker;
    }

    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    public void setLinkageLocked(boolean linkageLocked) {
        this.linkageLocked = linkageLocked;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setHasLinkage(boolean hasLinkage) {
        this.hasLinkage = hasLinkage;
    }

    public void setCallback(SelectListener callback) {
        this.callback = callback;
    }

    public void setPageMode(boolean pageMode) {
        this.pageMode = pageMode;
    }
}
