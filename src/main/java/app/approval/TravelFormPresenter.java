/*
 * Drives a travel approval form whose components are described by a server-loaded detail bean. The
 * flow runs in four steps. onData receives the form under tag 20 (an existing order) or tag 100 (a
 * new template), and parseComponentValues pulls out date limits and the current start and end
 * dates. Then bindView opens the picker or dialog for whichever component was tapped, and each
 * picker writes its result back through the adapter. Finally, onSubmitAction builds submit JSON
 * for flowCallback, and onData handles the submit replies. setAdapter must be called before any
 * form data arrives, and setFlowCallback before any submit.
 */
package app.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.evtevia.trip.window.DTMultipleSelectWindow;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.adapter.VisitFamilyCreateAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyOrderDetailBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;
import com.daltaza.fkb.saas.android.greendao.City;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;
import com.daltaza.fkb.saas.android.template.BaseCommit;

import approval.ComponentFlowAction;
import callback.DataCallback;
import app.callback3.OptionCallback;
import app.captcha.MediaProcessor;
import app.ext.JsonExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.ext.StringExtKt;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.CityUtils;
import app.navigation.EventSender;
import app.picker.DateType;
import app.user.UserManager;
import app.util.DateUtils;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import citycache.CityHistoryCache;
import toast.ToastUtils2;
import kotlin.Unit;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelFormPresenter implements DataCallback, ItemBinder, AmountCNYDialog.AmountListener {
    /**
     * Always 0. It is used as auditState for every submit except event 105, as hasMergerApproval
     * when the user has none, and as the day count formatted into the too-long toast.
     */
    private final int flag = 0;
    private final Activity activity;
    private final UserManager userManager;
    private final FormDataErrorHelper errorHelper;
    private VisitFamilyCreateAdapter adapter;
    private ApplyDetailBean.DataBean detail;
    /**
     * detail.toString() taken right after a form loads. isUnchanged compares against it.
     */
    private String lastSnapshot;
    /**
     * These lists are written by the background thread in loadCities and read on the main thread
     * by the city pickers. They stay null until that thread finishes.
     */
    private volatile List<City> cities;
    private volatile List<City> districts;
    private final AmountCNYDialog amountDialog;
    private final IOSDialog iosDialog;
    private int templateId;
    private Date startDate;
    private Date endDate;
    private String orderNo;
    /**
     * This and effectiveTime come from the first otherprop entry of component 10. effectiveTime is
     * a millisecond timestamp, and 0 means no configured end of range.
     */
    private boolean beforeNowAllowed;
    private long effectiveTime;
    private SubmitBean submitBean;
    private ActType actType;
    private OptionCallback flowCallback;
    /**
     * Rebuilt by every showDatePicker call. bindView then adjusts it further before showing it.
     */
    private VerticalTimeSelectorView timeSelector;

    public TravelFormPresenter(Activity activity) {
        this.activity = activity;
        loadCities();
        this.userManager = UserManager.getInstance(activity);
        this.amountDialog = new AmountCNYDialog(activity);
        this.amountDialog.setListener(this);
        this.errorHelper = new FormDataErrorHelper(activity);
        // Clears any sticky event registered for this presenter. onDestroy posts it again if one
        // exists then.
        EventSender.removeSticky(this);
        iosDialog = new IOSDialog(activity);
        iosDialog.setTitle(R.string.prompt);
        iosDialog.setNegativeButtonTextSize(18);
        iosDialog.setPositiveButtonTextSize(18);
        iosDialog.setMessageTextSize(14);
        iosDialog.setPositiveButtonTypeface(Typeface.DEFAULT_BOLD);
        iosDialog.setCanceledOnTouchOutside(false);
        iosDialog.setCancelable(false);
        int color = activity.getResources().getColor(R.color.color_999999, null);
        iosDialog.setNegativeButtonTextColor(color);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message message) {

    }

    /**
     * Wraps each returned path as a JPEG LocalMedia, using the path as both the original and the
     * compressed path. The resulting list replaces the adapter's media, so an empty list clears
     * it.
     */
    private void applyImagePaths(ArrayList<String> paths) {
        List<LocalMedia> localMedias = new ArrayList<>();
        for (String path : paths) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(path);
            localMedia.setPath(path);
            localMedia.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            localMedias.add(localMedia);
        }
        adapter.setMediaList(localMedias);
    }

    /**
     * The flag parameter shadows the field. Here 1 means picking a start date and 2 means picking
     * an end date. The range starts either now or 60 months back (when beforeNowAllowed is set),
     * and ends 60 months ahead or at effectiveTime. For example, with beforeNowAllowed true,
     * effectiveTime 0 and flag 2 with startDate of 5 May, the range runs from 5 May to 60 months
     * after today. Times use GMT+8.
     */
    private void showDatePicker(int flag, ApplyDetailBean.DataBean.DtComponentListBean item) {
        timeSelector = null;
        timeSelector = new VerticalTimeSelectorView(activity);
        timeSelector.setMode(DateType.DATE);
        timeSelector.setShowRestHoliday(true);
        Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        if (beforeNowAllowed) {
            startCalendar.setTime(new Date());
            startCalendar.add(Calendar.MONTH, -60);
        } else {
            startCalendar.setTime(new Date());
        }
        Calendar endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        if (effectiveTime == 0) {
            endCalendar.setTime(new Date());
            endCalendar.add(Calendar.MONTH, 60);
        } else {
            endCalendar.setTime(new Date(effectiveTime));
        }
        // Flag 1 clamps the end of the range to the chosen end date, so a start cannot fall after
        // it. Flag 2 clamps the start of the range to the chosen start date.
        switch (flag) {
            case 1:// 开始时间不晚于已选结束时间
                if (endDate != null) {
                    endCalendar.setTime(endDate);
                }
                break;
            case 2: // 结束时间不早于已选开始时间
                if (startDate != null) {
                    startCalendar.setTime(startDate);
                }
                break;
            default:
                break;
        }
        // The calendar shows every month from the range start to the range end, counted
        // inclusively.
        timeSelector.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(startCalendar.getTime(), endCalendar.getTime()));
        timeSelector.setBenchmarkDate(startCalendar.getTime());
        timeSelector.setControlRange(true);
        timeSelector.setStartRangeDate(startCalendar.getTime());
        timeSelector.setEndRangeDate(endCalendar.getTime());
        timeSelector.setCanChoiceBeforeToday(true);
        // A null start is ignored. Any other pick goes to onDateChosen together with the component
        // that opened the picker.
        timeSelector.setOnDateSelectCallback((start, end) -> {
            if (start == null) return null;
            onDateChosen(start, item);
            return null;
        });
    }


    /**
     * Handles a pick in the component 51 window. It stores the option, then finds the first
     * component 52. Unless the pick's value is "Y", that component's value and data are cleared.
     * Its first otherprop object gets isShow set to whether the value is "Y". For example, picking
     * "N" clears component 52 and hides it. A full adapter refresh follows so the visibility
     * change shows.
     */
    private void onSingleOptionSelected(DTSingleSelectWindow dialog, View clickView, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean item) {
        if (item == null) return;
        adapter.updateComponentValue(dialog.getComponentId(), item.getLabel(), item.getValue());
        for (ApplyDetailBean.DataBean.DtComponentListBean bean : detail.getDtComponentList()) {
            if (bean.getComponentId() == 52) {
                if (!"Y".equals(item.getValue())) {
                    bean.setValue(null);
                    bean.setData(null);
                }
                if (!TextUtils.isEmpty(bean.getOtherprop())) {
                    JSONArray array = JsonExtensions.toJsonArray(bean.getOtherprop());
                    boolean needShow = "Y".equals(item.getValue());
                    JsonObjectExtensionsKt.putBoolean(
                            JsonExtensions.getJsonObjectOrEmpty(array, 0), "isShow",
                            needShow);
                    bean.setOtherprop(array.toString());
                }
                notifyAdapter();
                break;
            }
        }
    }

    /**
     * Wraps the single option in a one-element list and serialises it, so setOptionsValue handles
     * it the same way as a multi-select result.
     */
    private void onSingleOptionClicked(DTSingleSelectWindow dialog, View clickView, int position,
                                       ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean item) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = new ArrayList<>();
        options.add(item);
        String json = JsonUtils.toJson3(options);
        setOptionsValue(json, dialog.getComponentId());
    }


    /**
     * actType must be stored before buildSubmitJson runs, because event 105 reads its user id as
     * beginFlowUserId.
     */
    private void onActTypeSelected(int eventType, ActType type) {
        this.actType = type;
        flowCallback.onOptionSelected(buildSubmitJson(eventType, 0), eventType);
    }

    /**
     * Parses a JSON option list and joins the option values with commas. The joined string is
     * written as both value and display text. For example, options with values "A" and "B" become
     * "A,B".
     */
    private void setOptionsValue(String json, int componentId) {
        Type t = new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>>() {
        }.getType();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> items = JsonUtils.fromJsonType(json, t);
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i != 0) {
                values.append(",");
            }
            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean object = items.get(i);
            values.append(object.getValue());
            object.getLabel();
        }
        adapter.updateComponentValue(componentId, values.toString(), values.toString());
    }

    /**
     * Both window types use the placeholder as title, falling back to the label when the
     * placeholder is empty. The single window is seeded with the current label and value. The
     * multi window preselects the entries split from the current value string.
     */
    private void showOptionPopup(boolean single, ApplyDetailBean.DataBean.DtComponentListBean item) {
        BottomPopupView dialog;
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = item.getOptionsJsonObject();
        String placeholder = item.getPlaceholder();
        String title = item.getLabel();
        String targetLabel = item.getData();
        String targetValue = item.getValue();
        if (single) {
            DTSingleSelectWindow dsDialog = new DTSingleSelectWindow(activity);
            dialog = dsDialog;
            String showTitle;
            if (TextUtils.isEmpty(placeholder)) {
                showTitle = title;
            } else {
                showTitle = placeholder;
            }
            dsDialog.setTitle(showTitle);
            dsDialog.setTargetLabel(targetLabel);
            dsDialog.setTargetValue(targetValue);
            dsDialog.setOptions(options);
            dsDialog.setComponentId(item.getComponentId());
            dsDialog.setOnItemClickListener2((clickView, position, item1) ->
                    onSingleOptionClicked(dsDialog, clickView, position, item1)
            );
        } else {
            DTMultipleSelectWindow multiDialog = new DTMultipleSelectWindow(activity);
            dialog = multiDialog;
            String showTitle;
            if (TextUtils.isEmpty(placeholder)) {
                showTitle = title;
            } else {
                showTitle = placeholder;
            }
            multiDialog.setTitle(showTitle);
            multiDialog.setList(options);
            multiDialog.setComponentId(item.getComponentId());
            List<String> checkValues = StringExtKt.splitToList(targetValue);
            multiDialog.setSelectedList(checkValues);
            multiDialog.setOnMultipleItemClickListener2(selected ->
                    onMultiSelected(multiDialog, selected)
            );
        }
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * For example, eventType 104 with confirmState 0 gives visitFamily "1", continueSubmit 0 and
     * auditState 0. The order number is added only when one is set. dtContentDetail holds the
     * templateId and the whole detail as a JSON string. hasMergerApproval is 1 or 0. Event 105
     * instead sets auditState 2 and beginFlowUserId. On a JSONException the result is an empty
     * string.
     */
    private String buildSubmitJson(int eventType, int confirmState) {
        String data = JsonUtils.toJson3(detail);
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            params.put("visitFamily", "1");
            params.put("continueSubmit", confirmState);
            // This branch dereferences actType, so event 105 JSON must only be built after
            // onActTypeSelected has stored it.
            if (eventType == 105) {
                params.put("auditState", 2);
                params.put("beginFlowUserId", actType.getUserId());
            } else {
                params.put("auditState", flag);
            }
            if (orderNo != null) {
                params.put("orderNo", orderNo);
            }
            content.put("templateId", this.templateId);
            content.put("dtContent", data);
            params.put("dtContentDetail", content);
            params.put("hasMergerApproval", userManager.hasMergerApproval() ? 1 : flag);
            return params.toString();
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
            return "";
        }
    }

    /**
     * Reads submitBean, which only the tag 105 reply assigns. With no flow object, it opens the
     * order detail screen and finishes, preferring the order number from the reply over the stored
     * one. Otherwise it shows the approver popup for request 35 with the whole reply as JSON.
     */
    private void navigateAfterSubmit() {
        if (submitBean.getData().getFlowObject() == null) {
            ActivityJump.openVisitFamilyDetail(activity, TextUtils.isEmpty(submitBean.getData().getOrderNo()) ? orderNo : submitBean.getData().getOrderNo(), 2, "10");
            activity.finish();
        } else {
            ActivityJump.showApprovePersonPopupDefault(activity, JsonUtils.toJson3(submitBean), 35);
        }
    }

    /**
     * Unlike showOptionPopup, the title here is the placeholder with no fallback. Picks go to
     * onSingleOptionSelected, which also updates component 52.
     */
    private DTSingleSelectWindow buildSingleSelectWindow(ApplyDetailBean.DataBean.DtComponentListBean item) {
        DTSingleSelectWindow dialog = new DTSingleSelectWindow(activity);
        dialog.setTitle(item.getPlaceholder());
        dialog.setTargetLabel(item.getData());
        dialog.setTargetValue(item.getValue());
        dialog.setOptions(item.getOptionsJsonObject());
        dialog.setComponentId(item.getComponentId());
        dialog.setOnItemClickListener2((clickView, position, entity) ->
                onSingleOptionSelected(dialog, clickView, position, entity)
        );
        return dialog;
    }


    /**
     * Loads the type 0 list into cities and the type 1 list into districts off the main thread. It
     * starts from the constructor.
     */
    private void loadCities() {
        new Thread() {
            @Override
            public void run() {
                CityHistoryCache cityCache = new CityHistoryCache(activity, 0);
                cities = cityCache.getCityList();
                cityCache = new CityHistoryCache(activity, 1);
                districts = cityCache.getCityList();
            }
        }.start();
    }

    /**
     * Runs before adapter.addComponents in both load paths, so the adapter sees the changes this
     * makes to component 19. Only values that are present overwrite startDate and endDate. An
     * empty value leaves the previous date in place.
     */
    private void parseComponentValues() {
        if (detail == null) return;
        for (ApplyDetailBean.DataBean.DtComponentListBean item : detail.getDtComponentList()) {
            int componentId = item.getComponentId();

            // 处理出差时间限制（组件ID: 10）
            if (componentId == 10) {
                // Only the first otherprop entry is read. Without one, the date-limit fields keep
                // their previous values.
                if (item.getOtherpropJsonObject() != null && !item.getOtherpropJsonObject().isEmpty()) {
                    ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean config = item.getOtherpropJsonObject().get(0);
                    beforeNowAllowed = config.getIsbeforenow();
                    effectiveTime = config.getEffectiveTime();
                }
                SimpleDateFormat fmt = DateUtils.getFormatOrDefault(item.getDateformat());
                if (item.getValue() != null && !item.getValue().isEmpty()) {
                    startDate = DateUtils.parseDate(fmt, item.getValue());
                }
            }

            // 处理结束时间（组件ID: 11）
            if (componentId == 11) {
                SimpleDateFormat fmt = DateUtils.getFormatOrDefault(item.getDateformat());
                if (item.getValue() != null && !item.getValue().isEmpty()) {
                    endDate = DateUtils.parseDate(fmt, item.getValue());
                }
            }

            // 处理出行类型选择（组件ID: 19）
            if (componentId == 19) {
                // Resets the chosen travel type on every load, then lets the error helper set up
                // the file sorts for this item.
                item.setSelectTravelType(null);
                errorHelper.setupFileSorts(item, true);
            }
        }
    }

    /**
     * Returns true when no form has loaded yet. Otherwise it compares the current detail string
     * with the one taken right after loading.
     */
    public boolean isUnchanged() {
        if (lastSnapshot == null) return true;
        return lastSnapshot.equals(detail.toString());
    }

    /**
     * Only requestCode is checked, and a null data intent is ignored. Request 188 runs the picked
     * media through MediaProcessor before it reaches the adapter. Request 5896 reads a "list"
     * string array, treating a missing one as empty.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (data == null) return;
        switch (requestCode) {
            case 188:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                MediaProcessor processor = MediaProcessor.create(selectList1 ->
                        updateMediaList(selectList1)
                );
                processor.process(selectList, activity);
                break;
            case 5896:
                ArrayList<String> paths = data.getStringArrayListExtra("list");

                if (paths == null) {
                    paths = new ArrayList<>();
                }

                applyImagePaths(paths);
                break;
        }
    }

    /**
     * Registers this presenter as the adapter's listener, which routes item taps to bindView.
     * onData and every picker write through this adapter, so it must be set first.
     */
    public void setAdapter(VisitFamilyCreateAdapter adapter) {
        this.adapter = adapter;
        adapter.setListener(this);
    }

    /**
     * Event 104 stops when validateBasicComponents reports a problem. Otherwise it submits JSON
     * with continueSubmit 0. Event 105 lets ComponentFlowAction validate and choose an action type
     * first, and the submit JSON is only built in onActTypeSelected.
     */
    public void onSubmitAction(int eventId) {
        switch (eventId) {
            case 104:
                if (errorHelper.validateBasicComponents(detail, startDate)) return;
                flowCallback.onOptionSelected(buildSubmitJson(eventId, 0), eventId);
                break;
            case 105:
                BaseCommit action2 = new ComponentFlowAction(activity, detail, startDate, 4);
                action2.setListener(type -> onActTypeSelected(eventId, type));
                action2.submitOrSelect();
                break;
        }
    }

    /**
     * Posts the sticky event again only when EventSender still holds one for this presenter.
     */
    public void onDestroy() {
        if (EventSender.hasSticky(this)) {
            EventSender.postSticky(this);
        }
    }

    /**
     * Each tag selects how the data is cast and handled. Tags 20 and 100 load the form, 105, 1000
     * and 104 are submit replies, and 1001 is a finishing reply.
     */
    @Override
    public void onData(Object data, int tag) {
        switch (tag) {
            case 20:// 获取详情
                ApplyOrderDetailBean orderDetailBean = (ApplyOrderDetailBean) data;
                // For an existing order, the detail arrives as a JSON string inside the trip info
                // and is parsed into the form bean.
                templateId = orderDetailBean.getResult().getTripInfoDetail().getTemplateId();
                detail = JsonUtils.fromJson3(orderDetailBean.getResult().getTripInfoDetail().getDtContent(), ApplyDetailBean.DataBean.class);
                parseComponentValues();
                adapter.addComponents(detail);
                lastSnapshot = detail.toString();
                break;
            case 100:
                // A new template carries the form directly, and its id is used as the templateId
                // for submits.
                detail = ((ApplyDetailBean) data).getData();
                if (detail == null) return;
                templateId = detail.getId();
                parseComponentValues();
                lastSnapshot = detail.toString();
                adapter.addComponents(detail);
                break;
            case 105:
                // The signal is sent before the reply is checked, so it goes out even when the
                // dialog below stops the flow.
                EventSender.sendSignal1048593();
                submitBean = (SubmitBean) data;
                if (submitBean != null && submitBean.getData() != null) {
                    SubmitBean.DataBean dataBean = submitBean.getData();
                    if (dataBean.getBizTripInfoSaveResultMsg() == null) {
                        ToastUtils2.showToast(((BaseBean) data).getMsg());
                        navigateAfterSubmit();
                        return;
                    }
                    SubmitBean.DataBean.BizTripInfoSaveResultMsg temp = dataBean.getBizTripInfoSaveResultMsg();
                    iosDialog.setMessageLeft(temp.getMsg());
                    // Level 2 offers to continue. The positive button resubmits event 105 with
                    // continueSubmit 1, reusing the stored actType. Level 3 only acknowledges,
                    // with the negative button hidden, and does not navigate. Any other level
                    // shows the message and navigates.
                    switch (temp.getMsgLevel()) {
                        case 2:
                            iosDialog.setPositiveButtonDismissible("继续提交", true, (dialog, which) ->
                                    flowCallback.onOptionSelected(buildSubmitJson(105, 1), 105));
                            iosDialog.negativeButton.setVisibility(View.VISIBLE);
                            iosDialog.setNegativeButtonWithLayout("取消", (dialog, which) -> {
                            });
                            iosDialog.show();
                            break;
                        case 3:
                            iosDialog.setPositiveButtonDismissible("已知晓", true, (dialog, which) -> {
                            });
                            iosDialog.negativeButton.setVisibility(View.GONE);
                            iosDialog.show();
                            break;
                        default:
                            ToastUtils2.showToast(((BaseBean) data).getMsg());
                            navigateAfterSubmit();
                            break;
                    }
                }
                break;
            // navigateAfterSubmit reads submitBean, so this path needs an earlier tag 105 reply to
            // have set it.
            case 1000:
                ToastUtils2.showToast(((BaseBean) data).getMsg());
                navigateAfterSubmit();
                break;
            case 1001:
                ToastUtils2.showToast(((BaseBean) data).getMsg());
                EventSender.sendSignal1048593();
                activity.finish();
                break;
            case 104:
                SubmitBean saveBean = (SubmitBean) data;
                // Finishes only when the reply carries an order number. Otherwise nothing is
                // shown.
                if (saveBean.getData() != null && saveBean.getData().getOrderNo() != null) {
                    ToastUtils2.showToast(((BaseBean) data).getMsg());
                    EventSender.sendSignal1048593();
                    activity.finish();
                }
                break;
        }
    }

    /**
     * Position indexes the detail component list directly. Components 8, 9, 52, 51, 10 and 11 are
     * matched by id before the type is checked. Any other component is dispatched on its type
     * string, and an unknown or null type does nothing.
     */
    @Override
    public void bindView(View view, int position) {
        if (detail == null) return;
        ApplyDetailBean.DataBean.DtComponentListBean item = detail.getDtComponentList().get(position);
        int componentId = item.getComponentId();

        // 城市选择（组件ID: 8）
        if (componentId == 8) {
            CityUtils.showCityPickerSimple(activity, cities, item, 12,
                    (id, value, label) -> updateComponentValue(id, value, label));
            return;
        }

        // 城市选择（组件ID: 9）
        if (componentId == 9) {
            CityUtils.showCityPicker(activity, cities, districts, item, null,
                    (id, value, label) -> updateComponentValue2(id, value, label), 10);
            return;
        }

        // 城市选择（组件ID: 52）
        if (componentId == 52) {
            CityUtils.showCityPicker(activity, cities, districts, item, null,
                    (id, value, label) -> updateComponentValue3(id, value, label), 11);
            return;
        }

        // 单选弹窗（组件ID: 51）
        if (componentId == 51) {
            DTSingleSelectWindow dialog = buildSingleSelectWindow(item);
            new XPopup.Builder(activity)
                    .isDestroyOnDismiss(true)
                    .asCustom(dialog)
                    .show();
            return;
        }

        // 开始时间（组件ID: 10）
        if (componentId == 10) {
            // After showDatePicker, beforeNowAllowed decides whether past days can be chosen and
            // replaces the true set there. When past days are not allowed, the benchmark becomes
            // today. The last choice falls back to endDate when no start date is set.
            showDatePicker(1, item);
            // Strips the character 请 from the placeholder to form the title.
            timeSelector.setTitle(item.getPlaceholder().replace("请", ""));
            timeSelector.setCanChoiceBeforeToday(beforeNowAllowed);
            if (!beforeNowAllowed) {
                timeSelector.setBenchmarkDate(new Date());
            }
            if (startDate != null) {
                timeSelector.setLastChoiceDate(startDate);
            } else {
                timeSelector.setLastChoiceDate(endDate);
            }
            new XPopup.Builder(activity)
                    .asCustom(timeSelector)
                    .show();
            return;
        }

        // 结束时间（组件ID: 11）
        if (componentId == 11) {
            showDatePicker(2, item);
            timeSelector.setTitle(item.getPlaceholder().replace("请", ""));
            timeSelector.setLastChoiceDate(endDate);
            new XPopup.Builder(activity)
                    .asCustom(timeSelector)
                    .show();
            return;
        }

        // 根据类型处理其他组件
        String type = item.getType();
        if (type == null) return;

        switch (type) {
            case "radio_text":
                showOptionPopup(true, item);
                break;
            case "checkbox_text":
                showOptionPopup(false, item);
                break;
            case "amount_text":
                // The component id is stored through setPrecision and read back with getPrecision
                // in onAmountConfirmed to pick which component receives the amount.
                amountDialog.setPrecision(item.getComponentId());
                amountDialog.show();
                break;
        }
    }

    /**
     * Truncates the pick to the start of its day and compares it in whole seconds, so equal start
     * and end days are allowed. For example, with startDate set to 10 March, picking 9 March for
     * component 11 shows a toast and leaves endDate unchanged. Components other than 10 and 11 are
     * just formatted and stored.
     */
    public void onDateChosen(Date date, ApplyDetailBean.DataBean.DtComponentListBean item) {
        SimpleDateFormat fmt = DateUtils.getFormatOrDefault(item.getDateformat());
        Date date2 = DateUtils.getStartOfDay(date);
        if (date2 == null) return;
        switch (item.getComponentId()) {
            case 10: // 选择开始时间
                if (endDate != null && (endDate.getTime() / 1000) < (date2.getTime() / 1000)) {
                    ToastUtils2.showToast(R.string.label_startTime_greater_than_endTime);
                    return;
                }
                if (isTravelTooLong(date2, endDate)) {
                    ToastUtils2.showToast(String.format(activity.getString(R.string.label_travel_time_max_days), flag));
                    return;
                }
                startDate = date2;
                String dateStr = fmt.format(date2);
                adapter.updateComponentValue(10, dateStr, dateStr);
                break;
            case 11: // 选择结束时间
                if (startDate != null && (startDate.getTime() / 1000) > (date2.getTime() / 1000)) {
                    ToastUtils2.showToast(R.string.label_endTime_less_than_start_time);
                    return;
                }
                if (isTravelTooLong(startDate, date2)) {
                    ToastUtils2.showToast(String.format(activity.getString(R.string.label_travel_time_max_days), flag));
                    return;
                }
                endDate = date2;
                dateStr = fmt.format(date2);
                adapter.updateComponentValue(11, dateStr, dateStr);
                break;
            default: // 其他组件
                dateStr = fmt.format(date2);
                adapter.updateComponentValue(item.getComponentId(), dateStr, dateStr);
                break;
        }
    }

    private void updateMediaList(List<LocalMedia> selectList) {
        adapter.setMediaList(selectList);
    }

    private void updateComponentValue(int componentId, String value, String displayText) {
        adapter.updateComponentValue(componentId, value, displayText);
    }

    private void updateComponentValue2(int componentId, String code, String name) {
        adapter.updateComponentValue(componentId, code, name);
    }

    private void updateComponentValue3(int componentId, String code, String name) {
        adapter.updateComponentValue(componentId, code, name);
    }

    /**
     * The multi window's result is passed on as a JSON option list, which setOptionsValue parses.
     * Returning null satisfies the Kotlin Unit callback type.
     */
    private Unit onMultiSelected(DTMultipleSelectWindow dialog, String selectedTexts) {
        setOptionsValue(selectedTexts, dialog.getComponentId());
        return null;
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false for every pair of dates, so the maximum-days checks in onDateChosen never
     * block a choice.
     */
    private boolean isTravelTooLong(Date startDate, Date endDate) {
        return false;
    }

    public void setFlowCallback(OptionCallback callback) {
        this.flowCallback = callback;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void onAmountConfirmed(double amountValue) {
        adapter.updateComponentValue(amountDialog.getPrecision(), String.valueOf(amountValue), String.valueOf(amountValue));
    }

    /**
     * Any failure, whatever its tag, only dismisses the loading dialog.
     */
    @Override
    public void onError3(int tag) {
        LoadingDialogHelper.dismiss();
    }
}
