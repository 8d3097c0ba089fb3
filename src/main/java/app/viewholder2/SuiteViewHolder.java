/*
 * Binds one cost-allocation component to a row: the user picks a cost type from a popup list and,
 * for most types, then picks a code (WBS element, inner order or work order) through a second
 * selector. State lives in two JSON strings on the component, the value JSON holding codes and the
 * data JSON holding display labels; each handler that edits them re-parses both, changes the same
 * keys in each and writes them back. bindData chooses between a locked view (restoreFromData) and
 * an editable one (applyDefaultData). onOptionChosen records the type and sets costType,
 * onContentClick opens the selector that costType names, and code picks come back through
 * onInnerOrderSelected or the bus subscriber selectCode.
 */
package app.viewholder2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.BottomSingleChoiceView;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dt.logic.WBSSelectLogic;
import com.daltaza.fkb.saas.android.dt.logic.WorkOrderLogic;

import org.greenrobot.eventbus.Subscribe;
import app.callback3.VisibilityCallback;
import app.config.CostAssignmentType;
import app.ext.JsonObjectExtensionsKt;
import app.navigation.EventSender;
import app.trip.holder.OrderBaseViewHolder;
import app.user.ApplyCommonCache;
import app.util.LogUtils2;
import toast.ToastUtils2;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the shared order row holder; its inherited listener and clickHandler receive the
 * selection notifications sent below.
 */
public class SuiteViewHolder extends OrderBaseViewHolder {
    private final TextView headerView;
    private final LinearLayout investorsLayout;
    private final TextView investorsView;
    private final TextView contentView;
    private final TextView viceContentView;
    private final TextView viceHeaderView;
    private final LinearLayout describeLayout;
    private final TextView describeTextView;
    private final TextView describeView;
    /**
     * Row holding the second-level code picker; hidden for type codes 1 and 6, shown for the
     * others.
     */
    private final View wbsLayout;
    private final View costTypeView;
    /**
     * One popup list reused across binds; bindData clears its selection so a recycled row does not
     * keep the previous component's choice.
     */
    private final BottomSingleChoiceView choiceView;
    private VisibilityCallback changeListener;
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private final Context context;
    /**
     * Picks which selector onContentClick opens: 7 or 8 for work orders, otherwise the WBS or
     * inner-order code; stays 0 until a type is chosen or restored.
     */
    private int costType = 0;
    /**
     * Scratch object reused by each method for whichever JSON it is editing; it holds nothing
     * meaningful between calls.
     */
    private JSONObject json;
    /**
     * Cached copies of the component's data (labels) and value (codes) JSON, refreshed at bind and
     * after an option is chosen.
     */
    private String dataJson;
    private String valueJson;
    /**
     * Code of the current option, used to preselect it in the popup; starts as an empty string and
     * bindData defaults it to one as well.
     */
    private String selectedValue = "";
    /**
     * These three are read only by onContentClick, when the WBS or work-order selector is built.
     */
    private String wbsCode;
    private boolean enabled;
    private String orderId;
    private final int mode;


    public SuiteViewHolder(View itemView, int pageType) {
        super(itemView);
        EventSender.removeSticky(this);
        mode = pageType;
        context = itemView.getContext();
        headerView = itemView.findViewById(R.id.table_header);
        investorsLayout = itemView.findViewById(R.id.investors_layout);
        investorsView = itemView.findViewById(R.id.table_content_investors);
        contentView = itemView.findViewById(R.id.table_content);
        viceContentView = itemView.findViewById(R.id.table_content_vice);
        viceHeaderView = itemView.findViewById(R.id.table_header_vice);
        describeLayout = itemView.findViewById(R.id.lin_describe);
        describeTextView = itemView.findViewById(R.id.tv_describe_text);
        describeView = itemView.findViewById(R.id.tv_describe);
        wbsLayout = itemView.findViewById(R.id.wbs_layout);
        // The code picker starts hidden; only a bound or chosen type that needs a code shows it.
        wbsLayout.setVisibility(View.GONE);
        costTypeView = itemView.findViewById(R.id.cost_type);
        choiceView = createChoiceView();

        viceContentView.setOnClickListener(view -> onContentClick(pageType,view));
        // Temporary handler: each bindData replaces it with onPickerClick, or with null when
        // allocation is locked.
        costTypeView.setOnClickListener(this::onTypeClick);
        choiceView.setOnItemClickListener(this::onItemSelected);
    }

    /**
     * 创建选择
     */
    private BottomSingleChoiceView createChoiceView(){
        BottomSingleChoiceView view = new BottomSingleChoiceView(context);
        view.setItemType(30001);
        return view;
    }

    /**
     * 选择某一个选项
     */
    private void onOptionChosen(int position){
        // position comes from the popup, which showChoices filled from this same options list.
        String value = options.get(position).getValue();
        String label = options.get(position).getLabel();
        selectedValue = value;
        contentView.setText(label);
        EventSender.sendComponentValue(1048661, 11002, label);
        try {
            // Starts from the existing value JSON so unrelated keys survive; an empty string gives
            // a fresh object.
            if (TextUtils.isEmpty(valueJson)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(valueJson);
            }
            json.put("value", value);
            // A new type invalidates any code picked earlier, so the code, its name and the
            // description are cleared.
            json.put("costTypeAddInfo", "");
            json.put("costTypeAddInfoName", "");
            if (json.has("costTypeDesc")) {
                json.remove("costTypeDesc");
            }
            component.setValue(json.toString());
            // Read back from the component so the cached string matches what was stored.
            valueJson = component.getValue();

            // The data JSON gets the same edit, but stores the label where the value JSON stores
            // the code.
            if (TextUtils.isEmpty(dataJson)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(dataJson);
            }
            json.put("value", label);
            json.put("costTypeAddInfo", "");
            json.put("costTypeAddInfoName", "");
            if (json.has("costTypeDesc")) {
                json.remove("costTypeDesc");
            }
            component.setData(json.toString());
            dataJson = component.getData();

        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        // Types 1 and 6 need no second code and hide the picker; 6 is the only type that reports
        // true to changeListener.
        switch (value) {
            case "1":
                wbsLayout.setVisibility(View.GONE);
                if (changeListener != null) changeListener.onVisibilityChanged(false);
                break;
            case "6":
                wbsLayout.setVisibility(View.GONE);
                if (changeListener != null) changeListener.onVisibilityChanged(true);
                break;
            default:
                if (changeListener != null) changeListener.onVisibilityChanged(false);
                viceHeaderView.setText(label);
                viceContentView.setText(null);
                // Any code containing "2" or "4" is routed to the WBS picker. Codes "7" and "8" go
                // to the work-order picker, and all others in this branch to the inner-order picker.
                if (value.contains("2") || value.contains("4")) {
                    costType = CostAssignmentType.WBS.getCode();
                } else if ("7".equals(value)) {
                    costType = 7;
                } else if ("8".equals(value)) {
                    costType = 8;
                } else {
                    costType = CostAssignmentType.INNER_ORDER.getCode();
                }
                // Clears any description left from an earlier code pick.
                describeTextView.setText(null);
                describeView.setText(null);
                describeLayout.setVisibility(View.GONE);
                viceContentView.setHint("请选择" + label);
                wbsLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Notifies the inherited listeners with empty text and a null selection, since no code
        // exists yet for the new type.
        if(listener != null)listener.onTextSelected("",3);
        if(clickHandler != null)clickHandler.onSelected(null,null);

        // Runs after the switch so that in page mode 1 work-order types 7 and 8 end hidden, even
        // though the default branch just showed the picker.
        if (mode == 1 && ("7".equals(value) || "8".equals(value))) {
            wbsLayout.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onContentClick(int pageType, View v) {
        // Codes are looked up within an apply id; without one the user gets a prompt and nothing
        // opens, though the click is still tracked.
        String applyId = ApplyCommonCache.getInstance().getApplyId();
        if (TextUtils.isEmpty(applyId)) {
            ToastUtils2.show(R.string.prompt_cost_core);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (costType) {
            case 7:
            case 8:
                // Work orders: costType doubles as the page type, and the pick returns through
                // onInnerOrderSelected.
                WorkOrderLogic selectLogic = new WorkOrderLogic(context);
                selectLogic.setTripOrderNo(orderId);
                selectLogic.setPageType(costType);
                selectLogic.onComponentSelected(component);
                selectLogic.setCallback(this::onInnerOrderSelected);
                break;
            default:
                if (costType == CostAssignmentType.WBS.getCode()) {
                    // WBS lookup: the apply id goes in as the org id, along with the
                    // setter-provided category, order id and budget flag; pageType is the value
                    // captured in the constructor.
                    WBSSelectLogic wbsSelectLogic = new WBSSelectLogic(context);
                    wbsSelectLogic.setOrgId(applyId);
                    wbsSelectLogic.setPageType(pageType);
                    wbsSelectLogic.setCategory(wbsCode);
                    wbsSelectLogic.setTripOrderNo(orderId);
                    wbsSelectLogic.setBudgetFlag(enabled);
                    wbsSelectLogic.onComponentSelected(component);
                } else {
                    // Other types are handed off as a bundle: the title is the chosen option label
                    // held in the vice header, the value is the component's raw value JSON.
                    String title = viceHeaderView.getText().toString();
                    String value = component.getValue();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("value", value);
                    bundle.putInt("type", costType);
                    EventSender.sendBundleB(bundle);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 根据数据设置文字
     */
    private void restoreFromData() {
        // Both JSONs are needed, since the label comes from data and the type code from value.
        if (TextUtils.isEmpty(dataJson) || TextUtils.isEmpty(valueJson)) return;
        try {
            json = new JSONObject(dataJson);
            // getString throws when the key is missing; the catch below then skips the rest of the
            // restore.
            String label = json.getString("value");
            contentView.setText(label);

            json = new JSONObject(valueJson);
            String value = json.getString("value");
            switch (value) {
                case "1":
                    wbsLayout.setVisibility(View.GONE);
                    break;
                case "6":
                    wbsLayout.setVisibility(View.GONE);
                    break;
                default:
                    viceHeaderView.setText(label);
                    viceContentView.setText(null);
                    viceContentView.setHint("请选择" + label);
                    // Containment is tested in order, so "24" gives WBS and "17" gives 7.
                    if (value.contains("2") || value.contains("4"))
                        costType = CostAssignmentType.WBS.getCode();
                    else if (value.contains("7"))
                        costType = 7;
                    else if (value.contains("8"))
                        costType = 8;
                    else
                        costType = CostAssignmentType.INNER_ORDER.getCode();
                    // Shows a stored code with its name on the line above when one exists, e.g.
                    // name "A" and code "X" display as "A\nX".
                    if (json.has("costTypeAddInfo")
                            && !TextUtils.isEmpty(json.getString("costTypeAddInfo"))) {
                        String text = json.getString("costTypeAddInfo");
                        if (json.has("costTypeAddInfoName")
                                && !TextUtils.isEmpty(json.getString("costTypeAddInfoName"))) {
                            text = json.getString("costTypeAddInfoName") + "\n" + text;
                        }
                        viceContentView.setText(text);
                    }
                    wbsLayout.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (JSONException | IndexOutOfBoundsException ex) {
            LogUtils2.logStackTrace(ex);
        }
    }

    /**
     * 根据默认的数据设置
     */
    private void applyDefaultData() {
        contentView.setHint(component.getPlaceholder());
        if (TextUtils.isEmpty(dataJson)) {
            contentView.setText(null);
            viceHeaderView.setText(null);
            viceContentView.setText(null);
            wbsLayout.setVisibility(View.GONE);
        } else {
            try {
                json = new JSONObject(dataJson);
                String value = "";
                // Only a non-empty label makes the picker visible here; nothing in this branch
                // hides it until the type check below.
                if (json.has("value") && (!TextUtils.isEmpty(json.getString("value")))) {
                    value = json.getString("value");
                    wbsLayout.setVisibility(View.VISIBLE);
                }
                viceHeaderView.setText(value);
                contentView.setText(value);
                viceContentView.setText("");
                viceContentView.setHint("请选择" + value);
                if (json.has("costTypeAddInfo") && !TextUtils.isEmpty(json.getString("costTypeAddInfo"))) {
                    String text = json.getString("costTypeAddInfo");
                    if (json.has("costTypeAddInfoName") && !TextUtils.isEmpty(json.getString("costTypeAddInfoName"))) {
                        text = json.getString("costTypeAddInfoName") + "\n" + text;
                    }
                    if (!text.isEmpty()) viceContentView.setText(text);
                }

                // Here a code containing 1 anywhere, or exactly 6, hides the picker, e.g. "12"
                // hides it; WBS needs a 2 anywhere or exactly 4. changeListener is not notified.
                if (!TextUtils.isEmpty(valueJson)) {
                    json = new JSONObject(valueJson);
                    value = "";
                    if (json.has("value")) value = json.getString("value");
                    if (value.contains("1") || "6".equals(value)) {
                        wbsLayout.setVisibility(View.GONE);
                    } else {
                        if (value.contains("2") || "4".equals(value)) {
                            costType = CostAssignmentType.WBS.getCode();
                        } else if ("7".equals(value)) {
                            costType = 7;
                        } else if ("8".equals(value)) {
                            costType = 8;
                        } else {
                            costType = CostAssignmentType.INNER_ORDER.getCode();
                        }
                    }
                }

            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
    }

    /**
     * 内部订单选中回调
     */
    private void onInnerOrderSelected(ApplyCommonBean.DataBean.ListBean orderBean) {
        describeTextView.setText(null);
        describeView.setText(null);
        describeLayout.setVisibility(View.GONE);
        // Displays description over number.
        String text = orderBean.getInnerOrderDesc() + "\n" + orderBean.getInnerOrderNo();
        viceContentView.setText(text);
        // The number, not the description, is stored as the code, and add2 is stored as investors.
        String code = orderBean.getInnerOrderNo();
        String investor = orderBean.getAdd2();
        investorsView.setText(investor);
        try {
            // Both JSONs get the same keys, and costTypeDesc is dropped from each.
            json = new JSONObject(valueJson);
            json.put("costTypeAddInfo", code);
            json.remove("costTypeDesc");
            json.put("investors", investor);
            json.put("costTypeAddInfoName", orderBean.getInnerOrderDesc());
            component.setValue(json.toString());

            json = new JSONObject(dataJson);
            json.put("costTypeAddInfo", code);
            json.remove("costTypeDesc");
            json.put("investors", investor);
            json.put("costTypeAddInfoName", orderBean.getInnerOrderDesc());
            component.setData(json.toString());
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // Reports the picked number to the inherited listener with type 1.
        if (listener != null) listener.onTextSelected(code, 1);
    }

    /**
     * 显示选择
     */
    private void showChoices(BottomSingleChoiceView choiceView) {
        // With no options the popup is still shown, just without a new title or list.
        if (options != null && !options.isEmpty()) {
            choiceView.setTitle(component.getPlaceholder());
            choiceView.setList(options);
            // Preselects the first option whose trimmed code matches the current one; with no
            // match the view keeps its existing selection.
            for (int i = 0; i < options.size(); i++) {
                if (TextUtils.equals(options.get(i).getValue().trim(), selectedValue.trim())) {
                    choiceView.setSelectedIndex(i);
                    break;
                }
            }
        }
        new XPopup.Builder(context)
                .asCustom(choiceView)
                .show();
    }

    public void unregisterBus(){
        // Posts this holder as sticky only when EventSender reports a sticky entry for it.
        if(EventSender.hasSticky(this)){
            EventSender.postSticky(this);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindData(Object data) {
        // Anything other than a component bean is ignored, leaving the row as last bound.
        if (data instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
            options = component.getOptionsJsonObject();
            headerView.setText(component.getLabel());

            dataJson = component.getData();
            valueJson = component.getValue();
            LogUtils2.logDebugWithTag("SuiteViewHolder", "value=" + valueJson + " \ndata=" + dataJson);

            // Resets what a previous component may have left on a recycled row before deciding
            // what to show.
            choiceView.clearSelection();
            investorsView.setText(null);
            investorsLayout.setVisibility(View.GONE);
            describeTextView.setText(null);
            describeView.setText(null);
            describeLayout.setVisibility(View.GONE);
            JSONObject jsonObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(valueJson);
            // A missing key counts as 1, editable; only 2 locks the row.
            int canEditCostAllocation = JsonObjectExtensionsKt.getIntOrDefault(jsonObject, "canEditCostAllocation", 1);
            // Investors are shown only when the value JSON marks the entry as entrusted with "Y".
            if ("Y".equals(JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "isEntrustConstruction", ""))) {
                investorsView.setText(JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "investors", ""));
                investorsLayout.setVisibility(View.VISIBLE);
            }
            // Locked rows drop the click listener and arrow icon and render straight from stored
            // data.
            if (canEditCostAllocation == 2) {
                costTypeView.setOnClickListener(null);
                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                restoreFromData();
            } else {
                costTypeView.setOnClickListener(this::onPickerClick);
                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_right_arrows_grey, 0);
                applyDefaultData();
            }

            // selectedValue is taken from the value JSON, defaulting to empty, so the popup can
            // preselect it.
            String value = JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "value", "");
            selectedValue = value;
            // Description row appears only in page mode 2 for types 2 to 5, and only when a
            // description was saved.
            if (mode == 2 &&   ("2".equals(value) || "3".equals(value) || "4".equals(value) || "5".equals(value))) {
                String text = JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "costTypeDesc", "");
                if (TextUtils.isEmpty(text)) {
                    describeLayout.setVisibility(View.GONE);
                } else {
                    describeLayout.setVisibility(View.VISIBLE);
                    // Built from the vice header text that restoreFromData or applyDefaultData set
                    // just above, so this must stay after them; one fixed substring is shortened
                    // and a suffix appended.
                    StringBuilder sb = new StringBuilder(viceHeaderView.getText().toString());
                    sb = new StringBuilder( sb.toString().replace("内部订单号","内部订单"));
                    describeTextView.setText(sb.append("描述"));
                    if (!TextUtils.isEmpty(text)) {
                        // More than 7 characters are cut to 7 plus six dots, e.g. "ABCDEFGHIJ"
                        // shows "ABCDEFG......".
                        if (text.length() > 7) {
                            describeView.setText(text.substring(0, 7) + "......");
                        } else {
                            describeView.setText(text);
                        }
                    }
                }
            }
            // Same page mode 1 rule as in onOptionChosen, applied after the restore or default
            // path.
            if (mode == 1 && ("7".equals(value) || "8".equals(value))) {
                wbsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Event-bus subscriber delivered on the main thread; messages with any other what code are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message message) {
        if (message.what == 65543) {
            LogUtils2.logDebug("SuiteViewHolder-selectCode" + message.arg1 + message.obj);
            // obj is expected to be a JSON string of a list bean, parsed with Gson.
            ApplyCommonBean.DataBean.ListBean orderBean = new Gson().fromJson((String) message.obj, ApplyCommonBean.DataBean.ListBean.class);
            String code = orderBean.getCode();
            String investor = orderBean.getAdd2();

            if (mode == 2) {
                // In page mode 2, arg1 values 1 and 4 show the bean's name as the description,
                // truncated as in bindData; any other arg1 clears it.
                if (message.arg1 == 1 || message.arg1 == 4) {
                    describeLayout.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder(viceHeaderView.getText().toString());
                    sb = new StringBuilder( sb.toString().replace("内部订单号","内部订单"));
                    describeTextView.setText(sb.append("描述"));

                    if (!TextUtils.isEmpty(orderBean.getName())) {
                        String orderName = orderBean.getName();
                        if (orderName.length() > 7) {
                            describeView.setText(orderName.substring(0, 7) + "......");
                        } else {
                            describeView.setText(orderName);
                        }
                    } else {
                        describeView.setText("");
                    }
                } else {
                    describeTextView.setText(null);
                    describeView.setText(null);
                    describeLayout.setVisibility(View.GONE);
                }
            }

            // Work-order types replace code with the inner order number and show description over
            // number; others show the code and send the label joined to it, e.g. label "X" and
            // code "C1" send "X:C1".
            switch (costType) {
                case 7:
                case 8:
                    String text = orderBean.getInnerOrderDesc() + "\n" + orderBean.getInnerOrderNo();
                    viceContentView.setText(text);
                    code = orderBean.getInnerOrderNo();
                    break;
                default:
                    viceContentView.setText(code);
                    String s = contentView.getText().toString() + ":" + code;
                    EventSender.sendComponentValue(1048661, 11002, s);
                    break;
            }

            investorsView.setText(investor);
            try {
                json = new JSONObject(valueJson);
                json.put("costTypeAddInfo", code);
                // Outside page mode 2 any saved description is left as it was.
                if (mode == 2) {
                    if (message.arg1 == 1 || message.arg1 == 4) {
                        json.put("costTypeDesc", orderBean.getName());
                    } else {
                        json.remove("costTypeDesc");
                    }
                }
                json.put("investors", investor);

                // The value JSON always gets a name key, empty for non-work-order types; the data
                // JSON below gets one only for types 7 and 8.
                if (costType == 7 || costType == 8) {
                    json.put("costTypeAddInfoName", orderBean.getInnerOrderDesc());
                } else {
                    json.put("costTypeAddInfoName", "");
                }

                component.setValue(json.toString());

                json = new JSONObject(dataJson);
                json.put("costTypeAddInfo", code);

                if (mode == 2) {
                    if (message.arg1 == 1 || message.arg1 == 4) {
                        json.put("costTypeDesc", orderBean.getName());
                    } else {
                        json.remove("costTypeDesc");
                    }
                }
                json.put("investors", investor);

                if (costType == 7 || costType == 8) {
                    json.put("costTypeAddInfoName", orderBean.getInnerOrderDesc());
                }

                component.setData(json.toString());
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
            // Listeners get the final code, the inner order number for 7 or 8, and clickHandler
            // gets the raw JSON string.
            if (this.listener != null) this.listener.onTextSelected(code, 1);
            if (clickHandler != null) clickHandler.onSelected(message.obj, null);
        }
    }

    @SensorsDataInstrumented
    private void onPickerClick(View v) {
        // Both click handlers open the same shared popup.
        showChoices(choiceView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTypeClick(View v) {
        showChoices(choiceView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only the position is used; the view and id are ignored.
     */
    private void onItemSelected(View view, int position, int id){
        onOptionChosen(position);
    }

    /**
     * Category passed to the WBS selector; read only when it is opened.
     */
    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    /**
     * Budget flag for the WBS selector.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * Trip order number given to both the WBS and the work-order selectors.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Told whether the chosen type needs the extra section: true for type 6, false for all others.
     */
    public void setChangeListener(VisibilityCallback listener){
        this.changeListener = listener;
    }
}
