/*
 * Drives a configurable trip-application form whose entries are components identified by integer
 * ids inside applyData. The adapter reports taps through bindView, which either opens a picker for
 * that component or starts a load through a helper. Loaded results come back to onData under an
 * action code, and picker callbacks write a label and a value back with adapter.updateValueById.
 * Fields such as startDate, endDate, the cost-type pair, pickTarget and the two person lists carry
 * state from a tap to its result and to later checks. setAdapter must run before data arrives, and
 * setSubmitPresenter before saving, because onData, bindView and the save path call them without
 * null checks.
 */
package app.approval;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.apply2.ApplyDetailHelper;
import app.apply2.SecureFeeController;
import app.invoice.ItemBinder;
import callback.DataCallback;
import citycache.CityHistoryCache;
import app.config.CostAssignmentType;
import org.greenrobot.eventbus.Subscribe;
import ext.ArrayExtKt;
import app.ext.ContextExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.ext.LifecycleStateExtensionsKt;
import app.ext.StringExtKt;
import approval.ComponentFlowAction;
import app.callback3.IntCallback;
import app.callback3.OptionCallback;
import kotlin.Unit;
import app.util2.JsonUtils;
import app.ui.listener.Personnel;
import app.loading.LoadingDialogHelper;
import app.captcha.MediaProcessor;
import navigation.ActivityJump;
import app.navigation.CityUtils;
import app.navigation.EventSender;
import app.picker.DateType;
import app.request.NetworkExtendKt;
import toast.ToastUtils2;
import tracking.EventTracker;
import tracking.TrackEvent;
import app.user.ApplyCommonCache;
import app.user.UserManager;
import app.util.DateUtils;
import app.util.LogUtils2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import reimbursement.PersonPickHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.apply.data.KApplyLinkageDataBean;
import com.evtevia.trip.business.apply.data.KCostTypeBean;
import com.evtevia.trip.business.apply.data.KTravelCostBean;
import com.evtevia.trip.window.DTMultipleSelectWindow;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.BottomSingleChoiceView;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.adapter.apply.ApplyCreateAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyOrderDetailBean;
import com.daltaza.fkb.saas.android.bean.DepCodeBean;
import com.daltaza.fkb.saas.android.bean.SelectPersonNewBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.bean.VoiceListBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;
import com.daltaza.fkb.saas.android.greendao.City;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;
import com.daltaza.fkb.saas.android.template.BaseCommit;
import com.daltaza.fkb.saas.android.view.MessageDialogHelper;
import com.daltaza.fkb.saas.android.view.PersonnelSelectionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出差申请表单的核心逻辑控制器，负责连接 UI 与数据层。
 */
public class ApplyFormPresenter implements DataCallback, ItemBinder, AmountCNYDialog.AmountListener {
    /**
     * Start and end of the trip, taken from components 10 and 11. They are set by
     * fillFormFromDetail, restoreVoiceData and the date callbacks. They bound each other's picker
     * range and feed the day count, and each stays null until its component has a value.
     */
    private Date startDate, endDate;
    private final Activity activity;
    /**
     * Subset of selectedPersons whose cost-centre number equals the one in the last person
     * response, or all of them when the response carries none. It is cleared and refilled on each
     * action 32 result and is the main list when pickTarget is not 1.
     */
    private final List<SelectPersonNewBean.DataBean.SectionBean.ListBean> personsByCostCentre = new ArrayList<>();
    /**
     * Every person from all sections of the last person response, with spell set to the
     * upper-cased section head. When pickTarget is 1, persons whose ids appear in secondaryUserIds
     * are removed from it.
     */
    private final List<SelectPersonNewBean.DataBean.SectionBean.ListBean> selectedPersons = new ArrayList<>();
    /**
     * Receives the JSON built by buildSubmitJson together with the action type. It is called
     * without a null check from onSaveAction, onActTypeChosen and onContinueSubmit, so it must be
     * set first.
     */
    private OptionCallback submitPresenter;
    /**
     * Value of component 28 captured when that component is tapped. The action 1009 result passes
     * it to the cost-type window to mark the current choice.
     */
    private String pendingValue = "";
    /**
     * Filled by the background thread started in loadCityLists from cache types 0 and 1. The city
     * pickers in bindView read whatever these fields hold when they open.
     */
    private List<City> cityList;
    private List<City> provinceList;
    private ApplyCreateAdapter adapter;
    /**
     * Cached action 5 result. Once it is set, tapping component 5 reuses its list instead of
     * loading the units again, and onUnitSelected indexes into the same list.
     */
    private ApplyCommonBean companyListBean;
    /**
     * pickerTitle and pickerValue are copied from the 1048659 event bundle and read when the 1008
     * result arrives. pickerType is also sent back with the chosen entry in the 65543 event.
     */
    private String pickerTitle = "";
    private String pickerValue = "";
    private int pickerType;
    /**
     * Taken from applyData.getId() on action 100 or from the trip info detail on action 20.
     * buildSubmitJson writes it into dtContentDetail.
     */
    private int templateId;
    /**
     * orderNo comes from the caller. userIds and secondaryUserIds mirror the comma-joined ids in
     * components 1 and 2 and are rewritten by the person-pick callbacks.
     */
    private String orderNo, userIds, secondaryUserIds;
    /**
     * Set by onTravelTypeSelected. Case 1 of onLinkageDataLoaded matches both values against the
     * travel costs and does nothing while either is empty.
     */
    private String travelCategoryName = "", travelCategoryCode = "";
    /**
     * Loaded from component 28, from the cost-type window, or from a matching travel cost, and
     * cleared when the unit changes. handleCostTypes compares both values against each cost entry.
     */
    private String costTypeCode = "", costTypeName = "";
    /**
     * Label and code of component 6 captured on tap so the cost-centre window can preselect them.
     * Both are cleared when a new unit is chosen.
     */
    private String unitName = "";
    private String unitCode = "";
    /**
     * Id of the component whose person picker is open, either 1 or 2. It decides which id string,
     * which adapter component and which list setup a pick uses.
     */
    private int pickTarget;
    /**
     * Ids split from the tapped component's value and used to preselect persons. A null value
     * leaves the ids from the previous tap in place.
     */
    String[] selectedValues = null;
    /**
     * When 2, fillFormFromDetail clears components 10, 11, 12, 17, 18 and 19, and buildSubmitJson
     * leaves out orderNo. The values 1 and 2 also choose which tracking event onSaveAction sends.
     */
    private int applyStatus;
    /**
     * Placeholder of component 5, shown as the toast when a tap on component 6 or 28 finds no unit
     * id.
     */
    private String placeholderText;
    /**
     * Becomes true once component 28 is present in the detail. handleCostTypes then writes
     * canEditCostAllocation as 2 instead of 1.
     */
    private boolean hasCostCentre;
    /**
     * Called with 1 after a travel type is picked and with 2 after a cost type is picked, the same
     * numbers onLinkageDataLoaded switches on. It may be null.
     */
    private IntCallback formListener;
    /**
     * Both are read from the first otherprop object of component 11 each time that component is
     * tapped. Together they limit the day span checked in isTravelTimeOverLimit.
     */
    private boolean travelTimeEnabled = false;
    private int maxTravelDays = 0;
    /**
     * Parsed from the value and label of component 26, then passed to updateTrainingRemarks
     * whenever option 23 or 24 changes.
     */
    private double amount;
    private String amountUnit;
    /**
     * JSON list of VoiceListBean supplied by the caller. restoreVoiceData applies it over the
     * loaded detail after fillFormFromDetail has run.
     */
    private String voiceListJson;
    /**
     * Snapshot of applyData.toString() taken on load. For action 100 it is taken before
     * restoreVoiceData, so values restored from voice count as changes; for action 20 it is taken
     * after addComponents.
     */
    private String originalApplyJson;
    /**
     * Read once in the constructor. When true, date pickers may start 60 months back instead of
     * today.
     */
    private final boolean allowBackdate;
    /**
     * Last action 105 result. handleSubmitSuccess reads it, including when called later from the
     * use-car dialog.
     */
    private SubmitBean submitResult;
    /**
     * Form model. bindView indexes its component list with the adapter position, so the list order
     * must match the adapter rows.
     */
    private ApplyDetailBean.DataBean applyData;
    /**
     * Ids split from secondaryUserIds, removed from selectedPersons when picking for component 1,
     * and set to null when a confirm returns nobody.
     */
    private String[] selectedIds;
    /**
     * Each is rebuilt by showDateTimePicker or showDatePicker when opened, then configured further
     * by bindView before it is shown.
     */
    private VerticalTimeSelectorView dateTimeSelector, dateSelector;
    private final FormDataErrorHelper errorHelper;
    /**
     * Set by the ComponentFlowAction listener. Its user id becomes beginFlowUserId when
     * buildSubmitJson runs with action type 105.
     */
    private ActType selectedActType;
    /**
     * Current options of components 23 and 24. Both are passed together to updateTrainingRemarks,
     * so either one changing refreshes remarks that use both.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean selectedCostOption, selectedTravelOption;
    /**
     * One menu shared by components 23 and 24. Its type records which component opened it, and
     * onBillTypeSelected switches on that type.
     */
    private final SelectListMenu listMenu;
    private final IOSDialog alertDialog;
    private final ApplyDetailHelper applyDetailHelper = new ApplyDetailHelper();
    private final ReimWbsModel wbsHelper;
    private final PersonPickHelper reimbursementHelper;
    private final SecureFeeController secureFeeHelper;
    private final UserManager userHelper;
    private final BottomSingleChoiceView singleChoiceView;
    private final TravellerModel travellerHelper;
    /**
     * The tapped component id is stored through setPrecision and read back through getPrecision in
     * onAmountConfirmed to know which component receives the amount.
     */
    private final AmountCNYDialog amountDialog;

    public ApplyFormPresenter(Activity activity) {
        this.activity = activity;

        // Starts the background city load first so the lists have the most time to fill before a
        // city picker opens.
        loadCityLists();
        listMenu = new SelectListMenu(activity);
        singleChoiceView = new BottomSingleChoiceView(activity);
        // The unit chooser and the 23/24 menu are built once here and reused, so their listeners
        // are attached a single time.
        singleChoiceView.setOnItemClickListener((v, position, itemType) -> onUnitSelected(v, position, itemType));
        listMenu.setItemClickListener((view, position) -> onBillTypeSelected(view, position));
        wbsHelper = new ReimWbsModel(this);
        reimbursementHelper = new PersonPickHelper(activity, this);
        secureFeeHelper = new SecureFeeController(activity, 3);
        userHelper = UserManager.getInstance(activity);
        // Read once here, so a change to this user setting is not seen until a new presenter is
        // built.
        allowBackdate = userHelper.hasApplyForOrderSelectPastTime();
        amountDialog = new AmountCNYDialog(activity);
        amountDialog.setListener(this);
        errorHelper = new FormDataErrorHelper(activity);
        // Clears any sticky event held for this presenter before a new form starts.
        EventSender.removeSticky(this);
        travellerHelper = new TravellerModel(activity, this);

        // A single prompt dialog is configured once here. The action 105 results later reuse it
        // with different messages and buttons, and it cannot be cancelled by back or an outside
        // touch, so one of its buttons must close it.
        alertDialog = new IOSDialog(activity);
        alertDialog.setTitle(R.string.prompt);
        alertDialog.setNegativeButtonTextSize(18);
        alertDialog.setPositiveButtonTextSize(18);
        alertDialog.setMessageTextSize(14);
        alertDialog.setPositiveButtonTypeface(Typeface.DEFAULT_BOLD);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButtonTextColor(activity.getResources().getColor(R.color.color_999999, null));
    }

    /**
     * Parses the picked options and writes their labels and values, each comma joined, as the
     * label and value of the component. For example, values "1" and "3" give "1,3".
     */
    private void fillActType(String back, int actType) {
        // The input is a JSON list of options: onPersonSelected wraps a single option, and the
        // multiple windows pass their own list string. An empty list writes empty label and value.
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list = (List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>) JsonUtils.fromJsonType(back, new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>>() {
        }.getType());
        StringBuilder value = new StringBuilder();
        StringBuilder label = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                value.append(",");
                label.append(",");
            }
            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean = list.get(i);
            value.append(bean.getValue());
            label.append(bean.getLabel());
        }
        adapter.updateValueById(actType, label.toString(), value.toString());
    }

    /**
     * Opens a selection window for a radio_text (single) or checkbox_text (multiple) component.
     * The title falls back to the component label when the placeholder is empty.
     */
    private void showSelectWindow(boolean isSingle, ApplyDetailBean.DataBean.DtComponentListBean data) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list = data.getOptionsJsonObject();
        String title = data.getPlaceholder();
        String targetLabel = data.getLabel();
        String label = data.getData();
        String value = data.getValue();
        BottomPopupView popupView;
        if (isSingle) {
            DTSingleSelectWindow popup = new DTSingleSelectWindow(activity);
            popupView = popup;
            if (TextUtils.isEmpty(title)) {
                popup.setTitle(targetLabel);
            } else {
                popup.setTitle(title);
            }
            // Preselection uses the current data as the label and the current value; the click is
            // routed through onPersonSelected to fillActType.
            popup.setTargetLabel(label);
            popup.setTargetValue(value);
            popup.setOptions(list);
            popup.setComponentId(data.getComponentId());
            popup.setOnItemClickListener2((v, position, bean) -> onPersonSelected(popup, v, position, bean));

        } else {
            DTMultipleSelectWindow popup = new DTMultipleSelectWindow(activity);
            popupView = popup;
            if (TextUtils.isEmpty(title)) {
                popup.setTitle(targetLabel);
            } else {
                popup.setTitle(title);
            }
            popup.setList(list);
            popup.setComponentId(data.getComponentId());
            // The current comma-joined value is split to mark existing choices; the window's
            // result string goes to fillActType for this component.
            popup.setSelectedList(StringExtKt.splitToList(value));
            popup.setOnMultipleItemClickListener2(value1 -> onMultipleOptionSelected(popup, value1));
        }
        // Destroyed on dismiss, so each opening builds a fresh window with the current values.
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(popupView)
                .show();
    }

    /**
     * Serialises applyData into the dtContent string nested under dtContentDetail, next to the
     * top-level flags. Example: actType 104, continueSubmit 0, orderNo "A1", applyStatus 1 gives
     * visitFamily "1", continueSubmit 0, auditState 0, orderNo "A1", dtContentDetail with
     * templateId and dtContent, and hasMergerApproval 0 or 1. It returns an empty string on
     * JSONException.
     */
    private String buildSubmitJson(int actType, int continueSubmit) {
        String json = JsonUtils.toJson3(applyData);
        JSONObject object = new JSONObject();
        JSONObject contentObject = new JSONObject();

        try {
            object.put("visitFamily", "1");
            object.put("continueSubmit", continueSubmit);
            // With action type 105, selectedActType must already be set; onActTypeChosen sets it
            // first, and onContinueSubmit reuses the one from the earlier submit.
            if (actType == 105) {
                object.put("auditState", 2);
                object.put("beginFlowUserId", selectedActType.getUserId());
            } else {
                object.put("auditState", 0);
            }
            // When applyStatus is 2 the order number is left out, so the request is sent without
            // it.
            if (orderNo != null && applyStatus != 2) {
                object.put("orderNo", orderNo);
            }
            contentObject.put("templateId", templateId);
            contentObject.put("dtContent", json);
            object.put("dtContentDetail", contentObject);
            object.put("hasMergerApproval", userHelper.hasMergerApproval() ? 1 : 0);
            return object.toString();
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            return "";
        }
    }

    /**
     * Example: travelTimeEnabled true, maxTravelDays 5 and a count of 6 from getInclusiveDayCount
     * gives true. A missing date or a disabled limit always gives false, and a limit of 0 rejects
     * any count above 0.
     */
    private boolean isTravelTimeOverLimit(Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        if (!travelTimeEnabled) {
            return false;
        }
        return DateUtils.getInclusiveDayCount(start, end) > maxTravelDays;
    }

    /**
     * With no flow object, it opens the detail page using the returned order number, falling back
     * to orderNo when that is empty, and then closes the form. With a flow object, the whole
     * serialised submitResult goes to the approver popup and the form stays open.
     */
    private void handleSubmitSuccess() {
        if (submitResult.getData().getFlowObject() == null) {
            ActivityJump.openApplyDetailWithStatus(activity, TextUtils.isEmpty(submitResult.getData().getOrderNo()) ? orderNo : submitResult.getData().getOrderNo(), 2, "10");
            activity.finish();
        } else {
            ActivityJump.showApprovePersonPopupDefault(activity, JsonUtils.toJson3(submitResult), 1);
        }
    }

    /**
     * MediaProcessor processes the picked media and hands the result list to showPictures.
     */
    private void uploadPictures(List<LocalMedia> selectList) {
        MediaProcessor.create(list -> showPictures(list)).process(selectList, activity);
    }

    /**
     * Replaces the adapter's media list with the processed list.
     */
    private void showPictures(List list) {
        adapter.setMediaList(list);
    }

    /**
     * Applies values captured from voice input over components with the same id. It returns
     * quietly when no JSON was given or it does not parse.
     */
    private void restoreVoiceData() {
        if (TextUtils.isEmpty(voiceListJson)) {
            return;
        }
        List<VoiceListBean> list = JsonUtils.fromJsonList(voiceListJson, VoiceListBean.class);
        if (list == null) {
            return;
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean dataBean : applyData.getDtComponentList()) {
            for (VoiceListBean voice : list) {
                if (voice.getComponentId() == dataBean.getComponentId()) {
                    // For component 13, each comma-separated piece that equals an option label is
                    // kept, following the option order, and the label text is written as both data
                    // and value. Example: labels "Train","Plane" and val "Plane,Train" give
                    // "Train,Plane".
                    if (voice.getComponentId() == 13) {
                        String[] split = voice.getVal().split(",");
                        StringBuilder label = new StringBuilder();
                        StringBuilder value = new StringBuilder();
                        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> oList = dataBean.getOptionsJsonObject();
                        for (int i = 0; i < oList.size(); i++) {
                            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean1 = oList.get(i);
                            for (int j = 0; j < split.length; j++) {
                                String text = split[j];
                                if (text.equals(bean1.getLabel())) {
                                    if (label.length() > 0) {
                                        label.append(",");
                                        value.append(",");
                                    }
                                    label.append(text);
                                    value.append(text);
                                }
                            }
                        }
                        dataBean.setData(label.toString());
                        dataBean.setValue(value.toString());
                    } else if (voice.getComponentId() == 14) {
                        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> oList = dataBean.getOptionsJsonObject();
                        for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean : oList) {
                            if (bean.getValue().equals(voice.getVal())) {
                                if (bean.getLabel().equals(voice.getText())) {
                                    dataBean.setData(bean.getLabel());
                                    dataBean.setValue(bean.getValue());
                                }
                            }
                        }
                        // Stops scanning the remaining voice entries for this component once
                        // component 14 has been handled.
                        break;
                    } else {
                        // Other components copy the voice text and value directly; components 10
                        // and 11 also parse the value into startDate or endDate with the
                        // component's date format.
                        dataBean.setData(voice.getText());
                        dataBean.setValue(voice.getVal());
                        String value = dataBean.getValue();
                        SimpleDateFormat myFmt = DateUtils.getFormatOrDefault(dataBean.getDateformat());
                        if (voice.getComponentId() == 10) {
                            if (!TextUtils.isEmpty(value)) {
                                startDate = DateUtils.parseDate(myFmt, value);
                            }
                        }
                        if (voice.getComponentId() == 11) {
                            if (!TextUtils.isEmpty(value)) {
                                endDate = DateUtils.parseDate(myFmt, value);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理费用类型
     */
    private void handleCostTypes(List<ApplyDetailBean.DataBean.DtComponentListBean> applyDetail, List<KCostTypeBean> costList) {
        // Walks the cost list looking for the entry whose code and description equal costTypeCode
        // and costTypeName. Each non-matching entry first normalises component 7; the first
        // matching entry overwrites it with a new cost-centre pair and ends the loop. If nothing
        // matches, component 7 ends up normalised or empty.
        boolean isShow = false;
        boolean hasCentre = false;
        for (KCostTypeBean cost : costList) {
            if (costTypeCode.equals(cost.getCostTypeCode()) && costTypeName.equals(cost.getCostTypeDesc())) {
                hasCentre = true;
            } else {
                hasCentre = false;
            }
            for (ApplyDetailBean.DataBean.DtComponentListBean component : applyDetail) {
                if (component.getComponentId() != 7) {
                    continue;
                }
                if (hasCentre) {
                    //您的项目
                    String projectType = cost.getWbsItemType();
                    //您的项目名称
                    String projectTypeName = cost.getWbsItemTypeName();
                    // The value JSON carries the cost-centre code and the data JSON the
                    // cost-centre name, with otherwise identical keys, so the adapter can show the
                    // name while the code is submitted.
                    JSONObject centreObject = new JSONObject();
                    JsonObjectExtensionsKt.putObject(centreObject, "value", cost.getCostCentreCode());
                    JsonObjectExtensionsKt.putObject(centreObject, "costTypeAddInfo", "");
                    JsonObjectExtensionsKt.putObject(centreObject, "costTypeAddInfoName", "");
                    // Written as 2 when component 28 was present in the detail, otherwise 1.
                    JsonObjectExtensionsKt.putInt(centreObject, "canEditCostAllocation", hasCostCentre ? 2 : 1);
                    // The project type pair is added only when both type and name are non-empty.
                    if (!TextUtils.isEmpty(projectType) && !TextUtils.isEmpty(projectTypeName)) {
                        JsonObjectExtensionsKt.putObject(centreObject, "projectType", projectType);
                        JsonObjectExtensionsKt.putObject(centreObject, "projectTypeName", projectTypeName);
                    }
                    JsonObjectExtensionsKt.putObject(centreObject, "investors", "");
                    JsonObjectExtensionsKt.putObject(centreObject, "isEntrustConstruction", "N");
                    JsonObjectExtensionsKt.putObject(centreObject, "wbsIdentificationType", "");
                    component.setValue(centreObject.toString());

                    JSONObject dataObject = new JSONObject();
                    JsonObjectExtensionsKt.putObject(dataObject, "value", cost.getCostCentreName());
                    JsonObjectExtensionsKt.putObject(dataObject, "costTypeAddInfo", "");
                    JsonObjectExtensionsKt.putObject(dataObject, "costTypeAddInfoName", "");
                    JsonObjectExtensionsKt.putInt(dataObject, "canEditCostAllocation", hasCostCentre ? 2 : 1);
                    if (!TextUtils.isEmpty(projectType) && !TextUtils.isEmpty(projectTypeName)) {
                        JsonObjectExtensionsKt.putObject(dataObject, "projectType", projectType);
                        JsonObjectExtensionsKt.putObject(dataObject, "projectTypeName", projectTypeName);
                    }
                    JsonObjectExtensionsKt.putObject(dataObject, "investors", "");
                    JsonObjectExtensionsKt.putObject(dataObject, "isEntrustConstruction", "N");
                    JsonObjectExtensionsKt.putObject(dataObject, "wbsIdentificationType", "");
                    component.setData(dataObject.toString());
                    isShow = true;
                } else {
                    // When both sides are non-empty they are parsed and reset to
                    // canEditCostAllocation 1, isEntrustConstruction "N" and an empty project
                    // type. A side that fails to parse is left as it was, and if either side is
                    // empty both are cleared.
                    String value = component.getValue();
                    String data = component.getData();
                    if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(data)) {
                        JSONObject keyObject = JsonObjectExtensionsKt.parseJsonObject(value);
                        if (keyObject != null) {
                            JsonObjectExtensionsKt.putInt(keyObject, "canEditCostAllocation", 1);
                            JsonObjectExtensionsKt.putObject(keyObject, "isEntrustConstruction", "N");
                            JsonObjectExtensionsKt.putObject(keyObject, "projectType", "");
                            JsonObjectExtensionsKt.putObject(keyObject, "projectTypeName", "");
                            component.setValue(keyObject.toString());
                        }
                        JSONObject valueObject = JsonObjectExtensionsKt.parseJsonObject(data);
                        if (valueObject != null) {
                            JsonObjectExtensionsKt.putInt(valueObject, "canEditCostAllocation", 1);
                            JsonObjectExtensionsKt.putObject(valueObject, "isEntrustConstruction", "N");
                            JsonObjectExtensionsKt.putObject(valueObject, "projectType", "");
                            JsonObjectExtensionsKt.putObject(valueObject, "projectTypeName", "");
                            component.setData(valueObject.toString());
                        }
                    } else {
                        component.setValue("");
                        component.setData("");
                    }
                }
                break;
            }
            if (hasCentre) {
                break;
            }
        }
        // After a cost-centre match, component 40 is reset to its "N" option through
        // fillSecureFee.
        if (isShow) {
            for (ApplyDetailBean.DataBean.DtComponentListBean component : applyDetail) {
                if (component.getComponentId() == 40) {
                    SecureFeeController.fillSecureFee(component, "N", "否", "", "", false);
                    break;
                }
            }
        }
    }

    /**
     * Builds the preselected list in the order of selectedValues by matching each id against
     * selectedPersons. A repeated id adds the same person twice.
     */
    private void showPersonSelector(String title, int allowed) {
        List<SelectPersonNewBean.DataBean.SectionBean.ListBean> list1 = new ArrayList<>();
        if (selectedValues != null) {
            for (String selectedValue : selectedValues) {
                for (int y = 0; y < selectedPersons.size(); y++) {
                    if (selectedValue.equals(String.valueOf(selectedPersons.get(y).getId()))) {
                        list1.add(selectedPersons.get(y));
                    }
                }
            }
        }

        PersonnelSelectionHelper selectionHelper = new PersonnelSelectionHelper(activity, pickTarget, title, allowed, 1);
        selectionHelper.setSelectedPersonList(list1);

        // For component 1 every loaded person is offered. Otherwise the cost-centre subset is the
        // main list and the full list is passed as the multi-choice list.
        if (pickTarget == 1) {
            selectionHelper.setPersonList(selectedPersons);
        } else {
            selectionHelper.setPersonList(personsByCostCentre);
            selectionHelper.setMultiChoiceList(selectedPersons);
        }

        selectionHelper.show();
        // A single pick writes one key through onPersonKeySelected; a confirm writes every chosen
        // key through onPersonsChosen.
        selectionHelper.setOnSingleItemCallback(person -> onPersonKeySelected(person));

        selectionHelper.setOnConfirmCallback(persons -> onPersonsChosen(persons));
    }

    /**
     * Order matters: the sections fill selectedPersons first, then the component 2 ids are split,
     * removed for a component 1 pick, and only then is the cost-centre subset taken from what
     * remains.
     */
    private void applySelectedPersons(SelectPersonNewBean.DataBean data) {
        addSectionPersons(data);
        if (!TextUtils.isEmpty(secondaryUserIds)) {
            selectedIds = secondaryUserIds.split(",");
        }
        // For component 1, persons already chosen in component 2 are removed, so the same person
        // is not offered in both.
        if (pickTarget == 1) {
            removeSelectedPersons();
        }
        for (SelectPersonNewBean.DataBean.SectionBean.ListBean ln : selectedPersons) {
            // A null cost-centre number in the response keeps every person in the subset.
            if (data.getCostCenterNo() != null && !data.getCostCenterNo().equals(ln.getCostCenterNo())) {
                continue;
            }
            personsByCostCentre.add(ln);
        }
    }

    /**
     * Ids must be numeric strings, because Integer.parseInt throws NumberFormatException on
     * anything else. Every person with a matching id is removed.
     */
    private void removeSelectedPersons() {
        if (selectedIds == null) {
            return;
        }
        for (String tmp : selectedIds) {
            Iterator<SelectPersonNewBean.DataBean.SectionBean.ListBean> iterator = selectedPersons.iterator();
            while (iterator.hasNext()) {
                SelectPersonNewBean.DataBean.SectionBean.ListBean person = iterator.next();
                if (Integer.parseInt(tmp) == person.getId()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Reads the two city caches on a new thread: type 0 into cityList and type 1 into
     * provinceList. cityList feeds the pickers for components 8, 9, 39 and 53; provinceList feeds
     * 9 and 53.
     */
    private void loadCityLists() {
        new Thread() {
            @Override
            public void run() {
                CityHistoryCache cityHistoryCache = new CityHistoryCache(activity, 0);
                cityList = cityHistoryCache.getCityList();
                cityHistoryCache = new CityHistoryCache(activity, 1);
                provinceList = cityHistoryCache.getCityList();
            }
        }.start();
    }

    /**
     * 从申请单详情数据初始化表单状态
     */
    private void fillFormFromDetail() {
        // One pass over the components adjusts each by id and copies the values that other methods
        // use into fields.
        if (applyData == null) {
            return;
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean dx : applyData.getDtComponentList()) {
            int id = dx.getComponentId();
            // The comma-joined ids of components 1 and 2 are kept so bindView and the person
            // callbacks can read them.
            if (id == 1) {
                userIds = dx.getValue();
            }
            if (id == 2) {
                secondaryUserIds = dx.getValue();
            }
            // The unit id placed in ApplyCommonCache is what taps on components 6 and 28 and the
            // inter-order loads read later.
            if (id == 5) {
                ApplyCommonCache.getInstance().setApplyId(dx.getValue());
                placeholderText = dx.getPlaceholder();
            }
            if (id == 7) {
                secureFeeHelper.setSearchComponent(dx);//设置费用类型
                if (!TextUtils.isEmpty(dx.getValue())) {
                    try {
                        // The data string must parse as JSON too; if either side fails, the
                        // exception is logged and the component keeps both strings unchanged.
                        JSONObject keyObject = new JSONObject(dx.getValue());
                        JSONObject valueObject = new JSONObject(dx.getData());
                        // When isEntrustConstruction is "Y", canEditCostAllocation is forced to 2
                        // on both the value and the data object.
                        if (keyObject.has("isEntrustConstruction") && "Y".equals(keyObject.getString("isEntrustConstruction"))) {
                            keyObject.put("canEditCostAllocation", 2);
                            valueObject.put("canEditCostAllocation", 2);
                        }
                        dx.setValue(keyObject.toString());
                        dx.setData(valueObject.toString());
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                }

            }
            if (id == 40) {
                secureFeeHelper.setTrainingEdit(dx.getHasContainSafeTrain());
                // Editing is allowed only when hasContainSafeTrain is 1; otherwise bindView's case
                // 40 returns without opening a window.
                adapter.setEditable(dx.getHasContainSafeTrain() == 1);
                secureFeeHelper.bindSecureComponent(dx);//设置安全培训费
            }
            // When component 8 is empty it is filled from the user's stored location, and nothing
            // is written if no usable pair exists.
            if (id == 8) {
                String value = dx.getValue();
                if (value == null || value.isEmpty()) {
                    String labelValue;
                    // Style 3 needs only a name, county first and then city, and writes it as both
                    // label and value.
                    if (dx.getStyle() == 3) {
                        labelValue = userHelper.getCounty2();
                        if (TextUtils.isEmpty(labelValue)) {
                            labelValue = userHelper.getCity2();
                            if (!TextUtils.isEmpty(labelValue)) {
                                dx.setData(labelValue);
                                dx.setValue(labelValue);
                            }
                        } else {
                            dx.setData(labelValue);
                            dx.setValue(labelValue);
                        }
                    } else {
                        labelValue = userHelper.getCounty2();
                        String val;
                        // Other styles need a name and a code together. val is assigned only when
                        // the county name is non-empty, and if either county part is missing the
                        // city pair is tried. Example: county "X" with an empty code falls back to
                        // the city.
                        if (TextUtils.isEmpty(labelValue) || TextUtils.isEmpty(val = userHelper.getCountyCode2())) {
                            labelValue = userHelper.getCity2();
                            if (!TextUtils.isEmpty(labelValue)) {
                                val = userHelper.getCityCode2();
                                if (!TextUtils.isEmpty(val)) {
                                    dx.setData(labelValue);
                                    dx.setValue(val);
                                }
                            }
                        } else {
                            dx.setData(labelValue);
                            dx.setValue(val);
                        }
                    }
                }
            }
            if (id == 10) {
                SimpleDateFormat myFmt = DateUtils.getFormatOrDefault(dx.getDateformat());
                // When applyStatus is 2 the start date is cleared, so no startDate is parsed;
                // otherwise an existing value is parsed into startDate.
                if (applyStatus == 2) {
                    dx.setValue(null);
                    dx.setData(null);
                }
                if (dx.getValue() != null && !dx.getValue().isEmpty()) {
                    startDate = DateUtils.parseDate(myFmt, dx.getValue());
                }
            }
            if (id == 11) {
                SimpleDateFormat myFmt = DateUtils.getFormatOrDefault(dx.getDateformat());
                // The same rule applies to the end date: it is cleared when applyStatus is 2,
                // otherwise an existing value becomes endDate.
                if (applyStatus == 2) {
                    dx.setValue(null);
                    dx.setData(null);
                }
                if (dx.getValue() != null && !dx.getValue().isEmpty()) {
                    endDate = DateUtils.parseDate(myFmt, dx.getValue());
                }
            }
            // The type is forced to "text_number" whatever the template says, and the value is
            // cleared when applyStatus is 2.
            if (id == 12) {
                dx.setType("text_number");
                if (applyStatus == 2) {
                    dx.setValue(null);
                    dx.setData(null);
                }
            }
            // Only when there is no order number are the options flagged by isOption preselected.
            if (id == 13) {
                if (TextUtils.isEmpty(orderNo)) {
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> array = dx.getOptionsJsonObject();
                    if (array != null) {
                        StringBuilder qf = new StringBuilder();
                        StringBuilder value = new StringBuilder();
                        for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option : array) {
                            if (option.isOption()) {
                                qf.append(",");
                                value.append(",");
                                qf.append(option.getLabel());
                                value.append(option.getValue());
                            }
                        }
                        // A comma is added before every entry and the first one is removed
                        // afterwards. Example: options "A"/1 and "C"/3 give ",A,C", which becomes
                        // "A,C", and the values become "1,3".
                        if (qf.length() > 0) {
                            qf.delete(0, 1);
                            value.delete(0, 1);
                            dx.setData(qf.toString());
                            dx.setValue(value.toString());
                        }
                    }
                }
            }
            if (id == 17 || id == 19) {
                if (applyStatus == 2) {
                    dx.setData(null);
                    dx.setValue(null);
                }
                // The value of component 14 is found by scanning the whole list, so it does not
                // matter whether 14 comes before or after this component.
                String select = null;
                List<ApplyDetailBean.DataBean.DtComponentListBean> lx = applyData.getDtComponentList();
                for (ApplyDetailBean.DataBean.DtComponentListBean bean : lx) {
                    if (bean.getComponentId() == 14) {
                        select = bean.getValue();
                        break;
                    }
                }
                dx.setSelectTravelType(select);
                errorHelper.setupFileSorts(dx, true);
            }
            if (id == 18 && applyStatus == 2) { //在申请单复制时应该为空
                dx.setValue(null);
                dx.setData(null);
            }
            // Only when a value exists is the option whose label equals the data remembered; the
            // last matching label wins.
            if (id == 23) {
                if (!TextUtils.isEmpty(dx.getValue())) {
                    for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option : dx.getOptionsJsonObject()) {
                        if (option.getLabel().equals(dx.getData())) {
                            selectedCostOption = option;
                        }
                    }
                }
            }
            if (id == 24) {
                if (!TextUtils.isEmpty(dx.getValue())) {
                    for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option : dx.getOptionsJsonObject()) {
                        if (option.getLabel().equals(dx.getData())) {
                            selectedTravelOption = option;
                        }
                    }
                }
            }
            if (id == 26) {
                if (!TextUtils.isEmpty(dx.getValue())) {
                    // Double.parseDouble throws NumberFormatException when the value is not
                    // numeric.
                    amount = Double.parseDouble(dx.getValue());
                    amountUnit = dx.getLabel();
                }
            }
            // hasCostCentre becomes true as soon as component 28 exists, even with an empty value.
            // The cost type is cached as a ListBean whose cost-centre fields hold the cost-type
            // name and code.
            if (id == 28) {
                hasCostCentre = true;
                ApplyCommonBean.DataBean.ListBean bean1 = new ApplyCommonBean.DataBean.ListBean();
                costTypeName = dx.getData();
                costTypeCode = dx.getValue();
                bean1.setCostCentreName(costTypeName);
                bean1.setCostCentreCode(costTypeCode);
                ApplyCommonCache.getInstance().setApplyDetail(bean1);
            }
        }
    }

    /**
     * Each path becomes a JPEG LocalMedia with the same string as both path and compress path. An
     * empty list clears the adapter's media.
     */
    private void applyPicturePaths(ArrayList<String> list) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (String path : list) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(path);
            localMedia.setPath(path);
            localMedia.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            selectList.add(localMedia);
        }
        adapter.setMediaList(selectList);
    }

    /**
     * The range defaults to today (or 60 months back when allowBackdate is set) up to 60 months
     * ahead. Mode 1 is used for the start date, mode 2 for the end date and mode 3 for other date
     * components.
     */
    private void showDatePicker(int value, ApplyDetailBean.DataBean.DtComponentListBean bean) { // 日期选择

        dateSelector = null;
        dateSelector = new VerticalTimeSelectorView(activity);
        dateSelector.setMode(DateType.DATE);
        dateSelector.setShowRestHoliday(true);
        // Both calendars use GMT+8, whatever the device time zone is.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar calendarLast = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendarLast.setTime(new Date());
        calendarLast.add(Calendar.MONTH, 60);
        if (allowBackdate) {
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -60);
        } else {
            calendar.setTime(new Date());
        }
        // Mode 1 ends the range at endDate and mode 2 starts it at startDate, so the start date
        // can never be picked after the end date or the other way round. Mode 3 always spans 60
        // months back and ahead, whatever allowBackdate says. Example: mode 2, no backdate,
        // startDate in March gives March through today plus 60 months.
        switch (value) {
            case 1:
                if (endDate != null) {
                    calendarLast.setTime(endDate);
                }
                break;
            case 2:
                if (startDate != null) {
                    calendar.setTime(startDate);
                }
                break;
            case 3:
                calendarLast.setTime(new Date());
                calendarLast.add(Calendar.MONTH, 60);
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -60);
                break;
        }
        // The number of months to draw comes from the same two range bounds.
        dateSelector.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(calendar.getTime(), calendarLast.getTime()));
        dateSelector.setBenchmarkDate(calendar.getTime());
        dateSelector.setControlRange(true);
        dateSelector.setStartRangeDate(calendar.getTime());
        dateSelector.setEndRangeDate(calendarLast.getTime());
        dateSelector.setCanChoiceBeforeToday(true);
        dateSelector.setOnDateSelectCallback((first, second) -> onDateRangeSelected(bean, first, second));
    }

    /**
     * Uses the same range rules as showDatePicker, but in date-time mode, and the picked date and
     * time go through onDateTimeRangeSelected.
     */
    private void showDateTimePicker(int value, ApplyDetailBean.DataBean.DtComponentListBean bean) {
        dateTimeSelector = null;
        dateTimeSelector = new VerticalTimeSelectorView(activity);
        dateTimeSelector.setMode(DateType.DATE_TIME);
        dateTimeSelector.setCanChoiceBeforeToday(true);
        dateTimeSelector.setShowRestHoliday(true);

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar calendarLast = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendarLast.setTime(new Date());
        calendarLast.add(Calendar.MONTH, 60);
        if (allowBackdate) {
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -60);
        } else {
            calendar.setTime(new Date());
        }
        switch (value) {
            case 1:
                if (endDate != null) {
                    calendarLast.setTime(endDate);
                }
                break;
            case 2:
                if (startDate != null) {
                    calendar.setTime(startDate);
                }
                break;
            case 3:
                calendarLast.setTime(new Date());
                calendarLast.add(Calendar.MONTH, 60);
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -60);
                break;
        }
        dateTimeSelector.setBenchmarkDate(calendar.getTime());
        int months = DateUtils.getInclusiveMonthCount(calendar.getTime(), calendarLast.getTime());
        dateTimeSelector.setCalendarCountMonth(months);
        dateTimeSelector.setControlRange(true);
        dateTimeSelector.setStartRangeDate(calendar.getTime());
        dateTimeSelector.setEndRangeDate(calendarLast.getTime());
        dateTimeSelector.setOnDateSelectCallback((first, second) -> onDateTimeRangeSelected(bean, first, second));
    }

    // 日期时间选择
    private Unit onDateTimeRangeSelected(ApplyDetailBean.DataBean.DtComponentListBean bean,
                                               Date date,
                                               Date date1) {
        // Both parts must be present. The selector merges them into one Date through
        // parseDateTime, and a null result is ignored. Unlike onDateSelected, the time of day is
        // kept.
        if (date != null && date1 != null) {
            Date picked = dateTimeSelector.parseDateTime(date, date1);
            if (picked == null) {
                return null;
            }
            applyDateSelection(picked, bean);
        }
        return null;
    }

    /**
     * The position indexes the cached unit list, which is the same list given to singleChoiceView,
     * and the name and code go into the component that opened the chooser.
     */
    private void onUnitSelected(View v, int position, int itemType) {
        String name = companyListBean.getData().getList().get(position).getName();
        String code = companyListBean.getData().getList().get(position).getCode();
        ApplyCommonCache.getInstance().setApplyId(code);
        adapter.updateValueById(itemType, name, code);
        //状态清空
        applyDetailHelper.resetSpecialComponents(applyData);
        // Clearing the unit and cost-type fields after resetSpecialComponents keeps stale choices
        // out of the next cost-centre or cost-type picker.
        unitCode = "";
        unitName = "";
        costTypeName = "";
        costTypeCode = "";
        refreshAdapter();
    }

    private void onBillTypeSelected(View view, int position) {
        listMenu.dismiss();
        // The type set in bindView tells whether component 23 or 24 opened the menu, and the
        // position indexes that component's option list, which is the list given to addOptions.
        int type = listMenu.getType();
        switch (type) {
            case 23:
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> costTypeList = adapter.findComponent(23).getOptionsJsonObject();
                selectedCostOption = costTypeList.get(position);
                fillSelectedOption(selectedCostOption, listMenu.getType());
                adapter.updateTrainingRemarks(selectedCostOption, selectedTravelOption, amount, amountUnit);
                break;
            case 24:
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> travelList = adapter.findComponent(24).getOptionsJsonObject();
                selectedTravelOption = travelList.get(position);
                fillSelectedOption(selectedTravelOption, listMenu.getType());
                adapter.updateTrainingRemarks(selectedCostOption, selectedTravelOption, amount, amountUnit);
                break;
            default:
                break;
        }

    }

    /**
     * Writes the picked option into the window's component. Only component 38 also changes
     * component 39.
     */
    private void onSwitchOptionSelected(DTSingleSelectWindow win,
                                        int id,
                                        View view,
                                        int position,
                                        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean) {
        if (bean == null) {
            return;
        }
        adapter.updateValueById(win.getComponentId(), bean.getLabel(), bean.getValue());
        if (id == 38) {
            for (ApplyDetailBean.DataBean.DtComponentListBean beanList : applyData.getDtComponentList()) {
                if (beanList.getComponentId() == 39) {
                    try {
                        // The first otherprop object of component 39 gets isShow set to whether
                        // the value is "Y".
                        JSONArray jsonArray = new JSONArray(beanList.getOtherprop());
                        JSONObject otherObject = new JSONObject(String.valueOf(jsonArray.get(0)));
                        otherObject.put("isShow", "Y".equals(bean.getValue()));
                        jsonArray.put(0, otherObject);
                        beanList.setOtherprop(jsonArray.toString());
                        // Choosing anything other than "Y" also clears component 39's value and
                        // data, so a hidden field submits nothing.
                        if(!"Y".equals(bean.getValue())){
                            beanList.setValue(null);
                            beanList.setData(null);
                        }
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                    refreshAdapter();
                    return;
                }
            }
        }
    }

    /**
     * The code and name are kept for the case 1 linkage match, and hasCanClockInReim is copied
     * onto component 14 because the inter-order loads pass it along.
     */
    private void onTravelTypeSelected(View view,
                                      int position,
                                      ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean) {
        if (bean == null) {
            return;
        }
        travelCategoryCode = bean.getValue();
        travelCategoryName = bean.getLabel();
        adapter.findComponent(14).setHasCanClockInReim(bean.getHasCanClockInReim());
        adapter.updateValueById(14, bean.getLabel(), bean.getValue());
        adapter.resetTravelType(travelCategoryCode);
        if (formListener != null) {
            formListener.onSelected(1);
        }
    }

    /**
     * The chosen entry is cached and becomes the current cost type, and the window's component,
     * 28, shows it.
     */
    private void onCostTypeSelected(SelectFormDataWindow win,
                                    View view,
                                    int position,
                                    ApplyCommonBean.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        ApplyCommonCache.getInstance().setApplyDetail(bean);
        costTypeName = bean.getCostTypeDesc();
        costTypeCode = bean.getCostTypeCode();
        adapter.updateValueById(win.getComponentId(), costTypeName, costTypeCode);
        refreshAdapter();
        if (formListener != null) {
            formListener.onSelected(2);
        }
    }

    /**
     * Nothing is written to the adapter here; the entry is serialised with Gson and posted as
     * event 65543 together with pickerType.
     */
    private void onCostCategorySelected(View view,
                                        int position,
                                        ApplyCommonBean.DataBean.ListBean entity) {
        EventSender.sendWhatStringArg(65543, NetworkExtendKt.getGson().toJson(entity), pickerType);
    }

    private void onPersonSelected(DTSingleSelectWindow win,
                                  View view,
                                  int position,
                                  ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean) {
        // Wrapping the single option in a list lets fillActType parse it the same way as a
        // multiple choice.
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> array = new ArrayList<>();
        array.add(bean);
        fillActType(JsonUtils.toJson3(array), win.getComponentId());
    }

    /**
     * Returns null to satisfy the Kotlin Unit return type of the callback. The person's key
     * becomes the whole id string of the picked component.
     */
    private Unit onPersonKeySelected(Personnel arg) {
        StringBuilder value = new StringBuilder();
        value.append(arg.getKey());
        if (pickTarget == 1) {
            userIds = value.toString();
        } else {
            secondaryUserIds = value.toString();
        }
        adapter.updateValueById(pickTarget, arg.getPersonalName(), value.toString());
        return null;
    }

    private Unit onPersonsChosen(List<? extends Personnel> args) {
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        // A null or empty result writes empty names and ids and clears selectedIds. Example: keys
        // 7 and 9 with names "A" and "B" write "A,B" and "7,9".
        if (args == null || args.isEmpty()) {
            selectedIds = null;
        } else {
            for (int index = 0; index < args.size(); index++) {
                if (index != 0) {
                    names.append(",");
                    ids.append(",");
                }
                Personnel bean = args.get(index);
                names.append(bean.getPersonalName());
                ids.append(bean.getKey());
            }
        }
        if (pickTarget == 1) {
            userIds = ids.toString();
        } else {
            secondaryUserIds = ids.toString();
        }
        adapter.updateValueById(pickTarget, names.toString(), ids.toString());
        return null;
    }

    /**
     * The chosen type is stored before buildSubmitJson runs, because action type 105 reads its
     * user id.
     */
    private void onActTypeChosen(int actType, ActType selectedType) {
        selectedActType = selectedType;
        submitPresenter.onOptionSelected(buildSubmitJson(actType, 0), actType);
    }

    /**
     * Handles picks from the date-time picker. Dates are compared in whole seconds, so two times
     * within the same second count as equal and are allowed. Both checks run before any state
     * changes, so a rejected pick leaves startDate, endDate and the day count as they were.
     */
    private void applyDateSelection(Date date, ApplyDetailBean.DataBean.DtComponentListBean bean) {
        SimpleDateFormat myFmt = DateUtils.getFormatOrDefault(bean.getDateformat());
        switch (bean.getComponentId()) {
            case 10:
                if (endDate != null && endDate.getTime() / 1000 < date.getTime() / 1000) { // 开始时间大于结束时间
                    ToastUtils2.showToastRes(R.string.label_startTime_greater_than_endTime);
                    return;
                }
                // 当所选日期与起始时间超过最大天数，提示并不刷新出差天数
                if (isTravelTimeOverLimit(date, endDate)) {
                    ToastUtils2.showToast(String.format(activity.getString(R.string.label_travel_time_max_days), maxTravelDays));
                    return;
                }
                startDate = date;
                String value = myFmt.format(date);
                adapter.updateValueById(10, value, value);
                //根据起始和结束日期填充申请单的整个出差天数
                int tmp = DateUtils.getInclusiveDayCount(startDate, endDate);
                // The day count from getInclusiveDayCount is written through applyAutoValue each
                // time either end changes.
                adapter.applyAutoValue(String.valueOf(tmp));
                break;
            case 11:
                if (startDate != null && startDate.getTime() / 1000 > date.getTime() / 1000) { // 结束时间小于开始时间
                    ToastUtils2.showToastRes(R.string.label_endTime_less_than_start_time);
                    return;
                }
                // 当所选日期与起始时间超过最大天数，提示并不刷新出差天数
                if (isTravelTimeOverLimit(startDate, date)) {
                    ToastUtils2.showToast(String.format(activity.getString(R.string.label_travel_time_max_days), maxTravelDays));
                    return;
                }
                String value2 = myFmt.format(date);
                endDate = date;
                adapter.updateValueById(11, value2, value2);
                //根据起始和结束日期填充申请单的整个出差天数
                int tmp2 = DateUtils.getInclusiveDayCount(startDate, endDate);
                adapter.applyAutoValue(String.valueOf(tmp2));
                break;
            default:
                // Any other date component is simply formatted with its own date format and
                // written as both label and value.
                String value3 = myFmt.format(date);
                adapter.updateValueById(bean.getComponentId(), value3, value3);
                break;
        }
    }

    /**
     * Each section's persons get spell set to the upper-cased section head and are appended to
     * selectedPersons. Null sections add nothing.
     */
    private void addSectionPersons(SelectPersonNewBean.DataBean data) {
        List<SelectPersonNewBean.DataBean.SectionBean> sections = data.getSection();
        if (sections == null) {
            return;
        }
        for (SelectPersonNewBean.DataBean.SectionBean section : sections) {
            List<SelectPersonNewBean.DataBean.SectionBean.ListBean> list = section.getList();
            for (int x = 0; x < list.size(); x++) {
                list.get(x).setSpell(section.getSpellHead().toUpperCase());
            }
            selectedPersons.addAll(section.getList());
        }
    }

    // 关联出差单
    private void openLinkedTravelPage(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        // Gathers the traveller ids from components 1 and 2 and the dates from the data of
        // components 10 and 11 before opening the linked page. A missing date shows that
        // component's placeholder and aborts; if both are missing, the one earlier in the list
        // decides the message.
        String start = "", end = "";
        ArrayList<String> userIdList = new ArrayList<>();
        for (ApplyDetailBean.DataBean.DtComponentListBean b : applyData.getDtComponentList()) {
            switch (b.getComponentId()) {
                case 1:
                    // Component 1's value is split without an empty check, while component 2 is
                    // skipped when it is empty.
                    userIdList.addAll(Arrays.asList(b.getValue().split(",")));
                    break;
                case 2:
                    if (!TextUtils.isEmpty(b.getValue())) {
                        userIdList.addAll(Arrays.asList(b.getValue().split(",")));
                    }
                    break;
                case 11:
                    if (TextUtils.isEmpty(b.getData())) {
                        ToastUtils2.showToast(b.getPlaceholder());
                        return;
                    } else {
                        end = b.getData();
                    }
                    break;
                case 10:
                    if (TextUtils.isEmpty(b.getData())) {
                        ToastUtils2.showToast(b.getPlaceholder());
                        return;
                    } else {
                        start = b.getData();
                    }
                    break;
            }
        }

        // 打开关联出差单页面，传递参数
        ActivityJump.openPaymentDoc(activity, bean.getValue(), bean.getComponentId(), userIdList, start, end, bean.getLabel());
    }

    /**
     * Must be called before any data arrives. Registering this presenter as the adapter listener
     * is what routes taps to bindView.
     */
    public void setAdapter(ApplyCreateAdapter adapter) {
        this.adapter = adapter;
        secureFeeHelper.bindCreateAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Handles picks from the date-only picker. The date is cut to the start of its day before use,
     * and a null result is ignored. Ordering and limit checks match applyDateSelection.
     */
    public void onDateSelected(Date date, ApplyDetailBean.DataBean.DtComponentListBean bean) {
        SimpleDateFormat myFmt = DateUtils.getFormatOrDefault(bean.getDateformat());
        Date date1 = DateUtils.getStartOfDay(date);
        if (date1 == null) {
            return;
        }
        switch (bean.getComponentId()) {
            case 10:
                // A start after the end, or a span over the limit, shows a toast and leaves every
                // field unchanged.
                if (endDate != null && endDate.getTime() / 1000 < date1.getTime() / 1000) {
                    ToastUtils2.showToastRes(R.string.label_startTime_greater_than_endTime);
                    return;
                }
                // 当所选日期与起始时间超过最大天数，提示并不刷新出差天数
                if (isTravelTimeOverLimit(date1, endDate)) {
                    ToastUtils2.showToast(String.format(activity.getString(R.string.label_travel_time_max_days), maxTravelDays));
                    return;
                }
                startDate = date1;
                String value = myFmt.format(date1);
                adapter.updateValueById(10, value, value);
                //根据起始和结束日期填充申请单的整个出差天数
                int tmp = DateUtils.getInclusiveDayCount(startDate, endDate);
                adapter.applyAutoValue(String.valueOf(tmp));
                break;
            case 11:
                if (startDate != null && startDate.getTime() / 1000 > date1.getTime() / 1000) {
                    ToastUtils2.showToastRes(R.string.label_endTime_less_than_start_time);
                    return;
                }
                // 当所选日期与起始时间超过最大天数，提示并不刷新出差天数
                if (isTravelTimeOverLimit(startDate, date1)) {
                    ToastUtils2.showToast(String.format(activity.getString(R.string.label_travel_time_max_days), maxTravelDays));
                    return;
                }
                String value2 = myFmt.format(date1);
                endDate = date1;
                adapter.updateValueById(11, value2, value2);
                //根据起始和结束日期填充申请单的整个出差天数
                int tmp2 = DateUtils.getInclusiveDayCount(startDate, endDate);
                adapter.applyAutoValue(String.valueOf(tmp2));
                break;
            default:
                String value3 = myFmt.format(date1);
                adapter.updateValueById(bean.getComponentId(), value3, value3);
                break;
        }
    }

    /**
     * Action type 104 sends its tracking events and then submits right away; 105 first goes
     * through ComponentFlowAction to pick a type. Other values do nothing.
     */
    public void onSaveAction(int actType) {
        switch (actType) {
            case 104:
                // A new form with no order number sends its own event. The status events below can
                // fire in addition, since the checks are independent.
                if (TextUtils.isEmpty(orderNo)) {
                    TrackEvent event = new TrackEvent();
                    event.setPage("home");
                    event.setModule("apply");
                    event.setEventId("s_home_apply_new_save");
                    event.setEventName("new_save");
                    event.setDescription("首页_出差申请_新建_保存事件");
                    EventTracker.track(event);
                }
                if (applyStatus == 1) {
                    TrackEvent event = new TrackEvent();
                    event.setPage("home");
                    event.setModule("apply");
                    event.setEventId("s_home_apply_NotSubmit_save");
                    event.setEventName("NotSubmit_save");
                    event.setDescription("首页_出差申请_未提交_草稿单据保存事件");
                    EventTracker.track(event);
                } else if (applyStatus == 2){
                    TrackEvent event = new TrackEvent();
                    event.setPage("home");
                    event.setModule("apply");
                    event.setEventId("s_home_apply_Approval_copy_save");
                    event.setEventName("Approval_copy_save");
                    event.setDescription("首页_出差申请_已审核_复制单据保存事件");
                    EventTracker.track(event);
                }
                // The JSON is sent only when validateDtComponents returns false.
                if (!errorHelper.validateDtComponents(applyData, startDate, actType)) {
                    String value = buildSubmitJson(actType, 0);
                    submitPresenter.onOptionSelected(value, actType);
                }
                break;
            case 105:
                // The flow action is given applyData and startDate, and its chosen type comes back
                // through onActTypeChosen, which submits with 105.
                BaseCommit action = new ComponentFlowAction(activity, applyData, startDate, 1);
                action.setListener(type -> onActTypeChosen(actType, type));
                action.submitOrSelect();
                break;
            default:
                break;
        }
    }

    /**
     * Tells the adapter to refresh its suite. When EventSender reports a sticky event for this
     * presenter, it posts this presenter as sticky.
     */
    public void release() {
        if (adapter != null) {
            adapter.refreshSuite();
        }
        if (EventSender.hasSticky(this)) {
            EventSender.postSticky(this);
        }
    }

    /**
     * Applies linkage data after a travel type (1) or cost type (2) change. It returns when no
     * detail is loaded.
     */
    public void onLinkageDataLoaded(int actType, KApplyLinkageDataBean linkageData) {
        if (applyData == null) {
            return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean> applyDetail;
        applyDetail = applyData.getDtComponentList();
        List<KCostTypeBean> costList = linkageData.getCosts();
        switch (actType) {
            case 1:
                // Nothing happens until both the travel category code and name are known, apart
                // from the refresh below.
                if (TextUtils.isEmpty(travelCategoryName) || TextUtils.isEmpty(travelCategoryCode)) {
                    break;
                }
                List<KTravelCostBean> travelList = linkageData.getTravelCosts();
                if (travelList != null && !travelList.isEmpty()) {
                    for (KTravelCostBean travelCost : travelList) {
                        // The first travel cost whose code and description both match sets the
                        // cost type, writes it to component 28, applies handleCostTypes when costs
                        // exist, and stops the scan.
                        if (travelCategoryCode.equals(travelCost.getTravelCategoryCode()) && travelCategoryName.equals(travelCost.getTravelCategoryDesc())) {
                            costTypeCode = travelCost.getCostTypeCode();
                            costTypeName = travelCost.getCostTypeDesc();
                            for (ApplyDetailBean.DataBean.DtComponentListBean component : applyDetail) {
                                if (28 == component.getComponentId()) {
                                    component.setData(costTypeName);
                                    component.setValue(costTypeCode);
                                    break;
                                }
                            }
                            if (costList != null && !costList.isEmpty()) {
                                handleCostTypes(applyDetail, costList);
                            }
                            break;
                        }


                        // Each travel cost that does not match rewrites component 28 from the
                        // current cost-type fields, or clears it when either field is empty.
                        for (ApplyDetailBean.DataBean.DtComponentListBean component : applyDetail) {
                            if (28 == component.getComponentId()) {
                                if (!TextUtils.isEmpty(costTypeCode) && !TextUtils.isEmpty(costTypeName)) {
                                    component.setData(costTypeName);
                                    component.setValue(costTypeCode);
                                } else {
                                    component.setData("");
                                    component.setValue("");
                                }
                                break;
                            }
                        }
                    }
                }

                refreshAdapter();
                break;
            // Cost centres are applied only when a cost type is set and the cost list is
            // non-empty; the adapter is refreshed either way.
            case 2:
                if (costList != null && !costList.isEmpty() && !TextUtils.isEmpty(costTypeCode) && !TextUtils.isEmpty(costTypeName)) {
                    handleCostTypes(applyDetail, costList);
                }
                refreshAdapter();
                break;
            default:
                break;
        }
    }

    /**
     * 检测表单是否有修改
     */
    public boolean isFormUnchanged() {
        // With no snapshot yet, the form counts as unchanged. Otherwise the current string form of
        // applyData must equal the snapshot.
        if (originalApplyJson == null) {
            return true;
        }
        return originalApplyJson.equals(applyData.toString());
    }

    /**
     * Dispatches each loaded or submitted result by action code. Most branches first dismiss the
     * loading dialog shown by the tap that started the load.
     */
    @Override
    public void onData(Object result, int action) {
        switch (action) {
            case 100:
                applyData = ((ApplyDetailBean) result).getData();
                if (applyData == null) {
                    return;
                }
                // A check code of 9 shows its message dialog and stops before any field or adapter
                // setup, so the form stays empty.
                if (applyData.getCheckIscCode() == 9) {
                    MessageDialogHelper messageDialogHelper = new MessageDialogHelper(activity);
                    messageDialogHelper.showDialog(applyData.getCheckIscCode(), applyData.getCheckIscMsg(), true);
                    return;
                }
                templateId = applyData.getId();
                // Order matters: fields are filled, the snapshot is taken, voice values are
                // applied, and only then does the adapter receive the components.
                fillFormFromDetail();
                originalApplyJson = applyData.toString();
                restoreVoiceData();
                adapter.addComponents(applyData);
                break;
            case 1001:
                ToastUtils2.showToast(((BaseBean) result).getMsg());
                EventSender.sendSignal1048593();
                activity.finish();
                break;
            case 1000:
                ToastUtils2.showToast(((BaseBean) result).getMsg());
                handleSubmitSuccess();
                break;
            // An empty inter-order list returns without any message. The current costTypeAddInfo
            // inside pickerValue preselects an entry, and a pick is posted as an event instead of
            // being written directly.
            case 1008:
                List<ApplyCommonBean.DataBean.ListBean> entities;
                LoadingDialogHelper.dismiss();
                ApplyCommonBean bean1 = ((ApplyCommonBean) result);
                if (bean1.getData() == null) {
                    return;
                }
                entities = bean1.getData().getList();
                if (entities == null || entities.isEmpty()) {
                    return;
                }
                SelectFormDataWindow fdWindow = new SelectFormDataWindow(activity);
                fdWindow.setTitle(pickerTitle);
                fdWindow.setDataType(100002);
                fdWindow.setHideSearchLayout(false);
                JSONObject object = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(pickerValue);
                String innerOrder = JsonObjectExtensionsKt.getStringOrEmpty(object, "costTypeAddInfo");
                fdWindow.updateInnerOrderList(entities, innerOrder);
                fdWindow.setOnItemClickListener((v, pos, item) -> onCostCategorySelected(v, pos, item));
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(Boolean.FALSE)
                        .autoFocusEditText(false)
                        .moveUpToKeyboard(Boolean.FALSE)
                        .asCustom(fdWindow)
                        .show();
                break;
            case 1009:
                LoadingDialogHelper.dismiss();
                ApplyCommonBean bean2 = ((ApplyCommonBean) result);
                if (bean2.getData() == null) {
                    return;
                }
                entities = bean2.getData().getList();
                // Unlike 1008, an empty cost-type list still opens the window; pendingValue
                // preselects the current entry.
                if (entities == null) {
                    entities = new ArrayList<>();
                }
                SelectFormDataWindow ftWindow = new SelectFormDataWindow(activity);
                ftWindow.setTitle("选择费用类型");
                ftWindow.updateCostTypeList(entities, pendingValue);
                ftWindow.setDataType(100003);
                ftWindow.setComponentId(28);
                ftWindow.setOnItemClickListener((v, pos, item) -> onCostTypeSelected(ftWindow, v, pos, item));
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .moveUpToKeyboard(Boolean.FALSE)
                        .autoOpenSoftInput(Boolean.FALSE)
                        .autoFocusEditText(false)
                        .asCustom(ftWindow)
                        .show();
                break;
            // The unit list is cached for later taps, and an empty list shows the server message
            // instead of opening the chooser.
            case 5:
                LoadingDialogHelper.dismiss();
                ApplyCommonBean unitBean = (ApplyCommonBean) result;
                companyListBean = unitBean;
                entities = unitBean.getData().getList();
                if (entities.isEmpty()) {
                    ToastUtils2.showToast(unitBean.getMsg());
                    return;
                }
                singleChoiceView.setItemType(30001);
                singleChoiceView.setList(entities);
                singleChoiceView.setComponentId(5);
                singleChoiceView.setTitle("请选择单位名称");
                // The entry whose code equals the cached unit id is preselected.
                for (int index = 0; index < entities.size(); index++) {
                    if (TextUtils.equals(entities.get(index).getCode(), ApplyCommonCache.getInstance().getApplyId())) {
                        singleChoiceView.setSelectedIndex(index);
                        break;
                    }
                }
                new XPopup.Builder(activity)
                        .asCustom(singleChoiceView)
                        .show();
                break;
            // Component 2 allows as many people as maxchoose in its otherprop, keeping 9 if that
            // cannot be read, and component 1 allows only one. Both lists are cleared before
            // refilling, so repeated opens do not pile up people.
            case 32:
                int allowed = 9;
                LoadingDialogHelper.dismiss();
                SelectPersonNewBean personBean = (SelectPersonNewBean) result;
                SelectPersonNewBean.DataBean personData = personBean.getData();
                ApplyDetailBean.DataBean.DtComponentListBean personComponent = adapter.findComponent(pickTarget);
                if (pickTarget == 2) {
                    String component = personComponent.getOtherprop();
                    try {
                        JSONArray app = new JSONArray(component);
                        JSONObject dm = app.getJSONObject(0);
                        allowed = dm.getInt("maxchoose");
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                } else {
                    allowed = 1;
                }
                selectedPersons.clear();
                personsByCostCentre.clear();
                applySelectedPersons(personData);
                showPersonSelector(personComponent.getPlaceholder(), allowed);// 展示人员选择器
                break;
            // The cost-centre window preselects the unitName and unitCode captured on tap; an
            // empty list shows the server message.
            case 6:
                LoadingDialogHelper.dismiss();
                ApplyCommonBean bean5 = ((ApplyCommonBean) result);
                entities = bean5.getData().getList();
                if (entities != null && !entities.isEmpty()) {
                    SelectFormDataWindow crWindow = new SelectFormDataWindow(activity);
                    crWindow.setDataType(100000);
                    crWindow.setComponentId(6);
                    crWindow.setHideSearchLayout(false);

                    crWindow.setOnItemClickListener((v, pos, item) -> onCommonItemClick(crWindow, v, pos, item));
                    crWindow.updateCostCenterList(entities, unitName, unitCode);
                    new XPopup.Builder(activity)
                            .autoOpenSoftInput(Boolean.FALSE)
                            .autoFocusEditText(false)
                            .moveUpToKeyboard(Boolean.FALSE)
                            .asCustom(crWindow)
                            .show();
                } else {
                    ToastUtils2.showToast(bean5.getMsg());
                }
                break;
            case 104:
                SubmitBean submit = (SubmitBean) result;
                // The form closes only when a returned order number is present; otherwise nothing
                // happens.
                if (submit.getData() != null && submit.getData().getOrderNo() != null) {
                    ToastUtils2.showToast(((BaseBean) result).getMsg());
                    EventSender.sendSignal1048593();
                    activity.finish();
                }
                break;
            case 105:
                // The signal is sent before the null checks, so it goes out even for an empty
                // result.
                EventSender.sendSignal1048593();
                submitResult = (SubmitBean) result;
                if (submitResult == null) {
                    return;
                }
                SubmitBean.DataBean submitData = submitResult.getData();
                if (submitData == null) {
                    return;
                }
                // Without a save-result message, a use-car flag shows an acknowledge-only prompt
                // that continues to handleSubmitSuccess; otherwise the toast and success path run
                // at once.
                if (submitData.getBizTripInfoSaveResultMsg() == null) {
                    if (submitData.isUseCarFlag()) {
                        alertDialog.setMessageCentered(submitData.getUseCarMsg());
                        alertDialog.setPositiveButtonDismissible("已知晓", true, (dialog, which) -> onUseCarConfirmed(dialog, which));
                        alertDialog.negativeButton.setVisibility(View.GONE);
                        alertDialog.show();
                    } else {
                        ToastUtils2.showToast(((BaseBean) result).getMsg());
                        handleSubmitSuccess();
                    }
                } else {
                    SubmitBean.DataBean.BizTripInfoSaveResultMsg msg = submitData.getBizTripInfoSaveResultMsg();
                    alertDialog.setMessageLeft(msg.getMsg());
                    // Level 2 offers continue or cancel, and continue resubmits with
                    // continueSubmit 1. Level 3 offers acknowledge only, whose handler just
                    // records the click, so the form stays open.
                    switch (msg.getMsgLevel()) {
                        case 2:
                            alertDialog.setPositiveButtonDismissible("继续提交", true, (dialog, which) -> onContinueSubmit(dialog, which));
                            alertDialog.negativeButton.setVisibility(View.VISIBLE);
                            alertDialog.setNegativeButtonWithLayout("取消", (dialog, which) -> onDialogCancel(dialog, which));
                            alertDialog.show();
                            break;
                        case 3:
                            alertDialog.setPositiveButtonDismissible("已知晓", true, (dialog, which) -> onDialogKnown(dialog, which));
                            alertDialog.negativeButton.setVisibility(View.GONE);
                            alertDialog.show();
                            break;
                        // Levels 8, 9 and 10 go to MessageDialogHelper without finishing the
                        // submit; any other level is treated as success.
                        case 8:
                        case 9:
                        case 10:
                            MessageDialogHelper messageDialogHelper = new MessageDialogHelper(activity);
                            messageDialogHelper.showDialog(msg.getMsgLevel(), msg.getMsg());
                            break;
                        default:
                            ToastUtils2.showToast(((BaseBean) result).getMsg());
                            handleSubmitSuccess();
                            break;
                    }
                }
                break;
            case 20:
                ApplyOrderDetailBean orderDetailBean = (ApplyOrderDetailBean) result;
                templateId = orderDetailBean.getResult().getTripInfoDetail().getTemplateId();
                // The stored dtContent string is parsed back into the form model, and the snapshot
                // is taken after addComponents.
                applyData = JsonUtils.fromJson3(orderDetailBean.getResult().getTripInfoDetail().getDtContent(), ApplyDetailBean.DataBean.class);
                fillFormFromDetail();
                adapter.addComponents(applyData);
                originalApplyJson = applyData.toString();
                break;
            default:
                break;
        }
    }

    /**
     * The position indexes applyData's component list, and the component id chooses which picker
     * or load to start. Loads started here return through onData.
     */
    @Override
    public void bindView(View view, int position) {
        if (applyData == null) {
            return;
        }
        int orgId = userHelper.getOrgId2();
        String orgCode = userHelper.getOrgCode2();
        ApplyDetailBean.DataBean.DtComponentListBean bean
                = applyData.getDtComponentList().get(position);
        int id = bean.getComponentId();
        switch (id) {
            // pickTarget must be set before the load, because the action 32 branch of onData reads
            // it to find the component and set up the lists.
            case 1:
                String key = bean.getValue();
                if (key != null) {
                    selectedValues = key.split(",");
                }
                LoadingDialogHelper.show(activity);
                pickTarget = id;
                travellerHelper.loadBusinessTravellers();
                break;
            case 2:
                String key2 = bean.getValue();
                if (key2 != null) {
                    selectedValues = key2.split(",");
                }
                LoadingDialogHelper.show(activity);
                // Passengers are loaded for the first id in userIds, so component 1 must have been
                // filled first; a null userIds throws here.
                String[] keyList = userIds.split(",");
                pickTarget = id;
                travellerHelper.loadPassengers(keyList[0]);
                break;
            // The department page reports back through event 65544, which selectCode writes into
            // component 4.
            case 4:
                ActivityJump.openSelectDepartment(activity, id, bean.getPlaceholder());
                break;
            // The first tap loads the profit projects; later taps reuse the cached list with the
            // current unit preselected.
            case 5:
                if (companyListBean == null) {
                    LoadingDialogHelper.show(activity);
                    wbsHelper.findProfitProjects(orgId, orgCode, CostAssignmentType.PROFIT_CENTRE.getValue());
                } else {
                    List<ApplyCommonBean.DataBean.ListBean> entities = companyListBean.getData().getList();
                    if (!entities.isEmpty()) {
                        singleChoiceView.setItemType(30001);
                        for (int index = 0; index < entities.size(); index++) {
                            if (TextUtils.equals(entities.get(index).getCode(), ApplyCommonCache.getInstance().getApplyId())) {
                                singleChoiceView.setSelectedIndex(index);
                                break;
                            }
                        }
                        singleChoiceView.setTitle("选择单位名称");
                        singleChoiceView.setList(entities);
                        new XPopup.Builder(activity)
                                .asCustom(singleChoiceView)
                                .show();
                    } else {
                        ToastUtils2.showToast(companyListBean.getMsg());
                    }
                }
                break;
            // A unit must be chosen first. The 6 passed to loadInterOrderList is the action code
            // that the onData case 6 handles.
            case 6:
                String unitId = ApplyCommonCache.getInstance().getApplyId();
                if (TextUtils.isEmpty(unitId)) {
                    ToastUtils2.showToast(!TextUtils.isEmpty(placeholderText) ? placeholderText : "利润中心编码为空");
                    return;
                }
                unitName = bean.getData();
                unitCode = bean.getValue();
                LoadingDialogHelper.show(activity);
                reimbursementHelper.loadInterOrderList(3, unitId, 6, null, adapter.findComponent(14).getHasCanClockInReim(), "1");
                break;
            case 13:
                DTMultipleSelectWindow multiWindow = new DTMultipleSelectWindow(activity);
                multiWindow.setTitle("选择交通工具");
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> tools = bean.getOptionsJsonObject();
                if (tools != null && !tools.isEmpty()) {
                    multiWindow.setList(tools);
                } else {
                    multiWindow.setList(new ArrayList<>());
                }
                String selected = bean.getValue();
                if (TextUtils.isEmpty(selected)) {
                    multiWindow.setSelectedList(new ArrayList<>());
                } else {
                    // The current value is split so existing choices are marked, and the result is
                    // written to component 13 by onMultiPersonSelected.
                    multiWindow.setSelectedList(ArrayExtKt.toArrayList(selected.split(",")));
                }
                multiWindow.setComponentId(bean.getComponentId());
                multiWindow.setOnMultipleItemClickListener2(text -> onMultiPersonSelected(text));
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .asCustom(multiWindow)
                        .show();
                break;
            case 14:
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> ops = bean.getOptionsJsonObject();
                DTSingleSelectWindow popup = new DTSingleSelectWindow(activity);
                popup.setTitle("选择出差类别");
                popup.setOptions(ops);
                popup.setTargetLabel(bean.getData());
                popup.setTargetValue(bean.getValue());
                popup.setOnItemClickListener2((v, position1, option) -> onTravelTypeSelected(v, position1, option));
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .asCustom(popup)
                        .show();
                break;
            // The linked page returns through onActivityResult with request code 18.
            case 18:
                openLinkedTravelPage(bean);
                break;
            case 53:
                CityUtils.showCityPicker(activity,
                        cityList,
                        provinceList,
                        bean,
                        null,
                        (componentId, label, code) -> onTextFieldValue(componentId, label, code),
                        13);
                break;
            case 23:
            case 24:
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list = bean.getOptionsJsonObject();
                listMenu.setType(bean.getComponentId());
                listMenu.addOptions(list);
                listMenu.show();
                break;
            // Only a null unit id is refused here, while component 6 also refuses an empty one.
            // pendingValue is captured so the window can mark the current cost type.
            case 28:
                String code = ApplyCommonCache.getInstance().getApplyId();
                if (code == null) {
                    ToastUtils2.showToast(!TextUtils.isEmpty(placeholderText) ? placeholderText : "利润中心编码为空");
                    return;
                }
                pendingValue = bean.getValue();
                LoadingDialogHelper.show(activity);
                wbsHelper.findTripFeeTypes(code);
                break;
            case 8:
                CityUtils.showCityPickerSimple(activity, cityList, bean, 2, (componentId, label, cityCode) -> onFieldValue(componentId, label, cityCode));
                break;
            case 9:
                CityUtils.showCityPicker(activity,
                        cityList,
                        provinceList,
                        bean,
                        null,
                        (componentId, label, cityCode) -> onDateFieldValue(componentId, label, cityCode),
                        1);
                break;
            case 10:
                // A date format containing "HH" selects the date-time picker; the title is the
                // placeholder with "请" removed.
                if (bean.getDateformat().contains("HH")) {
                    showDateTimePicker(1, bean);
                    // Without backdating, the picker is anchored to today. The last choice is
                    // startDate, or endDate when there is no start.
                    dateTimeSelector.setCanChoiceBeforeToday(allowBackdate);
                    dateTimeSelector.setTitle(bean.getPlaceholder().replace("请", ""));
                    if (!allowBackdate) {
                        dateTimeSelector.setBenchmarkDate(new Date());
                    }
                    if (startDate != null) {
                        dateTimeSelector.setLastChoiceDate(startDate);
                        dateTimeSelector.setLastChoiceTime(startDate);
                    } else {
                        dateTimeSelector.setLastChoiceDate(endDate);
                        dateTimeSelector.setLastChoiceTime(endDate);
                    }
                    new XPopup.Builder(activity)
                            .asCustom(dateTimeSelector)
                            .show();
                } else {
                    showDatePicker(1, bean);
                    dateSelector.setTitle(bean.getPlaceholder().replace("请", ""));
                    dateSelector.setCanChoiceBeforeToday(allowBackdate);
                    if (!allowBackdate) {
                        dateSelector.setBenchmarkDate(new Date());
                    }
                    if (startDate != null) {
                        dateSelector.setLastChoiceDate(startDate);
                    } else {
                        dateSelector.setLastChoiceDate(endDate);
                    }
                    new XPopup.Builder(activity)
                            .asCustom(dateSelector)
                            .show();
                }
                break;
            // The travel-day limit is refreshed only here, so checks on the start date use
            // whatever component 11 last held. A missing key throws JSONException, which is logged
            // and leaves the earlier limit in place.
            case 11:
                String otherprop = bean.getOtherprop();
                try {
                    if (!TextUtils.isEmpty(otherprop)) {
                        JSONArray jsonArray = new JSONArray(otherprop);
                        if (jsonArray.getJSONObject(0) != null) {
                            String days = jsonArray.getJSONObject(0).getString("days");
                            if (TextUtils.isEmpty(days)) {
                                maxTravelDays = 0;
                            } else {
                                maxTravelDays = Integer.parseInt(days);
                            }
                            travelTimeEnabled = jsonArray.getJSONObject(0).getBoolean("travelTime");
                        }
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                if (bean.getDateformat().contains("HH")) {
                    showDateTimePicker(2, bean);
                    dateTimeSelector.setTitle(bean.getPlaceholder().replace("请", ""));
                    dateTimeSelector.setLastChoiceDate(endDate);
                    dateTimeSelector.setLastChoiceTime(endDate);
                    new XPopup.Builder(activity)
                            .asCustom(dateTimeSelector)
                            .show();
                } else {
                    showDatePicker(2, bean);
                    dateSelector.setTitle(bean.getPlaceholder().replace("请", ""));
                    dateSelector.setLastChoiceDate(endDate);
                    new XPopup.Builder(activity)
                            .asCustom(dateSelector)
                            .show();
                }
                break;
            case 39:
                CityUtils.showCityPickerSimple(activity, cityList, bean, 6, (componentId, label, cityCode) -> onSelectFieldValue(componentId, label, cityCode));
                break;
            // Nothing opens unless hasContainSafeTrain made the adapter editable. The current
            // choice is read from the "value" key of the value and data JSON.
            case 40:
                if (!adapter.isEditable()) {
                    return;
                }
                DTSingleSelectWindow secureWindow = new DTSingleSelectWindow(activity);
                secureWindow.setTitle(bean.getPlaceholder());
                secureWindow.setTargetValue(JsonObjectExtensionsKt.getStringOrDefault(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(bean.getValue()), "value", ""));
                secureWindow.setTargetLabel(JsonObjectExtensionsKt.getStringOrDefault(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(bean.getData()), "value", ""));
                secureWindow.setOptions(bean.getOptionsJsonObject());
                secureWindow.setComponentId(bean.getComponentId());
                secureWindow.setOnItemClickListener2((v, pos, option) -> onOptionSelected(v, pos, option));
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .asCustom(secureWindow)
                        .show();
                break;
            // Only options with isOption true are offered. The copy keeps the component's own
            // option list intact.
            case 29:
            case 33:
            case 34:
            case 36:
            case 37:
            case 38:
            case 41:
            case 42:
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> oList = new ArrayList<>(bean.getOptionsJsonObject());
                Iterator<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> iterator = oList.iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().isOption()) {
                        iterator.remove();
                    }
                }
                DTSingleSelectWindow optionWindow = new DTSingleSelectWindow(activity);
                optionWindow.setTitle(bean.getPlaceholder());
                optionWindow.setTargetLabel(bean.getLabel());
                optionWindow.setTargetValue(bean.getValue());
                optionWindow.setOptions(oList);
                optionWindow.setComponentId(bean.getComponentId());
                optionWindow.setOnItemClickListener2((v, pos, option) -> onSwitchOptionSelected(optionWindow, id, v, pos, option));
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .asCustom(optionWindow)
                        .show();
                break;
            default:
                String type = bean.getType();
                if (type == null) {
                    return;
                }
                switch (type) {
                    // The component id is handed over through setPrecision so onAmountConfirmed
                    // can find the target component.
                    case "amount_text":
                        amountDialog.setPrecision(bean.getComponentId());
                        amountDialog.show();
                        break;
                    // The last choice is parsed from the component's data with its own format.
                    // Mode 3 always allows 60 months back and ahead.
                    case "date_text":
                        if (bean.getDateformat().contains("HH")) {
                            showDateTimePicker(3, bean);
                            dateTimeSelector.setTitle(bean.getPlaceholder().replace("请", ""));
                            if (!TextUtils.isEmpty(bean.getData())) {
                                Date lastChoice = DateUtils.parseDate(DateUtils.getFormatOrDefault(bean.getDateformat()), bean.getData());
                                dateTimeSelector.setLastChoiceDate(lastChoice);
                                dateTimeSelector.setLastChoiceTime(lastChoice);
                            }
                            new XPopup.Builder(activity)
                                    .asCustom(dateTimeSelector)
                                    .show();
                        } else {
                            showDatePicker(3, bean);
                            if (!TextUtils.isEmpty(bean.getData())) {
                                dateSelector.setLastChoiceDate(DateUtils.parseDate(DateUtils.getFormatOrDefault(bean.getDateformat()), bean.getData()));
                            }
                            dateSelector.setTitle(bean.getPlaceholder().replace("请", ""));
                            new XPopup.Builder(activity)
                                    .asCustom(dateSelector)
                                    .show();
                        }
                        break;
                    case "radio_text":
                        showSelectWindow(true, bean);
                        break;
                    case "checkbox_text":
                        showSelectWindow(false, bean);
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Runs on the main thread through EventBus. Event 65544 writes a department name and id into
     * component 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message event) {
        if (event.what == 65544) {
            String depCodeJson = (String) event.obj;
            DepCodeBean bean = new Gson().fromJson(depCodeJson, DepCodeBean.class);
            adapter.updateValueById(4, bean.getDeptName(), "" + bean.getId());
        }
        if (event.what == 1048659) {
            Lifecycle.State lifecycleState = ContextExtensions.getLifecycleState(activity);
            if (lifecycleState != null) {
                LogUtils2.logInfoWithTag("DtLogicModel", "State = " + LifecycleStateExtensionsKt.stateToString(lifecycleState));
            }
            // Picker events are honoured only while the activity is resumed; the logged state
            // helps trace ignored events. The 1008 passed to loadInterOrderList is the action code
            // onData handles for this window.
            if (ContextExtensions.isResumed(activity)) {
                Bundle data = (Bundle) event.obj;
                pickerTitle = data.getString("title");
                pickerValue = data.getString("value");
                pickerType = data.getInt("type");
                LoadingDialogHelper.show(activity);
                reimbursementHelper.loadInterOrderList(pickerType, ApplyCommonCache.getInstance().getApplyId(), 1008, null, adapter.findComponent(14).getHasCanClockInReim(), "1");
            }
        }
    }

    /**
     * A null Intent means no result and is ignored. Code 188 takes PictureSelector's picks, 18
     * writes the "data" extra as label and value of component 18, and 5896 replaces the media with
     * the "list" paths, an absent list clearing it.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        String res = null;
        switch (requestCode) {
            case 188:
                List<LocalMedia> selectList;
                selectList = PictureSelector.obtainMultipleResult(data);
                uploadPictures(selectList);
                break;
            case 18:
                res = data.getStringExtra("data");
                adapter.updateValueById(requestCode, res, res);
                refreshAdapter();
                break;
            case 5896:
                ArrayList<String> list = data.getStringArrayListExtra("list");
                if(list == null){
                    list = new ArrayList<>();
                }
                applyPicturePaths(list);
                break;
        }
    }

    /**
     * actType here is the component id taken from the menu type.
     */
    private void fillSelectedOption(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean, int actType) {
        adapter.updateValueById(actType, bean.getLabel(), bean.getValue());
    }

    /**
     * Only the first date is used; onDateSelected does the range checks.
     */
    private Unit onDateRangeSelected(ApplyDetailBean.DataBean.DtComponentListBean bean,
                                           Date date,
                                           Date date1) {
        if (date == null) return null;
        onDateSelected(date, bean);
        return null;
    }

    /**
     * Ignores a null choice; otherwise the secure fee helper applies the option's value and label.
     */
    private void onOptionSelected(View v, int pos, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean value) {
        if (value == null) {
            return;
        }
        secureFeeHelper.applyDefault(value.getValue(), value.getLabel());
    }

    /**
     * The city picker callbacks each write the picked label and code into the component id the
     * picker reports.
     */
    private void onFieldValue(int window, String label, String value) {
        adapter.updateValueById(window, label, value);
    }

    private void onTextFieldValue(int componentId, String label, String value) {
        adapter.updateValueById(componentId, label, value);
    }

    private void onDateFieldValue(int componentId, String label, String value) {
        adapter.updateValueById(componentId, label, value);
    }

    private void onSelectFieldValue(int componentId, String label, String value) {
        adapter.updateValueById(componentId, label, value);
    }

    /**
     * The transport window always writes to component 13.
     */
    private Unit onMultiPersonSelected(String value) {
        fillActType(value, 13);
        return null;
    }

    /**
     * The cost-centre window carries component id 6, so the chosen name and code land there.
     */
    private void onCommonItemClick(SelectFormDataWindow crWindow,
                                   View view,
                                   int position,
                                   ApplyCommonBean.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        adapter.updateValueById(crWindow.getComponentId(), bean.getName(), bean.getCode());
    }

    /**
     * Continues to the success path once the use-car notice is acknowledged, then records the
     * click.
     */
    @SensorsDataInstrumented
    private void onUseCarConfirmed(DialogInterface dialog, int which) {
        handleSubmitSuccess();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Only records the click; the form stays open so the user can change the application.
     */
    @SensorsDataInstrumented
    private static void onDialogKnown(DialogInterface di, int option) {
        SensorsDataAutoTrackHelper.trackDialog(di, option);
    }

    /**
     * Resubmits with action type 105 and continueSubmit 1, reusing the selectedActType from the
     * first submit.
     */
    @SensorsDataInstrumented
    private void onContinueSubmit(DialogInterface dialog, int which) {
        submitPresenter.onOptionSelected(buildSubmitJson(105, 1), 105);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Only records the click; no submission is made.
     */
    @SensorsDataInstrumented
    private static void onDialogCancel(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Writes the window's result string into the window's component through fillActType.
     */
    private Unit onMultipleOptionSelected(DTMultipleSelectWindow win, String value) {
        fillActType(value, win.getComponentId());
        return null;
    }

    // 刷新界面
    private void refreshAdapter() {
        // Redraws every row; used after changes that can affect components other than the one
        // edited.
        adapter.notifyDataSetChanged();
    }

    /**
     * Must be called before any save, since the submit paths call it without a null check.
     */
    public void setSubmitPresenter(OptionCallback submitPresenter) {
        this.submitPresenter = submitPresenter;
    }

    public void setFormListener(IntCallback formListener) {
        this.formListener = formListener;
    }

    /**
     * A non-empty order number stops component 13 from being preselected and is sent in
     * buildSubmitJson unless applyStatus is 2.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Must be set before the detail loads, because fillFormFromDetail reads it to clear copied
     * fields.
     */
    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * Must be set before action 100 arrives so restoreVoiceData can apply it.
     */
    public void setVoiceListJson(String voiceListJson) {
        this.voiceListJson = voiceListJson;
    }

    /**
     * The amount is written as both label and value of the component id kept through setPrecision.
     */
    @Override
    public void onAmountConfirmed(double amount) {
        adapter.updateValueById(amountDialog.getPrecision(), String.valueOf(amount), String.valueOf(amount));
    }

    @Override
    public void onError3(int code) {
        LoadingDialogHelper.dismiss();
    }
}
