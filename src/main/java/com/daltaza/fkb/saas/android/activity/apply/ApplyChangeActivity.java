/*
 * Runs the screen for changing an existing trip application: it loads the application detail,
 * shows its form components through ApplyChangeAdapter, opens a picker for each tapped component
 * and submits the edited form. loadData asks TripOrderModel for the detail, and onData case 1
 * parses it into formData; applyComponentValues copies the dates, the travel category and other
 * values into fields before the adapter receives the list. Item taps return through bindView, and
 * each picker callback writes its result back with adapter.updateValueById. Choosing a travel
 * category or a cost type starts a linkage request whose LiveData result, observed in
 * afterViewInit, rewrites the cost components. Submitting runs validateForm, lets
 * ComponentFlowAction pick an ActType, then handles the server reply in onData case 2.
 * afterViewInit uses adapter and viewModel and loadData uses requestHelper, so initView and
 * initData must run before either of them.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import apply.ApplyCreateViewModel;
import approval.ComponentFlowAction;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;
import callback.DataCallback;
import callback.Result2;
import callback.ValueResult;
import citycache.CityHistoryCache;
import app.captcha.MediaProcessor;
import org.greenrobot.eventbus.Subscribe;
import app.ext.BeanListExtensionsKt;
import app.ext.JsonObjectExtensionsKt;
import app.ext.StringExtKt;
import app.apply2.SecureFeeController;
import kotlin.Unit;
import app.invoice.ItemBinder;
import app.loading.LoadingDialogHelper;
import app.approval.ReimWbsModel;
import reimbursement.PersonPickHelper;
import app.approval.TravellerModel;
import app.approval.TripOrderModel;
import navigation.ActivityJump;
import app.navigation.CityUtils;
import app.navigation.EventSender;
import app.picker.DateType;
import app.request.NetworkExtendKt;
import app.flight.api.ActivityStack;
import net.status.BeanStatusHandlerKt;
import toast.FileUtil;
import toast.ToastUtils2;
import app.user.ApplyCommonCache;
import app.user.UserManager;
import app.config.CostAssignmentType;
import app.util.DateUtils;
import app.util.LogUtils2;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.apply.data.KApplyLinkageDataBean;
import com.evtevia.trip.business.apply.data.KCostTypeBean;
import com.evtevia.trip.business.apply.data.KTravelCostBean;
import com.evtevia.trip.net.bean.KBaseBean;
import com.evtevia.trip.window.DTMultipleSelectWindow;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.adapter.apply.ApplyChangeAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SelectPersonNewBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;
import com.daltaza.fkb.saas.android.greendao.City;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;
import com.daltaza.fkb.saas.android.template.BaseCommit;
import com.daltaza.fkb.saas.android.view.MessageDialogHelper;
import com.daltaza.fkb.saas.android.view.PersonnelSelectionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请单变更
 */
public class ApplyChangeActivity extends BaseActivity implements DataCallback, ItemBinder {
    /**
     * Shows the bill title; parseApplyDetail replaces it with the train title when the form's
     * isRelation is 6.
     */
    TextView titleView;//标题
    /**
     * Taken from the "id" intent extra and used to load the detail, submit the change and open the
     * detail page afterwards. bindView case 28 reads a separate id from ApplyCommonCache instead.
     */
    private String applyId;//申请单Id
    /**
     * Stays null until parseApplyDetail succeeds, and bindView and onLinkageDataLoaded return
     * early while it is null. submitWithType serialises this whole object as the submitted form.
     */
    private ApplyDetailBean.DataBean formData = null;//申请单信息
    private ApplyChangeAdapter adapter;
    /**
     * Loads the trip detail and submits the modification; its responses are handled by the type
     * switch in onData.
     */
    private TripOrderModel requestHelper;//申请单相关接口
    /**
     * Option menu for component 7; a tap is handled by onSelectListItemClick, which maps the index
     * back to that component's options.
     */
    private SelectListMenu listMenu;
    /**
     * Issues the linkage request; afterViewInit observes the result and routes it to
     * onLinkageResponse.
     */
    private ApplyCreateViewModel viewModel;//联动效果请求
    /**
     * Fetches fee types for component 28 with callback type 1009, which onData turns into the cost
     * type window.
     */
    private ReimWbsModel costCentreHelper;
    /**
     * Fetches order lists with callback type 1008 when selectCode receives its event.
     */
    private PersonPickHelper personSelectHelper;
    /**
     * Set by onData case 2. navigateAfterSubmit reads it, so that method depends on a submit
     * response having arrived first.
     */
    private SubmitBean submitResult;//提交申请单结果
    /**
     * Remembers the ActType of the last submit so that "继续提交" can resend the same type with
     * appClick 1.
     */
    private ActType actType;
    /**
     * A single dialog built in initData and reused; each submit response sets its message, its
     * buttons and the cancel button's visibility again before showing it.
     */
    private IOSDialog confirmDialog;
    /**
     * Handles component 40 (bound in applyComponentValues) and the search component 7, and is tied
     * to the adapter in initView.
     */
    private SecureFeeController travelFormHelper;
    /**
     * 联动状态
     * state=1：有选“出差类型”之后
     * state=2：有选“费用类型”之后
     */
    private int linkageState;
    /**
     * Read from tripInfoDetail in parseApplyDetail and sent back unchanged in submitWithType.
     */
    private int templateId;
    //起止时间限制
    private Date minDate = null;
    //最大出差天数限制
    private int maxTravelDays;
    //出差时间限制
    private boolean travelTimeLimited = false;
    //起始时间
    private Date startDate;
    /**
     * The end date currently chosen; it starts as originalEndDate and changes only when
     * onDateChosen accepts a new component 11 value.
     */
    private Date endDate;
    /**
     * Parsed from component 10 when the form loads. It caps the start-date picker range and
     * decides through adapter.setEditable whether the form is editable.
     */
    private Date originalStartDate;
    /**
     * Parsed from component 11 when the form loads; it is the base of the end-date picker range
     * (61 months past it) and its lower bound when minDate is null.
     */
    private Date originalEndDate;
    //联动关系值
    private String travelCategoryLabel = "";
    /**
     * Travel category code from component 14, updated when a category is picked; it must match a
     * travelCosts entry exactly in linkage state 1.
     */
    private String travelCategoryCode = "";
    /**
     * Cost type code and description (next field) are set from linkage data or from the fee type
     * window, and applyCostTypeLinkage compares both with each cost type entry.
     */
    private String costTypeCode = "";
    private String costTypeDesc = "";
    /**
     * Set to true when component 28 exists at load or when linkage fills component 28. It makes
     * applyCostTypeLinkage write canEditCostAllocation 2 instead of 1.
     */
    private boolean costTypeChanged;
    /**
     * Value of component 1; bindView case 2 passes its first comma-separated part to
     * loadPassengers.
     */
    private String travelTypeValue;
    //同行人的值
    private String companionValue;
    /**
     * Value of component 9, passed to the city picker as the current selection.
     */
    private String fromCityValue;
    /**
     * Value of component 13; showOptionPicker splits it on commas into options that cannot be
     * selected.
     */
    private String selectedIds;
    /**
     * Both selectors are recreated each time a date field is opened, so their range and callback
     * always belong to the component just tapped.
     */
    private VerticalTimeSelectorView dateSelector;
    /**
     * The date-and-time variant is used when the component's dateformat contains "HH".
     */
    private VerticalTimeSelectorView dateTimeSelector;
    /**
     * Filled by the background thread started in initData; both city lists stay null until that
     * thread finishes.
     */
    private List<City> internationalCityList;
    private List<City> domesticCityList;
    /**
     * The type from the 1048659 event bundle, sent back unchanged by sendCostType.
     */
    private int selectType;
    /**
     * Title and JSON value from the same event; the value's costTypeAddInfo preselects an entry in
     * the order list window.
     */
    private String selectTitle = "", selectValue = "";
    /**
     * Server isRelation value; onTravelCategorySelected and onCostTypeSelected send linkage
     * relation 2 when it is 3 and 1 in every other case.
     */
    private int relationType;
    /**
     * Component 28's value, captured on tap and passed to the fee type window as the current
     * selection.
     */
    private String costCentreCode = "";
    //是否建立联动关系
    private boolean costLinked;
    private final String logTag = "ApplyChangeActivity";
    /**
     * Loads the passenger list for the companion picker started by bindView case 2.
     */
    private TravellerModel travelPersonHelper;
    /**
     * Upper bound for companion selection; it is reset to 9 on each tap and replaced by
     * otherprop's maxchoose when that parses.
     */
    private int maxChooseCount;
    /**
     * Ids from component 2's current value at tap time, preselected in the companion picker.
     */
    private String[] selectedCompanionIds;
    /**
     * Every person from the last passenger response, rebuilt in onData case 32 by
     * addPersonsFromData.
     */
    private final List<SelectPersonNewBean.DataBean.SectionBean.ListBean> allPersons = new ArrayList<>();
    /**
     * The subset of allPersons whose cost centre matches the response's cost centre, or all of
     * them when the response has none.
     */
    List<SelectPersonNewBean.DataBean.SectionBean.ListBean> availablePersons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_change;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }

    /**
     * Wires the back and submit buttons, registers this activity as the adapter's item binder so
     * taps reach bindView, and observes linkage results for the lifetime of this activity.
     */
    @Override
    public void afterViewInit() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.submit_apply).setOnClickListener(this::onSubmitClick);
        adapter.setListener(this);
        viewModel.getLinkageResult().observe(this, result -> {
            onLinkageResponse(result);
        });
    }

    /**
     * Shows the loading dialog, which onData or onError3 dismiss when the detail request returns.
     */
    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        int userId = UserManager.getInstance(this).getUserId2();
        requestHelper.loadTripDetail(applyId, userId);
    }

    /**
     * Applies a linkage response according to linkageState. In state 1 it looks for a travelCosts
     * entry whose category code and description both equal the chosen travel category; a match
     * copies that entry's cost type into component 28 and then links the cost components. In state
     * 2 it only relinks the cost components for the cost type already chosen. Any other state
     * changes nothing.
     */
    public void onLinkageDataLoaded(KApplyLinkageDataBean result) {
        if (result == null || formData == null) {
            return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean> componentList = formData.getDtComponentList();
        List<KCostTypeBean> costTypeList = result.getCosts();
        int i;
        List<KTravelCostBean> travelList;
        switch (linkageState) {
            case 1:
                // Without a chosen category label and code there is nothing to match, so the
                // response is dropped without a refresh.
                if (TextUtils.isEmpty(travelCategoryLabel) || TextUtils.isEmpty(travelCategoryCode)) {
                    return;
                }
                travelList = result.getTravelCosts();
                if (travelList != null && travelList.size() > 0) {
                    // Each entry that does not match rewrites component 28 before the loop goes
                    // on. With entries [A, B] and category B, A first writes back the previous
                    // cost type (or clears it when that is empty), then B overwrites it with B's
                    // cost type and the loop stops.
                    for (i = 0; i < travelList.size(); i++) {
                        //判断出差类型是否一致
                        if (travelCategoryCode.equals(travelList.get(i).getTravelCategoryCode())
                                && travelCategoryLabel.equals(travelList.get(i).getTravelCategoryDesc())
                        ) {
                            costTypeCode = travelList.get(i).getCostTypeCode();
                            costTypeDesc = travelList.get(i).getCostTypeDesc();
                            for (int m = 0; m < componentList.size(); m++) {
                                // Component 28 is the cost type field; only the first one in the
                                // list is changed.
                                if (28 == componentList.get(m).getComponentId()) {
                                    costTypeChanged = true;
                                    componentList.get(m).setData(costTypeDesc);
                                    componentList.get(m).setValue(costTypeCode);
                                    break;
                                }
                            }
                            if (costTypeList != null && costTypeList.size() > 0) {
                                //替换费用类型及其子数据
                                this.applyCostTypeLinkage(componentList, costTypeList);
                            }
                            // Stops at the first matching entry, so later entries with the same
                            // category are ignored.
                            break;
                        } else {
                            //出差类型校验不过就不进行费用类型的联动
                            for (int m = 0; m < componentList.size(); m++) {
                                if (28 == componentList.get(m).getComponentId()) {
                                    if (TextUtils.isEmpty(costTypeCode) || TextUtils.isEmpty(costTypeDesc)) {
                                        componentList.get(m).setData("");
                                        componentList.get(m).setValue("");
                                        break;
                                    }
                                    componentList.get(m).setData(costTypeDesc);
                                    componentList.get(m).setValue(costTypeCode);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Refreshes the list even when nothing matched, so component 28's rewritten or
                // cleared value is shown.
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Linkage needs a chosen cost type code and description and a non-empty cost list;
                // otherwise the list is only redrawn.
                if (costTypeList != null && costTypeList.size() > 0 && !TextUtils.isEmpty(costTypeCode) && !TextUtils.isEmpty(costTypeDesc)) {
                    //替换费用类型及其子数据
                    this.applyCostTypeLinkage(componentList, costTypeList);
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    /**
     * Single callback for the helper requests, dispatched by the type code each request was
     * started with; each case casts o to the bean that request returns.
     */
    @Override
    public void onData(Object o, int type) {
        // Closes any loading dialog started before the request, whichever request answered.
        LoadingDialogHelper.dismissAfter(0L);
        switch (type) {
            case 1:
                parseApplyDetail((String) o);
                break;
            case 2:
                //提交返回的信息
                submitResult = (SubmitBean) o;
                // An empty submit reply or one without data leaves the screen as it is, with no
                // navigation.
                if (submitResult == null) {
                    return;
                }
                SubmitBean.DataBean submitResultData = submitResult.getData();
                if (submitResultData == null) {
                    return;
                }

                //公共的返回信息
                if (submitResultData.getBizTripInfoSaveResultMsg() == null) {
                    if (submitResultData.isUseCarFlag()) {
                        confirmDialog.setMessageCentered(submitResultData.getUseCarMsg());
                        // Acknowledging leads to navigateAfterSubmit; the cancel button is hidden
                        // because this dialog is shared with the level 2 case, which shows it.
                        confirmDialog.setPositiveButton("已知晓", true, this::onConfirmSubmit);
                        confirmDialog.negativeButton.setVisibility(View.GONE);//隐藏取消按钮
                        confirmDialog.show();
                    } else {
                        // Reads the toast text through BaseBean, so the submit reply object must
                        // be a BaseBean.
                        ToastUtils2.showToast(((BaseBean) o).getMsg());
                        navigateAfterSubmit();
                    }
                } else {
                    SubmitBean.DataBean.BizTripInfoSaveResultMsg msgResult = submitResultData.getBizTripInfoSaveResultMsg();
                    confirmDialog.setMessageCentered(msgResult.getMsg());
                    // Message level 2 offers to continue, which resubmits with appClick 1, or to
                    // cancel, which only records the click.
                    switch (msgResult.getMsgLevel()) {
                        case 2://继续提交、取消提交
                            confirmDialog.setPositiveButton("继续提交", true, this::onSubmitContinueClick);
                            confirmDialog.negativeButton.setVisibility(View.VISIBLE);
                            confirmDialog.setNegativeButton("取消", ApplyChangeActivity::onCancelDialogClick);
                            confirmDialog.show();
                            break;
                        default:
                            // Level 3 shows the message with one acknowledge button that only
                            // records the click; the screen stays open.
                            if (msgResult.getMsgLevel() == 3) {
                                confirmDialog.setPositiveButton("已知晓", true, ApplyChangeActivity::onAcknowledgeClick);
                                confirmDialog.negativeButton.setVisibility(View.GONE);
                                confirmDialog.show();
                            } else {
                                switch (msgResult.getMsgLevel()) {
                                    // Levels 8 to 10 are shown by MessageDialogHelper, with no
                                    // navigation from here.
                                    case 8:
                                    case 9:
                                    case 10:
                                        MessageDialogHelper messageDialogHelper = new MessageDialogHelper(this);
                                        messageDialogHelper.showDialog(msgResult.getMsgLevel(), msgResult.getMsg());
                                        break;
                                    // Any other level counts as success: toast the reply message
                                    // and navigate.
                                    default:
                                        ToastUtils2.showToast(((BaseBean) o).getMsg());
                                        navigateAfterSubmit();
                                        break;
                                }
                            }
                            break;
                    }
                }
                break;
            case 3:
                // Type 3 navigates on success; onError3 does the same when it fails.
                navigateAfterSubmit();
                break;
            case 32:
                // The person list response also closes the loading dialog started in bindView case
                // 2.
                LoadingDialogHelper.dismiss();
                SelectPersonNewBean selectPersonNewBean = (SelectPersonNewBean) o;
                SelectPersonNewBean.DataBean dataBean = selectPersonNewBean.getData();
                // Both lists are cleared first so that opening the picker again does not add
                // duplicate people.
                allPersons.clear();
                availablePersons.clear();
                filterAvailablePersons(dataBean);
                showCompanionPicker();
                break;
            // Order list for the selectCode event. The window opens only when the list is
            // non-empty, and the entry whose id matches selectValue's costTypeAddInfo is
            // preselected.
            case 1008:
                LoadingDialogHelper.dismiss();
                ApplyCommonBean applyCommonBean = (ApplyCommonBean) o;
                if (applyCommonBean.getData() == null) {
                    return;
                }
                List<ApplyCommonBean.DataBean.ListBean> orderList = applyCommonBean.getData().getList();
                if (orderList != null && orderList.size() > 0) {
                    SelectFormDataWindow selectFormDataWindow = new SelectFormDataWindow(this);
                    selectFormDataWindow.setTitle(selectTitle);
                    selectFormDataWindow.setDataType(100002);
                    selectFormDataWindow.setHideSearchLayout(false);
                    String costTypeId = JsonObjectExtensionsKt.getStringOrEmpty(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(selectValue), "costTypeAddInfo");
                    selectFormDataWindow.updateWorkOrderList(orderList, costTypeId);
                    selectFormDataWindow.setOnItemClickListener(this::sendCostType);
                    new XPopup.Builder(this).isDestroyOnDismiss(true).autoOpenSoftInput(false).autoFocusEditText(false).moveUpToKeyboard(false).asCustom(selectFormDataWindow).show();
                }
                break;
            // Fee type list for component 28. A null list becomes empty so the window still opens,
            // and the entry matching costCentreCode is preselected.
            case 1009: {
                LoadingDialogHelper.dismiss();
                ApplyCommonBean applyCommonBean1 = (ApplyCommonBean) o;
                if (applyCommonBean1.getData() == null) {
                    return;
                }
                List<ApplyCommonBean.DataBean.ListBean> costTypes = applyCommonBean1.getData().getList();
                if (costTypes == null) {
                    costTypes = new ArrayList<>();
                }
                SelectFormDataWindow costSelectionWindow = new SelectFormDataWindow(this);
                costSelectionWindow.setTitle("选择费用类型");
                costSelectionWindow.updateFeeTypeList(costTypes, costCentreCode);
                costSelectionWindow.setDataType(100003);
                costSelectionWindow.setOnItemClickListener(this::onCostTypeSelected);
                new XPopup.Builder(this).isDestroyOnDismiss(true).moveUpToKeyboard(false).autoOpenSoftInput(false).autoFocusEditText(false).asCustom(costSelectionWindow).show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Failures only close the loading dialog; a failed type 3 call still navigates, as its success
     * does.
     */
    @Override
    public void onError3(int result) {
        LoadingDialogHelper.dismissAfter(0L);
        switch (result) {
            case 3:
                navigateAfterSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * The level 3 acknowledge button does nothing but record the click.
     */
    @SensorsDataInstrumented
    private static void onAcknowledgeClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Acknowledging the use-car message continues to the detail page or to approver selection.
     */
    @SensorsDataInstrumented
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        navigateAfterSubmit();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onCancelDialogClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Resends the same ActType with appClick 1; without a remembered type the click only records
     * itself.
     */
    @SensorsDataInstrumented
    private void onSubmitContinueClick(DialogInterface dialog, int witch) {
        if (actType != null) {
            submitWithType(actType, 1);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, witch);
    }

    /**
     * Wraps the one chosen option in a list and serialises it so single choice goes through the
     * same saveOptionsValue path as multiple choice.
     */
    private void onSingleOptionSelected(DTSingleSelectWindow dialogView, View view, int pos, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean data) {
        if (data == null) {
            return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list = new ArrayList<>();
        list.add(data);
        saveOptionsValue(JsonUtils.toJson3(list), dialogView.getComponentId());
    }

    /**
     * Returns null as the Kotlin Unit expected by the multi-select callback.
     */
    private Unit onMultiOptionSelected(DTMultipleSelectWindow dialogView, List data) {
        saveOptionsValue(JsonUtils.toJson3(data), dialogView.getComponentId());
        return null;
    }

    /**
     * Joins the chosen people's names and ids with commas into component 2's data and value. For
     * example, people (Li, 5) and (Wang, 8) give "Li,Wang" and "5,8". A null or empty list leaves
     * the component unchanged.
     */
    private Unit onPersonsSelected(List data) {
        if (data == null) {
            return null;
        }
        if (data.size() > 0) {
            StringBuilder personNames = new StringBuilder();
            StringBuilder personIds = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (i != 0) {
                    personNames.append(",");
                    personIds.append(",");
                }
                SelectPersonNewBean.DataBean.SectionBean.ListBean person = (SelectPersonNewBean.DataBean.SectionBean.ListBean) data.get(i);
                personNames.append(person.getUserName());
                personIds.append(person.getId());
            }
            adapter.updateValueById(2, personNames.toString(), personIds.toString());
        }
        return null;
    }

    /**
     * Turns the serialised options back into beans and joins their values with commas, then writes
     * the same string as both label and value. Options with values "a" and "b" give "a,b" for
     * both.
     */
    private void saveOptionsValue(String json, int componentId) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> fromJsonType = (List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>) JsonUtils.fromJsonType(json, new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>>() {
        }.getType());
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < fromJsonType.size(); i++) {
            if (i != 0) {
                data.append(",");
            }
            data.append(fromJsonType.get(i).getValue());
        }
        adapter.updateValueById(componentId, data.toString(), data.toString());
    }

    /**
     * Called by the adapter when an item is tapped. It ignores taps before formData exists or
     * outside the component list and opens the picker that matches the component id.
     */
    @Override
    public void bindView(View itemView, int position) {
        if (formData == null || formData.getDtComponentList() == null) {
            return;
        }
        if (position < 0 || position > formData.getDtComponentList().size() - 1) {
            return;
        }
        final ApplyDetailBean.DataBean.DtComponentListBean component = formData.getDtComponentList().get(position);
        if (component == null) {
            return;
        }
        switch (component.getComponentId()) {
            case 13:
                // Component 13 opens the multiple choice window.
                showOptionPicker(false, component);
                break;
            case 7:
                listMenu.addOptions(component.getOptionsJsonObject());
                listMenu.show();
                break;
            case 28: {
                //费用类型
                String applyId = ApplyCommonCache.getInstance().getApplyId();
                if (applyId == null) {
                    ToastUtils2.showToast("利润中心编码为空");
                    return;
                }
                costCentreCode = component.getValue();
                LoadingDialogHelper.show(this);
                // The answer comes back as onData type 1009, which opens the fee type window.
                costCentreHelper.findFeeTypes(CostAssignmentType.EXPENSE_TYPE.getValue(), applyId, 1009);
                break;
            }
            case 40: {
                // Taps are ignored while the adapter is in loading mode, which
                // applyComponentValues turns on when component 40's HasContainSafeTrain is 1.
                if (adapter.isLoading()) {
                    return;
                }
                DTSingleSelectWindow singleSelectDialog = new DTSingleSelectWindow(this);
                singleSelectDialog.setTitle(component.getPlaceholder());
                singleSelectDialog.setTargetLabel(component.getLabel());
                JSONObject jsonObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(component.getValue());
                // The current selection is read from the "value" key of the component's JSON
                // value; the next setTargetLabel, from the data JSON, replaces the label set just
                // above.
                singleSelectDialog.setTargetValue(JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "value", ""));
                JSONObject jsonObjectData = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(component.getData());
                singleSelectDialog.setTargetLabel(JsonObjectExtensionsKt.getStringOrDefault(jsonObjectData, "value", ""));
                singleSelectDialog.setOptions(component.getOptionsJsonObject());
                singleSelectDialog.setComponentId(component.getComponentId());
                singleSelectDialog.setOnItemClickListener2(this::onTravelOptionSelected);
                new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(singleSelectDialog).show();
                break;
            }
            // The chosen city is written back through saveSelectedCityValue with the id the picker
            // reports.
            case 53:
                //城市选择
                CityUtils.showCityPicker(
                        this, domesticCityList,
                        internationalCityList, component, null,
                        (what, label, value) -> this.saveSelectedCityValue(what, label, value), 13);
                break;
            case 2: {
                //选择同行人的弹框
                String postValue = component.getValue();
                // otherprop holds a JSON array whose first object's maxchoose caps the selection:
                // [{"maxchoose":3}] gives 3. A missing otherprop or a parse failure keeps 9.
                String restrictions_ = component.getOtherprop();
                maxChooseCount = 9;
                try {
                    if (!TextUtils.isEmpty(restrictions_)) {
                        JSONArray object = new JSONArray(restrictions_);
                        maxChooseCount = object.getJSONObject(0).getInt("maxchoose");
                    }
                } catch (JSONException e2) {
                    LogUtils2.logStackTrace(e2);
                }
                if (postValue != null) {
                    // The ids already in the field are preselected later in showCompanionPicker.
                    selectedCompanionIds = postValue.split(",");
                } else {
                    selectedCompanionIds = null;
                }
                LoadingDialogHelper.show(this);
                // Passengers are loaded for the first comma-separated id of component 1's value,
                // so travelTypeValue must be set from the loaded form.
                String[] ids = travelTypeValue.split(",");
                travelPersonHelper.loadPassengers(ids[0]);

            }
            break;
            case 9:
                //地点选择的弹框
                CityUtils.showCityPicker(
                        this, domesticCityList, internationalCityList,
                        component, fromCityValue,
                        (what, label, value) -> this.saveSelectedValue(what, label, value), 1);
                break;
            case 11:
                //日期选择的弹框
                String otherprop = component.getOtherprop();
                try {
                    if (!TextUtils.isEmpty(otherprop)) {
                        JSONArray jsonArray = new JSONArray(otherprop);
                        JSONObject object = jsonArray.getJSONObject(0);
                        if (object != null) {
                            String days = jsonArray.getJSONObject(0).getString("days");
                            if (TextUtils.isEmpty(days)) {
                                maxTravelDays = 0;
                            } else {
                                maxTravelDays = Integer.parseInt(days);
                            }
                            travelTimeLimited = jsonArray.getJSONObject(0).getBoolean("travelTime");
                        }
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                // The show method builds a new selector, so the previous choice and title must be
                // set after it and before the popup opens.
                if (component.getDateformat().contains("HH")) {
                    showDateTimePicker(2, component);
                    dateTimeSelector.setLastChoiceDate(endDate);
                    dateTimeSelector.setLastChoiceTime(endDate);
                    // The title is the placeholder with the "请" prefix removed.
                    dateTimeSelector.setTitle(component.getPlaceholder().replace("请", ""));
                    new XPopup.Builder(this).asCustom(dateTimeSelector).show();
                } else {
                    showDatePicker(2, component);
                    dateSelector.setLastChoiceDate(endDate);
                    dateSelector.setTitle(component.getPlaceholder().replace("请", ""));
                    new XPopup.Builder(this).asCustom(dateSelector).show();
                }

                break;
            // The start date opens a picker running from now up to originalStartDate, preselected
            // at the current startDate.
            case 10: {
                //日期选择的弹框
                if (component.getDateformat().contains("HH")) {
                    //格式含时分时选择日期和时间
                    showDateTimePicker(1, component);
                    dateTimeSelector.setTitle(component.getPlaceholder().replace("请", ""));
                    dateTimeSelector.setLastChoiceDate(startDate);
                    dateTimeSelector.setLastChoiceTime(startDate);
                    new XPopup.Builder(this).asCustom(dateTimeSelector).show();
                } else {
                    //否则只选择日期
                    showDatePicker(1, component);
                    dateSelector.setLastChoiceDate(startDate);
                    dateSelector.setTitle(component.getPlaceholder().replace("请", ""));
                    new XPopup.Builder(this).asCustom(dateSelector).show();


                }
                break;
            }
            case 14:
                //出差类型
                DTSingleSelectWindow singleSelectDialog = new DTSingleSelectWindow(this);
                if (TextUtils.isEmpty(component.getPlaceholder())) {
                    singleSelectDialog.setTitle(component.getLabel());
                } else {
                    singleSelectDialog.setTitle(component.getPlaceholder());
                }
                singleSelectDialog.setTargetLabel(component.getData());
                singleSelectDialog.setTargetValue(component.getValue());
                singleSelectDialog.setOptions(component.getOptionsJsonObject());
                singleSelectDialog.setOnItemClickListener2(this::onTravelCategorySelected);
                new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(singleSelectDialog).show();
                break;
        }
    }

    /**
     * Passes the chosen option's value and label to SecureFeeController, which fills component 40.
     */
    private void onTravelOptionSelected(View parent, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean) {
        if (bean == null) {
            return;
        }
        travelFormHelper.applyDefault(bean.getValue(), bean.getLabel());
    }

    /**
     * Stores the chosen category and copies its clock-in reimbursement flag onto component 14,
     * where selectCode reads it later. It updates the field and resets the adapter's travel type,
     * then requests linkage in state 1.
     */
    private void onTravelCategorySelected(View parent, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean) {
        if (bean == null) {
            return;
        }
        travelCategoryCode = bean.getValue();
        travelCategoryLabel = bean.getLabel();
        ApplyDetailBean.DataBean.DtComponentListBean bean1 = adapter.findComponent(14);
        bean1.setHasCanClockInReim(bean.getHasCanClockInReim());
        adapter.updateValueById(14, travelCategoryLabel, travelCategoryCode);
        adapter.resetTravelType(travelCategoryCode);
        linkageState = 1;
        LoadingDialogHelper.show(this);
        // Relation type 3 asks for linkage relation 2, and every other value asks for 1.
        int relationType1 = 3 == relationType ? 2 : 1;
        viewModel.obtainLinkageRelationship(linkageState, relationType1);
    }

    /**
     * Merges the picker's date part and time part into one Date; a missing part or a failed merge
     * discards the choice.
     */
    private Unit onDateTimeRangeSelected(int what, Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return null;
        }
        Date datetime = dateTimeSelector.parseDateTime(startDate, endDate);
        if (datetime == null) {
            return null;
        }
        onDateChosen(datetime, what);
        return null;
    }

    /**
     * Checks a chosen start (10) or end (11) date against the other date and the limits, then
     * formats it with the component's dateformat and stores it. Finally the day count between
     * startDate and endDate goes to the adapter's auto-filled field. A rejected date shows a toast
     * and returns before anything is stored.
     */
    private void onDateChosen(Date datetime, int componentId) {
        String rule = adapter.findComponent(componentId).getDateformat();
        SimpleDateFormat simpleDateFormat = DateUtils.getFormatOrDefault(rule);
        switch (componentId) {
            case 10:
                // Compares whole seconds, so a start later than the end within the same second is
                // still accepted.
                if (endDate != null && endDate.getTime() / 1000 < datetime.getTime() / 1000) {
                    ToastUtils2.showToast(R.string.label_startTime_greater_than_endTime);
                    return;
                }
                if (isTravelTimeExceeded(datetime, endDate)) {
                    String dateString = String.format(this.getString(R.string.label_travel_time_max_days), maxTravelDays);
                    ToastUtils2.showToast(dateString);
                    return;
                }
                startDate = datetime;
                break;
            case 11:
                // minDate comes from the "date" intent extra; with no extra the end date has no
                // lower bound here.
                if (minDate != null && datetime.getTime() / 1000 < minDate.getTime() / 1000) {
                    ToastUtils2.showToast("超出规定时间范围");
                    return;
                }
                if (startDate != null && startDate.getTime() / 1000 > datetime.getTime() / 1000) {
                    ToastUtils2.showToast(R.string.label_endTime_less_than_start_time);
                    return;
                }
                if (isTravelTimeExceeded(startDate, datetime)) {
                    String dateString = String.format(this.getString(R.string.label_travel_time_max_days), maxTravelDays);
                    ToastUtils2.showToast(dateString);
                    return;
                }
                endDate = datetime;
                break;
        }
        String dateString = simpleDateFormat.format(datetime);
        adapter.updateValueById(componentId, dateString, dateString);

        // The count uses both stored dates, so after a start-date change it still pairs with the
        // previous end date.
        int days = DateUtils.getInclusiveDayCount(startDate, endDate);
        adapter.applyAutoValue(String.valueOf(days));
    }

    /**
     * Checks the components in list order and returns false at the first failure; an empty
     * component list also fails. File components 17 and 19 and component 40 fail when their helper
     * reports a problem, component 7 needs extra cost information for some codes, and component 53
     * is required only for one travel type.
     */
    private boolean validateForm() {
        FormDataErrorHelper formDataErrorHelper = new FormDataErrorHelper(this);
        List<ApplyDetailBean.DataBean.DtComponentListBean> dataBeanList = formData.getDtComponentList();
        if (dataBeanList == null || dataBeanList.size() <= 0) {
            return false;
        } else {
            for (ApplyDetailBean.DataBean.DtComponentListBean bean : dataBeanList) {
                if (bean.getComponentId() == 17) {
                    if (formDataErrorHelper.collectFileData(bean)) {
                        return false;
                    }
                }
                if (bean.getComponentId() == 19) {
                    if (formDataErrorHelper.collectFileData(bean)) {
                        return false;
                    }
                }
                if (bean.getComponentId() == 40) {
                    if (SecureFeeController.validateSecureFee(bean)) {
                        return false;
                    }
                }
                if (bean.getComponentId() == 7) {
                    if (!TextUtils.isEmpty(bean.getValue())) {
                        try {
                            JSONObject object = new JSONObject(bean.getValue());
                            // Codes 1, 6, 7 and 8 need nothing more; any other code fails unless
                            // costTypeAddInfo is non-empty, after toasting "请选择" plus the label of
                            // the option with that code.
                            String code = object.has("value") ? object.getString("value") : "";
                            if ("1".equals(code)
                                    || "6".equals(code)
                                    || "7".equals(code)
                                    || "8".equals(code)) {

                            } else {
                                if (object.has("costTypeAddInfo") && !TextUtils.isEmpty(object.getString("costTypeAddInfo"))) {

                                } else {
                                    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options_ = bean.getOptionsJsonObject();
                                    if (options_ != null && options_.size() > 0) {
                                        for (int m = 0; m < options_.size(); m++) {
                                            if (code.equals(options_.get(m).getValue())) {
                                                ToastUtils2.showToast("请选择" + options_.get(m).getLabel());
                                            }
                                        }
                                    }
                                    return false;
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils2.logStackTrace(e);
                        }
                    }
                }
                if (bean.getComponentId() == 53) {
                    // Component 53 fails only when it is required, empty, and component 14's value
                    // equals the literal "18".
                    final String count = "18";
                    String travelTypeValue = "";
                    for (int n = 0; n < formData.getDtComponentList().size(); n++) {
                        if (formData.getDtComponentList().get(n).getComponentId() == 14) {
                            travelTypeValue = formData.getDtComponentList().get(n).getValue();
                            break;
                        }
                    }
                    if (bean.getRequired() && TextUtils.isEmpty(bean.getValue()) && count.equals(travelTypeValue)) {
                        ToastUtils2.showToast(bean.getPlaceholder());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Opens a single or multiple choice window for a component; options whose values appear in
     * selectedIds cannot be chosen, and the chosen options go to saveOptionsValue.
     */
    private void showOptionPicker(boolean singleSelect, final ApplyDetailBean.DataBean.DtComponentListBean component) {
        String title = component.getPlaceholder();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionList = component.getOptionsJsonObject();
        String targetLabel = component.getData();
        String targetValue = component.getValue();
        List<String> cannotSelectedList;// 不能选中的量
        if (TextUtils.isEmpty(selectedIds)) {
            cannotSelectedList = new ArrayList<>();
        } else {
            cannotSelectedList = BeanListExtensionsKt.asList(selectedIds.split(","));
        }
        BottomPopupView dialogView;
        if (singleSelect) {
            DTSingleSelectWindow dialog = new DTSingleSelectWindow(this);
            dialogView = dialog;
            dialog.setTitle(title);
            dialog.setTargetLabel(targetLabel);
            dialog.setTargetValue(targetValue);
            dialog.setOptions(optionList);
            dialog.setComponentId(component.getComponentId());
            dialog.setDisabledValues(cannotSelectedList);
            dialog.setOnItemClickListener2((v, pos, data) -> {
                this.onSingleOptionSelected(dialog, v, pos, data);
            });
        } else {
            DTMultipleSelectWindow multipleSelectDialog = new DTMultipleSelectWindow(this);
            dialogView = multipleSelectDialog;
            multipleSelectDialog.setTitle(title);
            if (optionList == null || optionList.size() <= 0) {
                multipleSelectDialog.setList(new ArrayList<>());
            } else {
                multipleSelectDialog.setList(optionList);
            }
            multipleSelectDialog.setComponentId(component.getComponentId());
            // The component's comma-separated value marks the options already chosen.
            multipleSelectDialog.setSelectedList(StringExtKt.splitToList(targetValue));
            multipleSelectDialog.updateCannotSelectedList(cannotSelectedList);
            multipleSelectDialog.setOnMultipleItemClickListener(data -> {
                this.onMultiOptionSelected(multipleSelectDialog, data);
                return null;
            });
        }

        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialogView).show();
    }

    //费用类型选择回调
    private void onCostTypeSelected(View v, int position, ApplyCommonBean.DataBean.ListBean data) {
        if (data == null) {
            return;
        }

        // Caches the whole chosen bean in ApplyCommonCache before updating component 28 and asking
        // for linkage in state 2.
        ApplyCommonCache.getInstance().setApplyDetail(data);
        costTypeDesc = data.getCostTypeDesc();
        costTypeCode = data.getCostTypeCode();
        adapter.updateValueById(28, costTypeDesc, costTypeCode);
        adapter.notifyDataSetChanged();
        linkageState = 2;
        LoadingDialogHelper.show(this);
        int relationType1 = 3 == relationType ? 2 : 1;
        viewModel.obtainLinkageRelationship(linkageState, relationType1);
    }

    /**
     * Posts the chosen order as JSON together with the selectType from the triggering event, for
     * the component that raised that event.
     */
    private void sendCostType(View itemView, int position, ApplyCommonBean.DataBean.ListBean data) {
        EventSender.sendWhatStringArg(65543, NetworkExtendKt.getGson().toJson(data), selectType);
    }

    /**
     * With no flow object, a reply that has an order number opens the application detail, closes
     * every activity on the stack and then this one; a reply with neither leaves the screen open.
     * With a flow object, the approver picker opens with the whole reply and its redis key.
     */
    private void navigateAfterSubmit() {
        if (submitResult.getData().getFlowObject() == null) {
            if (submitResult.getData() != null && submitResult.getData().getOrderNo() != null) {
                ActivityJump.openApplyDetailWithStatus(this, applyId, 2, "10");
                ActivityStack.getInstance().finishAll();
                EventSender.sendSignal1048593();
                finish();
            }
        } else {
            ActivityJump.showApprovePersonPopupWithRedisKey(this, JsonUtils.toJson3(submitResult), 1, submitResult.getData().getRedisKey());
        }
    }

    /**
     * Builds a new date-and-time selector for one component. Type 1 (start) runs from now to
     * originalStartDate; type 2 (end) runs from minDate, or originalEndDate when there is none, to
     * 61 months after originalEndDate. Both bounds use GMT+8 calendars, the benchmark is the lower
     * bound, and the month count between the bounds sets how many months the calendar shows.
     */
    private void showDateTimePicker(int dateType, ApplyDetailBean.DataBean.DtComponentListBean component) {
        dateTimeSelector = new VerticalTimeSelectorView(this);
        dateTimeSelector.setMode(DateType.DATE_TIME);
        int what = component.getComponentId();
        Calendar minCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar maxCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        switch (dateType) {
            case 1:
                minCalendar.setTime(new Date());
                maxCalendar.setTime(originalStartDate);
                break;
            case 2:
                minCalendar.setTime(minDate == null ? originalEndDate : minDate);
                maxCalendar.setTime(originalEndDate);
                // If originalEndDate falls in month M, the end range stops at month M+61.
                maxCalendar.add(Calendar.MONTH, 61);
                break;
        }

        dateTimeSelector.setShowRestHoliday(true);
        dateTimeSelector.setControlRange(true);
        dateTimeSelector.setStartRangeDate(minCalendar.getTime());
        dateTimeSelector.setEndRangeDate(maxCalendar.getTime());
        dateTimeSelector.setBenchmarkDate(minCalendar.getTime());

        int days = DateUtils.getInclusiveMonthCount(minCalendar.getTime(), maxCalendar.getTime());
        dateTimeSelector.setCalendarCountMonth(days);
        // The selection is routed with the tapped component's id so onDateChosen knows whether it
        // is a start or an end.
        dateTimeSelector.setOnDateSelectCallback((beginDate1, endDate1) -> {
            return this.onDateTimeRangeSelected(what, beginDate1, endDate1);
        });
    }

    /**
     * Same range rules as showDateTimePicker but date-only; its callback keeps only the first date
     * the selector reports.
     */
    private void showDatePicker(int dateType, ApplyDetailBean.DataBean.DtComponentListBean component) {
        dateSelector = new VerticalTimeSelectorView(this);
        dateSelector.setMode(DateType.DATE);
        Calendar minCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar maxCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        int componentId = component.getComponentId();
        switch (dateType) {
            case 1:
                minCalendar.setTime(new Date());
                maxCalendar.setTime(originalStartDate);
                break;
            case 2:
                minCalendar.setTime(minDate == null ? originalEndDate : minDate);
                maxCalendar.setTime(originalEndDate);
                maxCalendar.add(Calendar.MONTH, 61);
                break;
        }
        dateSelector.setShowRestHoliday(true);
        dateSelector.setControlRange(true);
        dateSelector.setStartRangeDate(minCalendar.getTime());
        dateSelector.setEndRangeDate(maxCalendar.getTime());
        dateSelector.setBenchmarkDate(minCalendar.getTime());
        int days = DateUtils.getInclusiveMonthCount(minCalendar.getTime(), maxCalendar.getTime());
        dateSelector.setCalendarCountMonth(days);
        dateSelector.setOnDateSelectCallback((beginDate1, endDate1) -> {
            return this.onDateRangeSelected(componentId, beginDate1, endDate1);
        });
    }

    private void setMediaList(List list) {
        adapter.setMediaList(list);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An empty or null selection is ignored; MediaProcessor processes the rest and passes them to
     * setMediaList.
     */
    private void onPhotosChosen(List<LocalMedia> data) {
        if (data != null && data.size() > 0) {
            MediaProcessor processor = MediaProcessor.create(this::setMediaList);
            processor.process(data, this);
        }
    }

    /**
     * Turns returned file paths into media entries with the same path as source and compressed
     * path, each labelled JPEG whatever the file is.
     */
    private void setAttachments(ArrayList<String> data) {
        if (data == null) {
            return;
        }
        List<LocalMedia> mediaList = new ArrayList<>();
        for (String path : data) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(path);
            media.setPath(path);
            media.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            mediaList.add(media);
        }
        adapter.setMediaList(mediaList);
    }

    /**
     * Only the first date is used, since a date-only field holds one date.
     */
    private Unit onDateRangeSelected(int what, Date startDate, Date endDate) {
        if (startDate == null) {
            return null;
        }
        onDateChosen(startDate, what);
        return null;
    }

    /**
     * Place and city results are written to the reporting component as label and value.
     */
    private void saveSelectedValue(int what, String label, String value) {
        adapter.updateValueById(what, label, value);
    }

    private void saveSelectedCityValue(int what, String label, String value) {
        adapter.updateValueById(what, label, value);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored whatever the request code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // 选择图片: the picker's chosen media go through onPhotosChosen.
            case 188:
                //选择图片
                List<LocalMedia> selectedPhotos = PictureSelector.obtainMultipleResult(data);
                this.onPhotosChosen(selectedPhotos);
                break;
            // Request code 5896 returns file paths in the "list" extra.
            case 5896:
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("list");
                this.setAttachments(mSelectPath);
                break;
        }
    }

    /**
     * Creates the list, the adapter and the SecureFeeController; bindChangeAdapter is called only
     * after the adapter exists, and afterViewInit depends on this adapter too.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_bar);
        titleView.setText(R.string.label_travel_application_bill);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        travelFormHelper = new SecureFeeController(this, 4);
        adapter = new ApplyChangeAdapter(this);
        recyclerView.setAdapter(adapter);
        travelFormHelper.bindChangeAdapter(adapter);
        travelPersonHelper = new TravellerModel(this, this);
    }

    @Override
    public void initData() {
        // Paired with postSticky in onDestroy.
        EventSender.removeSticky(this);
        // 禁止图片压缩
        Intent intent = getIntent();
        // Writes the flag into this activity's own intent so later readers of the intent see
        // compression turned off.
        intent.putExtra("isCompress", false);
        viewModel = new ViewModelProvider(this).get(ApplyCreateViewModel.class);
        costCentreHelper = new ReimWbsModel(this);
        personSelectHelper = new PersonPickHelper(this, this);
        applyId = getIntent().getStringExtra("id");
        // A missing "date" extra reads as 0 and leaves minDate null, so the end date has no extra
        // lower bound.
        long formDate = getIntent().getLongExtra("date", 0);
        if (formDate != 0) {
            minDate = new Date(formDate);
        }

        requestHelper = new TripOrderModel(this);
        listMenu = new SelectListMenu(this);
        listMenu.setItemClickListener(this::onSelectListItemClick);
        // Reads the domestic and international city caches off the main thread; the picker fields
        // stay null until this finishes.
        new Thread() {
            @Override
            public void run() {
                CityHistoryCache domesticCache = new CityHistoryCache(ApplyChangeActivity.this, 0);
                domesticCityList = domesticCache.getCityList();
                CityHistoryCache internationalCache = new CityHistoryCache(ApplyChangeActivity.this, 1);
                internationalCityList = internationalCache.getCityList();
            }
        }.start();
        //提示提交弹框
        confirmDialog = new IOSDialog(this);
        confirmDialog.setTitle(R.string.prompt);
        confirmDialog.setNegativeButtonTextSize(18);
        confirmDialog.setPositiveButtonTextSize(18);
        confirmDialog.setMessageTextSize(14);
        confirmDialog.setPositiveButtonTypeface(Typeface.DEFAULT_BOLD);
        // The dialog cannot be dismissed by tapping outside it or by back, so the user must press
        // one of its buttons.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.setNegativeButtonTextColor(getResources().getColor(R.color.color_999999, null));
    }

    /**
     * Only a valid form goes to ComponentFlowAction, which reports the chosen ActType to
     * onActTypeSelected; the click is recorded either way.
     */
    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        if (validateForm()) {
            BaseCommit flowAction = new ComponentFlowAction(this, formData, null, 2);
            flowAction.setListener(this::onActTypeSelected);
            flowAction.submitOrSelect();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onActTypeSelected(ActType type) {
        actType = type;
        submitWithType(type, 0);
    }

    /**
     * Sends the whole form as JSON with the template id, the action type, 1 or 0 for merged
     * approval, and appClick (0 on the first submit, 1 after "continue").
     */
    private void submitWithType(ActType type, int appClick) {
        LoadingDialogHelper.show(this);
        boolean isMergeApproval = UserManager.getInstance(this).hasMergerApproval();
        requestHelper.submitTripModify(applyId, templateId, JsonUtils.toJson3(formData), type, isMergeApproval ? 1 : 0, appClick);
    }

    /**
     * Expects result.tripInfoDetail with templateId and a JSON string dtContent holding the form.
     * It sets reimbursement and relation modes on the adapter, seeds the fields through
     * applyComponentValues, and hands the list to the adapter last. Missing keys throw
     * JSONException, which is logged and leaves the screen with whatever was set before.
     */
    private void parseApplyDetail(String value) {
        try {
            JSONObject result = new JSONObject(value);
            JSONObject data = result.getJSONObject("result");
            JSONObject tripInfoDetail = data.getJSONObject("tripInfoDetail");
            if (data.has("canModifyTravelType")) {
                int canModifyTravelType = data.getInt("canModifyTravelType");
                // canModifyTravelType 1 turns setHasReimburse on; any other value turns it off,
                // and a missing key leaves it unchanged.
                adapter.setHasReimburse(canModifyTravelType == 1);
            }
            templateId = tripInfoDetail.getInt("templateId");

            formData = JsonUtils.fromJson3(tripInfoDetail.getString("dtContent"), ApplyDetailBean.DataBean.class);
            if (formData == null) {
                return;
            }

            if (data.has("isRelation")) {
                relationType = data.getInt("isRelation");
                adapter.setMode(relationType);
            }

            if (formData.getIsRelation() == 6) {
                titleView.setText(R.string.label_travel_apply_train_title);
            }
            List<ApplyDetailBean.DataBean.DtComponentListBean> list = formData.getDtComponentList();
            //绑定值
            applyComponentValues(list);
            // Compact mode is on for every form except isRelation 6.
            adapter.setCompact(formData.getIsRelation() != 6);
            adapter.replaceComponents(list);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * Copies values out of the loaded components into fields and helpers by component id. Files 17
     * and 19 get component 14's value looked up across the whole list, since 14 may come after
     * them. Dates are parsed with each component's own format.
     */
    private void applyComponentValues(List<ApplyDetailBean.DataBean.DtComponentListBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ApplyDetailBean.DataBean.DtComponentListBean detailBean = list.get(i);
                if (detailBean.getComponentId() == 9) {
                    fromCityValue = detailBean.getValue();
                }
                if (detailBean.getComponentId() == 13) {
                    selectedIds = detailBean.getValue();
                }
                if (detailBean.getComponentId() == 17 || detailBean.getComponentId() == 19) {
                    for (int m = 0; m < list.size(); m++) {
                        if (list.get(m).getComponentId() == 14) {
                            travelCategoryCode = list.get(m).getValue();
                            break;
                        }
                    }
                    detailBean.setSelectTravelType(travelCategoryCode);
                    FormDataErrorHelper formDataErrorHelper = new FormDataErrorHelper(this);
                    formDataErrorHelper.setupFileSorts(detailBean, false);
                }
                if (detailBean.getComponentId() == 10) {
                    //开始时间
                    if (detailBean.getValue() != null && detailBean.getValue().length() > 0) {
                        SimpleDateFormat df = DateUtils.getFormatOrDefault(detailBean.getDateformat());
                        // An unparsable date falls back to now, as parseDateOrNow's name states;
                        // empty values leave the date null.
                        originalStartDate = DateUtils.parseDateOrNow(df, detailBean.getValue());
                        startDate = originalStartDate;
                    }
                }
                if (detailBean.getComponentId() == 11) {
                    //结束时间
                    if (detailBean.getValue() != null && !detailBean.getValue().isEmpty()) {
                        SimpleDateFormat df = DateUtils.getFormatOrDefault(detailBean.getDateformat());
                        originalEndDate = DateUtils.parseDateOrNow(df, detailBean.getValue());
                        endDate = originalEndDate;
                    }
                }
                if (detailBean.getComponentId() == 5) {
                    ApplyCommonCache.getInstance().setApplyId(detailBean.getValue());
                }
                if (detailBean.getComponentId() == 1) {
                    travelTypeValue = detailBean.getValue();
                }
                if (detailBean.getComponentId() == 2) {
                    //同行人
                    companionValue = detailBean.getValue();
                }
                if (detailBean.getComponentId() == 14) {
                    //出差类型
                    travelCategoryCode = detailBean.getValue();
                }
                if (detailBean.getComponentId() == 28) {
                    //费用类型
                    costTypeChanged = true;
                }
                if (detailBean.getComponentId() == 7) {
                    travelFormHelper.setSearchComponent(detailBean);
                }
                if (detailBean.getComponentId() == 40) {
                    travelFormHelper.setTrainingEdit(detailBean.getHasContainSafeTrain());
                    adapter.setLoading(detailBean.getHasContainSafeTrain() == 1);
                    travelFormHelper.bindSecureComponent(detailBean);
                }
            }
            // The form is editable only when the original start date exists and is still in the
            // future.
            adapter.setEditable(originalStartDate != null && originalStartDate.after(new Date()));
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Deletes the image compression cache folder; any failure is logged so that
            // destruction goes on.
            String diskCacheDir = PictureFileUtils.getDiskCacheDir(this);
            if (!TextUtils.isEmpty(diskCacheDir)) {
                FileUtil.delete(new File(diskCacheDir, "luban_disk_cache"));
            }
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        if (adapter != null) {
            adapter.refreshSuite();
        }
        // Paired with removeSticky in initData.
        EventSender.postSticky(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message event) {
        // Message 1048585 closes this screen; other codes are ignored.
        switch (event.what) {
            case 1048585:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message message) {
        // Message 1048659 carries a bundle with title, value and type. It starts the order list
        // request answered in onData type 1008, which needs component 14 in the adapter for its
        // clock-in flag.
        switch (message.what) {
            case 1048659:
                Bundle bundle = (Bundle) message.obj;
                selectTitle = bundle.getString("title");
                selectValue = bundle.getString("value");
                int type = bundle.getInt("type");
                selectType = type;
                LoadingDialogHelper.show(this);
                personSelectHelper.loadInterOrderList(type, ApplyCommonCache.getInstance().getApplyId(), 1008, null, adapter.findComponent(14).getHasCanClockInReim(), "1");
                break;
            default:
                break;
        }
    }

    /**
     * Index lookup into component 7's options assumes the menu shows them in the order given to
     * addOptions.
     */
    private void onSelectListItemClick(View view, int selectedIndex) {
        listMenu.dismiss();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObjectBeans = adapter.findComponent(7).getOptionsJsonObject();
        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean = optionsJsonObjectBeans.get(selectedIndex);
        adapter.updateValueById(7, bean.getLabel(), bean.getValue());
    }

    /**
     * Adds every person to allPersons, then keeps in availablePersons those matching the
     * response's cost centre. With centre "A", a person in "A" is kept and one in "B" is not; a
     * null centre keeps everyone.
     */
    private void filterAvailablePersons(SelectPersonNewBean.DataBean dataBean) {
        addPersonsFromData(dataBean);
        //过滤掉不符合规则的人
        for (SelectPersonNewBean.DataBean.SectionBean.ListBean result : allPersons) {
            if (dataBean.getCostCenterNo() == null || dataBean.getCostCenterNo().equals(result.getCostCenterNo())) {
                availablePersons.add(result);
            }
        }
    }

    /**
     * Each person is tagged with its section's upper-cased spell head before being added; a null
     * section list adds nobody.
     */
    private void addPersonsFromData(SelectPersonNewBean.DataBean dataBean) {
        List<SelectPersonNewBean.DataBean.SectionBean> sectionBeanList = dataBean.getSection();
        if (sectionBeanList == null) {
            return;
        }
        for (SelectPersonNewBean.DataBean.SectionBean sectionBean : sectionBeanList) {
            List<SelectPersonNewBean.DataBean.SectionBean.ListBean> listBeanList = sectionBean.getList();
            for (int i = 0; i < listBeanList.size(); i++) {
                listBeanList.get(i).setSpell(sectionBean.getSpellHead().toUpperCase());
            }
            allPersons.addAll(sectionBean.getList());
        }
    }

    /**
     * Builds the preselected people from the ids in the field at tap time and the original
     * companions from the value loaded with the form, matching ids as strings. A repeated id adds
     * that person twice.
     */
    private void showCompanionPicker() {
        List<SelectPersonNewBean.DataBean.SectionBean.ListBean> selectedPersons = new ArrayList<>();
        if (selectedCompanionIds != null) {
            for (String selectedPersonId : selectedCompanionIds) {
                for (int j = 0; j < allPersons.size(); j++) {
                    if (selectedPersonId.equals(String.valueOf(allPersons.get(j).getId()))) {
                        selectedPersons.add(allPersons.get(j));
                    }
                }
            }
        }
        List<SelectPersonNewBean.DataBean.SectionBean.ListBean> originCompanionList = new ArrayList<>();
        if (!TextUtils.isEmpty(companionValue)) {
            String[] originTravelPersonId = companionValue.split(",");
            for (String s : originTravelPersonId) {
                for (int m = 0; m < allPersons.size(); m++) {
                    if (s.equals(String.valueOf(allPersons.get(m).getId()))) {
                        originCompanionList.add(allPersons.get(m));
                    }
                }
            }
        }

        PersonnelSelectionHelper dialog = new PersonnelSelectionHelper(this, 2, "选择同行人", maxChooseCount, 1);
        dialog.setSelectedPersonList(selectedPersons);
        dialog.setPersonList(availablePersons);
        dialog.setMultiChoiceList(allPersons);
        dialog.setOriginTravelList(originCompanionList);
        dialog.show();
        // Confirmed people are written back through onPersonsSelected.
        dialog.setOnConfirmCallback(personList -> {
            this.onPersonsSelected(personList);
            return null;
        });
    }

    /**
     * Closes the loading dialog and passes successful linkage data to onLinkageDataLoaded; any
     * other result type is handed to the shared status handler.
     */
    private void onLinkageResponse(Result2 result) {
        LoadingDialogHelper.dismiss();
        if (result == null) {
            return;
        }
        KBaseBean<KApplyLinkageDataBean> resultBean = (KBaseBean<KApplyLinkageDataBean>) result.getResult();
        if (resultBean == null) {
            return;
        }
        if (result instanceof ValueResult) {
            KApplyLinkageDataBean dataBean = resultBean.getData();
            this.onLinkageDataLoaded(dataBean);
        } else {
            BeanStatusHandlerKt.handleBeanStatus(this, resultBean);
        }
    }

    /**
     * Without both dates or without the limit flag nothing is exceeded. With maxTravelDays 5, a
     * count of 6 is rejected and 5 is accepted.
     */
    private boolean isTravelTimeExceeded(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return false;
        }
        if (!travelTimeLimited) {
            return false;
        }
        int days = DateUtils.getInclusiveDayCount(startDate, endDate);
        return days > maxTravelDays;
    }

    /**
     * Looks for the cost type entry whose code and description equal the chosen cost type. On a
     * match it rebuilds the first component 7's value and data from that entry's cost centre and
     * stops. Each earlier non-matching entry first resets component 7, keeping its JSON but
     * clearing the project type and setting canEditCostAllocation to 1, or clearing it when value
     * or data is empty. With entries [X, Y] and Y chosen, X resets component 7 and then Y
     * overwrites it.
     */
    private void applyCostTypeLinkage(List<ApplyDetailBean.DataBean.DtComponentListBean> componentList, List<KCostTypeBean> costTypeList) {
        costLinked = false;
        outerloop:
        for (KCostTypeBean it : costTypeList) {
            boolean costTypeFlag = costTypeCode.equals(it.getCostTypeCode()) && costTypeDesc.equals(it.getCostTypeDesc());
            for (ApplyDetailBean.DataBean.DtComponentListBean componentListBean : componentList) {
                if (componentListBean.getComponentId() != 7) {
                    continue;
                }
                if (costTypeFlag) {
                    //建立费用类型和费用归属的联动
                    costLinked = true;
                    String wbsItemType = it.getWbsItemType();
                    String wbsItemTypeName = it.getWbsItemTypeName();
                    //组成费用归属的value和data
                    JSONObject value = new JSONObject();
                    JsonObjectExtensionsKt.putObject(value, "value", it.getCostCentreCode());
                    JsonObjectExtensionsKt.putObject(value, "costTypeAddInfo", "");
                    JsonObjectExtensionsKt.putObject(value, "costTypeAddInfoName", "");
                    // Writes 2 when component 28 exists or was filled by linkage, and 1 otherwise.
                    JsonObjectExtensionsKt.putInt(value, "canEditCostAllocation", (costTypeChanged ? 2 : 1));
                    // Project type keys are written only when both the type and its name are
                    // present.
                    if (!TextUtils.isEmpty(wbsItemType) && !TextUtils.isEmpty(wbsItemTypeName)) {
                        JsonObjectExtensionsKt.putObject(value, "projectType", wbsItemType);
                        JsonObjectExtensionsKt.putObject(value, "projectTypeName", wbsItemTypeName);
                    }
                    JsonObjectExtensionsKt.putObject(value, "investors", "");
                    JsonObjectExtensionsKt.putObject(value, "isEntrustConstruction", "N");
                    JsonObjectExtensionsKt.putObject(value, "wbsIdentificationType", "");
                    componentListBean.setValue(value.toString());
                    //组成费用归属的value和data
                    JSONObject data = new JSONObject();
                    JsonObjectExtensionsKt.putObject(data, "value", it.getCostCentreName());
                    JsonObjectExtensionsKt.putObject(data, "costTypeAddInfo", "");
                    JsonObjectExtensionsKt.putObject(data, "costTypeAddInfoName", "");
                    JsonObjectExtensionsKt.putInt(data, "canEditCostAllocation", (costTypeChanged ? 2 : 1));
                    if (!TextUtils.isEmpty(wbsItemType) && !TextUtils.isEmpty(wbsItemTypeName)) {
                        JsonObjectExtensionsKt.putObject(data, "projectType", wbsItemType);
                        JsonObjectExtensionsKt.putObject(data, "projectTypeName", wbsItemTypeName);
                    }
                    JsonObjectExtensionsKt.putObject(data, "investors", "");
                    JsonObjectExtensionsKt.putObject(data, "isEntrustConstruction", "N");
                    JsonObjectExtensionsKt.putObject(data, "wbsIdentificationType", "");
                    componentListBean.setData(data.toString());

                } else {
                    //联动关系被打断
                    String value = componentListBean.getValue();
                    String data = componentListBean.getData();
                    if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(data)) {
                        JSONObject valueObject = JsonObjectExtensionsKt.parseJsonObject(value);
                        if (valueObject != null) {
                            JsonObjectExtensionsKt.putInt(valueObject, "canEditCostAllocation", 1);
                            JsonObjectExtensionsKt.putObject(valueObject, "isEntrustConstruction", "N");
                            JsonObjectExtensionsKt.putObject(valueObject, "projectType", "");
                            JsonObjectExtensionsKt.putObject(valueObject, "projectTypeName", "");
                            componentListBean.setValue(valueObject.toString());
                        }

                        JSONObject dataObj = JsonObjectExtensionsKt.parseJsonObject(data);
                        if (dataObj != null) {
                            JsonObjectExtensionsKt.putInt(dataObj, "canEditCostAllocation", 1);
                            JsonObjectExtensionsKt.putObject(dataObj, "isEntrustConstruction", "N");
                            JsonObjectExtensionsKt.putObject(dataObj, "projectType", "");
                            JsonObjectExtensionsKt.putObject(dataObj, "projectTypeName", "");
                            componentListBean.setData(dataObj.toString());
                        }
                    } else {
                        componentListBean.setValue("");
                        componentListBean.setData("");
                    }
                }
                // Only the first component 7 in the list is ever changed.
                break;
            }
            if (costTypeFlag) {
                break outerloop;
            }
        }
        //建立联动关系后重置组件40的值
        if (costLinked) {
            for (ApplyDetailBean.DataBean.DtComponentListBean componentListBean : componentList) {
                if (componentListBean.getComponentId() == 40) {
                    SecureFeeController.fillSecureFee(componentListBean, "N", "否", "", "", false);
                    break;
                }
            }
        }
    }
}
