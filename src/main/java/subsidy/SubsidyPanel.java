/*
 * Drives a subsidy form inside a ScrollView. It binds the fee rows, the reimbursing-person picker,
 * the calendar and the city, follow-car and meal pickers, and keeps them in step with a
 * SubsidyTripBean. A caller sets relations and mode, calls init to build and pick the person, then
 * setTripBean to fill the trip totals and the calendar; tapping a calendar day switches the rows
 * to that day's figures. One SelectListMenu serves every picker: onClick stores the tapped view in
 * currentView, and bindView uses its id to decide which field the chosen position updates. Server
 * results arrive through applyComputeResult and applyTripUpdate, which copy totals, rebuild the
 * calendar and retake the JSON snapshot that hasChanges compares against.
 */
package subsidy;

import app.util.DateUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.jalbevia.trip.R;
import com.maning.calendarlibrary.MNCalendar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.AutoFeeResultDtosBean;
import com.daltaza.fkb.saas.android.bean.SubsidyComputeAllBean;
import com.daltaza.fkb.saas.android.bean.SubsidyRelationBean;
import com.daltaza.fkb.saas.android.bean.SubsidyTripBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import app.invoice.ItemBinder;

import reimbursement.FeeInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.callback3.ApproverCallback;

import app.util2.DecimalUtils;
import app.util2.NumberUtils;
import app.util2.JsonUtils;

import app.ext.BeanListExtensionsKt;

import toast.ToastUtils2;

import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;

import com.maning.calendarlibrary.model.MNCalendarEventModel;

/**
 * 补贴信息填写面板组件
 * 负责：报销人选择、日历展示、补贴明细、城市/带车/是否带餐 等弹窗的绑定与逻辑
 */
public class SubsidyPanel implements
        View.OnClickListener, OnCalendarItemClickListener, ItemBinder {

    // --- 面板私有字段 ---
    private final Context context;
    /**
     * Single list menu shared by the person, city, follow-car and meal pickers; its item clicks
     * come back through bindView because the constructor registers this panel as the listener.
     */
    private final SelectListMenu menu;
    /**
     * Root under which bindViews looks up every child view, and the view scrolled to the bottom
     * when the detail section opens.
     */
    private final ScrollView scrollView;

    private TextView reimPerson, sumAmount, categoryTitle;
    private MNCalendar calendar;
    private View publicFeeLayout, foodFeeLayout, economizeLayout, cityTrafficFeeLayout,
            otherPublicFeeLayout, detailLayout;
    private TextView publicFeeTitle, publicFeeAmount;
    private TextView foodFeeTitle, foodFeeAmount;
    private TextView economizeFeeTitle, economizeAmount;
    private TextView cityTrafficFeeTitle, cityTrafficFeeAmount;
    private TextView otherPublicFeeTitle, otherPublicFeeAmount;
    private View publicManual, foodManual, economizeManual, cityTrafficManual, otherPublicManual;
    private TextView subsidyDetail, cityName, followCarAmount, subsidyFoodLodging;

    // --- 面板状态字段 ---
    private View currentView;
    /**
     * Person currently shown in reimPerson; set by init, bindView, selectActTypeByUserId and
     * selectActType, and applyTripUpdate writes the refreshed totals into it.
     */
    private ActType selectedActType;
    private SubsidyTripBean tripBean;
    private List<SubsidyRelationBean> relations;
    /**
     * Day whose figures refreshFeeViews shows when not in summary mode; the city, follow-car and
     * meal pickers write into it, and reset sets it back to null.
     */
    private AutoFeeResultDtosBean selectedDay;
    /**
     * Day that amount-dialog edits are written to; selectDay always sets it to the same bean as
     * selectedDay.
     */
    private AutoFeeResultDtosBean editingDay;
    /**
     * One event per trip day, holding the displayed total text and the numeric amount;
     * refreshTotal sums the amounts across it, and the list is handed to the calendar after each
     * rebuild.
     */
    private final ArrayList<MNCalendarEventModel> calendarDays = new ArrayList<>();
    private AmountCNYDialog amountDialog;
    /**
     * JSON of the trip data taken in setTripBean and after each server result; while it is null,
     * hasChanges returns false.
     */
    private String originalSnapshot = null;
    /**
     * Read by init: when it is 2, the person is looked up by id instead of taking the first entry,
     * so setMode must run before init.
     */
    private int mode;
    /**
     * When it is 2, the follow-car picker loads zi_no_List instead of yes_no_List.
     */
    private int applyType;
    /**
     * When it is 1, the person list is built from relations, the day pickers keep no arrow, and an
     * empty place name shows as a space.
     */
    private int sourceMode;

    /** 费用行是否可编辑 */
    private boolean amountEditable = false;
    /**
     * Labels last loaded into the menu by the follow-car or meal picker; bindView reads the chosen
     * follow-car label back from it by position.
     */
    private List<String> options;

    /**
     * Set only by applyFieldVisibility and never cleared, so each one reports whether its row was
     * ever shown.
     */
    private boolean publicFeeVisible, foodFeeVisible, economizeVisible,
            cityTrafficVisible, otherPublicFeeVisible;

    /**
     * Person list: built from relations when sourceMode is 1, otherwise taken from the shared
     * FeeInfo instance.
     */
    private List<ActType> actTypes = new ArrayList<>();

    /**
     * Notified with the new ActType when a person is picked in the menu.
     */
    private ApproverCallback actTypeChangeListener;

    /**
     * When set, replaces the built-in person menu on a tap of reimPerson.
     */
    private View.OnClickListener reimPersonClickListener;

    /**
     * The context is stored before bindViews runs because bindViews reads a string resource from
     * it to set the starting sum.
     */
    public SubsidyPanel(Context context, ScrollView scrollView) {
        this.context = context;
        this.menu = new SelectListMenu(context);
        this.menu.setItemClickListener(this);
        this.scrollView = scrollView;
        bindViews(scrollView);
    }

    // ==================== 公开方法 ====================

    /** 初始化可见字段（由字段组件服务端标记决定）*/
    public void applyFieldVisibility(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> list) {
        // Each entry's bizAlias turns on one fee row and sets its title to the label plus a
        // trailing space; publicFee and arrive both show the public-fee row, and unknown aliases
        // are ignored.
        for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean : list) {
            switch (bean.getBizAlias()) {
                case "publicFee":
                case "arrive":
                    publicFeeVisible = true;
                    publicFeeLayout.setVisibility(View.VISIBLE);
                    publicFeeTitle.setText(String.format("%s ", bean.getLabel()));
                    break;
                case "foodFee":
                    foodFeeVisible = true;
                    foodFeeLayout.setVisibility(View.VISIBLE);
                    foodFeeTitle.setText(String.format("%s ", bean.getLabel()));
                    break;
                case "economizeFee":
                    economizeVisible = true;
                    economizeLayout.setVisibility(View.VISIBLE);
                    economizeFeeTitle.setText(String.format("%s ", bean.getLabel()));
                    break;
                case "cityTrafficFee":
                    cityTrafficVisible = true;
                    cityTrafficFeeLayout.setVisibility(View.VISIBLE);
                    cityTrafficFeeTitle.setText(String.format("%s ", bean.getLabel()));
                    break;
                case "otherPublicFee":
                    otherPublicFeeVisible = true;
                    otherPublicFeeLayout.setVisibility(View.VISIBLE);
                    otherPublicFeeTitle.setText(String.format("%s ", bean.getLabel()));
                    break;
            }
        }
    }

    /**
     * 绑定来源与申请类型，并初始化报销人列表
     */
    public void init(int sourceMode, int applyType, long reimUserId) {
        this.applyType = applyType;
        this.sourceMode = sourceMode;

        // With sourceMode 1, buildActTypes appends one entry per relation, so setRelations must be
        // called first; otherwise the FeeInfo list is used as it is.
        if (this.sourceMode == 1) {
            buildActTypes();
        } else actTypes = FeeInfo.getInstance().getActTypes();
        // With no people, nothing is selected and the person text and its listener are left as
        // they were.
        if (actTypes.isEmpty()) return;

        // The first entry whose userId equals reimUserId wins; with any other mode the first entry
        // is taken.
        if (this.mode == 2) { // 按报销人 id 查找
            for (ActType actType : actTypes) {
                if (reimUserId == actType.getUserId()) {
                    selectedActType = actType;
                    break;
                }
            }
        } else { // 默认选第一个
            selectedActType = actTypes.get(0);
        }

        reimPerson.setText(selectedActType.getUserName());
        // A single person gets no arrow and no click listener; with more than one, taps reach
        // onClick, which opens the menu or the external listener.
        if (actTypes.size() <= 1) { // 只有一个报销人，无法更换
            reimPerson.setCompoundDrawables(null, null, null, null);
        } else reimPerson.setOnClickListener(this); // 设置弹窗监听
    }

    /** 弹出报销人选择菜单 */
    public void showReimPersonMenu() {
        // The menu is loaded with the current person list each time, so later changes to actTypes
        // show on the next open.
        this.menu.setActTypes(this.actTypes);
        this.menu.show();
    }

    /** 设置行程数据 */
    public void setTripBean(SubsidyTripBean bean) {
        this.tripBean = bean;
        // Summary mode: refreshFeeViews shows trip totals until a calendar day is picked.
        this.showTripSummary = true;

        categoryTitle.setText(bean.getData().getTripType() != null ? tripBean.getData().getTripType().getTripTypeStr() : "");
        // Baseline taken before any edits; hasChanges compares the current trip data against it.
        this.originalSnapshot = JsonUtils.toJson3(this.tripBean.getData());

        // 显示行程汇总金额，手动标记全部隐藏
        bindFeeAmounts(
                tripBean.getData().getPublicTotalFee(), tripBean.getData().getFoodTotalFee(), tripBean.getData().getEconomizeTotalFee(), 0.0f,
                0.0f, 0.0f, tripBean.getData().getCityTrafficFeeTotal(), 0.0f, tripBean.getData().getOtherPublicFeeTotal(), 0.0f);

        // Runs in summary mode, which reads tripCities, so the trip data must carry a city list.
        refreshFeeViews();

        // When the auto-result flag is off, the calendar is cleared and rebuilt from whatever day
        // list exists; an empty list leaves it empty.
        if (!bean.getData().isAutoFeeResultFlag()) {
            calendarDays.clear();
            loadDaysFromTrip();
            calendar.setEventDatas(calendarDays);
            return;
        }

        // When the flag is on but there are no days, the calendar is emptied and the method stops.
        if (bean.getData().getAutoFeeResultDtos() == null || bean.getData().getAutoFeeResultDtos().isEmpty()) {
            calendarDays.clear();
            calendar.setEventDatas(calendarDays);
            return;
        }

        // loadDaysFromTrip clears calendarDays itself before rebuilding, so no clear is needed on
        // this path.
        loadDaysFromTrip();
    }

    /**
     * 设置费用项是否可编辑
     */
    @SuppressLint("NonConstantResourceId")
    public void setAmountEditable(boolean editable) {
        // The fee-row listeners and the amount dialog are created only when editable is true;
        // calling it with false later does not detach them.
        this.amountEditable = editable;
        if (editable) {
            bindFeeClickListeners();
            amountDialog = new AmountCNYDialog(context);
            amountDialog.setListener(value -> applyEditedAmount(value));
        }
    }

    // ==================== 费用显示 / 绑定 ====================

    /**
     * 显示各项费用金额，手动标记为 1 时显示对应的手动标识
     */
    private void bindFeeAmounts(double publicFee, double foodFee, double economizeFee,
                                double publicManualFlag, double foodManualFlag, double economizeManualFlag,
                                double cityTrafficFee, double cityTrafficManualFlag, double otherPublicFee,
                                double otherPublicManualFlag) {
        // A manual marker shows only when its flag equals exactly 1; setTripBean passes 0.0 for
        // every flag, so all markers are hidden in summary mode.
        publicFeeAmount.setText(NumberUtils.toFixedString(publicFee));
        publicManual.setVisibility(publicManualFlag == 1 ? View.VISIBLE : View.GONE);
        foodFeeAmount.setText(NumberUtils.toFixedString(foodFee));
        foodManual.setVisibility(foodManualFlag == 1 ? View.VISIBLE : View.GONE);
        economizeAmount.setText(NumberUtils.toFixedString(economizeFee));
        economizeManual.setVisibility(economizeManualFlag == 1 ? View.VISIBLE : View.GONE);
        cityTrafficFeeAmount.setText(NumberUtils.toFixedString(cityTrafficFee));
        cityTrafficManual.setVisibility(cityTrafficManualFlag == 1 ? View.VISIBLE : View.GONE);
        otherPublicFeeAmount.setText(NumberUtils.toFixedString(otherPublicFee));
        otherPublicManual.setVisibility(otherPublicManualFlag == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes taps on the five fee amounts to onClick, which opens the amount dialog.
     */
    private void bindFeeClickListeners() {
        foodFeeAmount.setOnClickListener(this);
        publicFeeAmount.setOnClickListener(this);
        economizeAmount.setOnClickListener(this);
        cityTrafficFeeAmount.setOnClickListener(this);
        otherPublicFeeAmount.setOnClickListener(this);
    }

    /**
     * Recomputes the edited day's total from its five fee getters, updates the matching calendar
     * entry and rebuilds the overall sum from every entry.
     */
    private void refreshTotal(AutoFeeResultDtosBean day) {
        double newTotal = NumberUtils.sumFive(day.getFoodFee(), day.getPublicFee(),
                day.getEconomizeFee(), day.getOtherPublicFee(), day.getCityTrafficFee());
        double totalAmount = 0;
        boolean found = false;
        for (MNCalendarEventModel day1 : calendarDays) {
            // Matching uses exact timestamp equality rather than the same-day test used by
            // selectDay.
            if (day1.getDateTime() == day.getDateCurrentTime()) {
                day1.setAmountText("¥" + NumberUtils.toFixedString(newTotal));
                day1.setAmount(newTotal);
                found = true;
            }
            // The running sum includes the updated entry with its new amount, because setAmount
            // runs before the addition. Example: entries 100 (edited day) and 50, new total 80,
            // gives 80 + 50 = 130.
            totalAmount = NumberUtils.sumTwo(totalAmount, day1.getAmount());
        }
        // When no entry has that timestamp, a new one is appended and its total is added to the
        // sum.
        if (!found) {
            MNCalendarEventModel item = new MNCalendarEventModel(day.getDateCurrentTime(), "¥"
                    + NumberUtils.toFixedString(newTotal));
            item.setAmount(newTotal);
            totalAmount = NumberUtils.sumTwo(totalAmount, newTotal);
            calendarDays.add(item);
        }
        sumAmount.setText(Html.fromHtml(context.getString(R.string.subsidy_compute_amount, NumberUtils.toFixedString(totalAmount))));
        calendar.setEventDatas(calendarDays);
    }

    // ==================== 内部逻辑 ====================

    private void applyEditedAmount(double newValue) {
        // Rounds the dialog value to two decimals and parses it back, so the stored value matches
        // the displayed text; for example 7.456 becomes "7.46" and then 7.46.
        String amountValue = new DecimalFormat("##0.00").format(newValue);
        String type = "";
        double oldValue = 0.0;
        newValue = Double.parseDouble(amountValue);

        // currentView is the fee row tapped to open the dialog; its id picks the field name and
        // the day's current real value for that field.
        switch (currentView.getId()) {
            case R.id.publicFeeAmount:
                type = "publicFee";
                oldValue = editingDay.getRealPublicFee();
                break;
            case R.id.foodFeeAmount:
                type = "foodFee";
                oldValue = editingDay.getRealFoodFee();
                break;
            case R.id.economizeAmount:
                type = "economizeFee";
                oldValue = editingDay.getRealEconomizeFee();
                break;
            case R.id.cityTrafficFeeAmount:
                type = "cityTrafficFee";
                oldValue = editingDay.getRealCityTrafficFee();
                break;
            case R.id.otherPublicFeeAmount:
                type = "otherPublicFee";
                oldValue = editingDay.getRealOtherPublicFee();
                break;
        }

        // When FeeInfo's limit check on the new value returns true, the old value is checked with
        // false as the last argument. If that check returns false, the edit is dropped with
        // nothing written; otherwise the value is replaced by 0.00.
        if (FeeInfo.getInstance().checkSubsidyLimit(newValue, type, 1, true)) {
            if (!FeeInfo.getInstance().checkSubsidyLimit(oldValue, type, 1, false)) return;
            newValue = 0.00;
            amountValue = "0.00";
        }

        // Only the temp field and the row text change; the real fields stay as they were, which is
        // how hasTempFees detects edits.
        switch (type) {
            case "publicFee":
                editingDay.setTempPublicFee(newValue);
                publicFeeAmount.setText(amountValue);
                break;
            case "foodFee":
                editingDay.setTempFoodFee(newValue);
                foodFeeAmount.setText(amountValue);
                break;
            case "economizeFee":
                editingDay.setTempEconomizeFee(newValue);
                economizeAmount.setText(amountValue);
                break;
            case "cityTrafficFee":
                editingDay.setTempCityTrafficFee(newValue);
                cityTrafficFeeAmount.setText(amountValue);
                break;
            case "otherPublicFee":
                editingDay.setTempOtherPublicFee(newValue);
                otherPublicFeeAmount.setText(amountValue);
                break;
        }
        // Pushes the change into the day's calendar cell and the overall sum.
        refreshTotal(editingDay);
    }

    /** 刷新费用视图（显示/隐藏、点击监听、文字） */
    private void refreshFeeViews() {
        // Summary mode: the three day pickers lose their arrows and become unclickable, and every
        // value comes from the trip totals.
        if (showTripSummary) {
            cityName.setCompoundDrawables(null, null, null, null);
            cityName.setClickable(false);
            followCarAmount.setClickable(false);
            subsidyFoodLodging.setClickable(false);
            followCarAmount.setCompoundDrawables(null, null, null, null);
            subsidyFoodLodging.setCompoundDrawables(null, null, null, null);

            StringBuilder builder = new StringBuilder();
            // Cities whose type is 2 are skipped, and a comma goes only between included names.
            // Example: types 1, 2, 1 with names A, B, C give "A,C".
            for (int i = 0; i < tripBean.getData().getTripCities().size(); i++) {
                SubsidyTripBean.DataBean.TripCitiesBean bean = tripBean.getData().getTripCities().get(i);
                if (builder.length() > 0 && bean.getCityType() != 2) builder.append(",");
                if (bean.getCityType() != 2) builder.append(bean.getCityName());
            }
            cityName.setText(builder.toString());
            // In summary mode the follow-car and meal fields show day counts rather than yes or
            // no.
            followCarAmount.setText(String.valueOf(tripBean.getData().getFollowCarTotal()));
            subsidyFoodLodging.setText(String.valueOf(tripBean.getData().getFoodFlagTotal()));

            foodFeeAmount.setText(NumberUtils.toFixedString(tripBean.getData().getFoodTotalFee()));
            publicFeeAmount.setText(NumberUtils.toFixedString(tripBean.getData().getPublicTotalFee()));
            economizeAmount.setText(NumberUtils.toFixedString(tripBean.getData().getEconomizeTotalFee()));
            cityTrafficFeeAmount.setText(NumberUtils.toFixedString(tripBean.getData().getCityTrafficFeeTotal()));
            otherPublicFeeAmount.setText(NumberUtils.toFixedString(tripBean.getData().getOtherPublicFeeTotal()));
            // The overall sum is formatted with DecimalUtils.formatMoney, unlike the rows, which
            // use NumberUtils.toFixedString.
            sumAmount.setText(Html.fromHtml(context.getString(R.string.subsidy_compute_amount, DecimalUtils.formatMoney(String.valueOf(tripBean.getData().getTotalFee())))));
            // Manual markers describe single days, so they are all hidden for trip totals.
            foodManual.setVisibility(View.GONE);
            publicManual.setVisibility(View.GONE);
            economizeManual.setVisibility(View.GONE);
            cityTrafficManual.setVisibility(View.GONE);
            otherPublicManual.setVisibility(View.GONE);

        } else {
            // In day mode with no day picked, the rows keep whatever they showed before.
            if (selectedDay == null) return;
            // Bounds are set because setCompoundDrawables draws nothing for a drawable without
            // bounds.
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(),
                    com.jalbevia.trip.R.drawable.sgcc_icon_right_arrows_grey, null);
            if (drawable != null)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            // Pickers are re-enabled only when sourceMode is not 1 and amounts are not editable;
            // otherwise they keep the unclickable state left by summary mode.
            if (sourceMode != 1 && !amountEditable) {
                cityName.setCompoundDrawables(null, null, drawable, null);
                cityName.setClickable(true);
                followCarAmount.setCompoundDrawables(null, null, drawable, null);
                followCarAmount.setClickable(true);
                subsidyFoodLodging.setCompoundDrawables(null, null, drawable, null);
                subsidyFoodLodging.setClickable(true);
            }

            cityName.setText(selectedDay.getPlaceName());
            // With sourceMode 1, an empty place name is shown as a single space instead.
            if (TextUtils.isEmpty(selectedDay.getPlaceName()) && sourceMode == 1) {
                cityName.setText(" ");
            }

            foodFeeAmount.setText(NumberUtils.toFixedString(selectedDay.getFoodFee()));
            publicFeeAmount.setText(NumberUtils.toFixedString(selectedDay.getPublicFee()));
            economizeAmount.setText(NumberUtils.toFixedString(selectedDay.getEconomizeFee()));
            cityTrafficFeeAmount.setText(NumberUtils.toFixedString(selectedDay.getCityTrafficFee()));
            otherPublicFeeAmount.setText(NumberUtils.toFixedString(selectedDay.getOtherPublicFee()));

            // Follow-car value 2 shows the own-car label, 1 shows yes, and any other value shows
            // no.
            String followCarText = 2 == selectedDay.getUnifyfollowCar() ? "自带车" : (1 == selectedDay.getUnifyfollowCar() ? "是" : "否");
            followCarAmount.setText(followCarText);
            subsidyFoodLodging.setText(selectedDay.isFoodFlag() ? "是" : "否");
        }
    }

    /**
     * True while the rows show trip totals; selectDay sets it to false, and setTripBean, the two
     * apply methods and reset set it back to true.
     */
    private boolean showTripSummary = true;

    /** 选中日历某天 */
    public void selectDay(Date date) {
        // With no trip or no day list, it returns before leaving summary mode, so the rows keep
        // their trip totals.
        if (tripBean == null || tripBean.getData().getAutoFeeResultDtos() == null) return;
        for (AutoFeeResultDtosBean bean : tripBean.getData().getAutoFeeResultDtos()) {
            // Compares by calendar day, so any time within the day matches; the first match wins.
            // When nothing matches, the previous selection stays and refreshFeeViews shows it.
            if (DateUtils.isSameDay(date, new Date(bean.getDateCurrentTime()))) {
                selectedDay = bean;
                editingDay = bean;
                bindFeeAmounts(
                        bean.getPublicFee(), bean.getFoodFee(), bean.getEconomizeFee(),
                        bean.getPublicIsManual(), bean.getFoodIsManual(), bean.getEconomizeIsManual(),
                        bean.getCityTrafficFee(), bean.getCityTrafficIsManual(),
                        bean.getOtherPublicFee(), bean.getOtherPublicIsManual());
                break;
            }
        }
        if (this.showTripSummary) {
            this.showTripSummary = false;
        }
        refreshFeeViews();
    }

    // ==================== 日历与数据操作 ====================

    /** 判断指定日期是否已存在于列表中 */
    public boolean containsDate(ArrayList<Long> list, long dateStamp) {
        // Linear scan with Long unboxed to long, so values are compared by number rather than by
        // reference.
        for (Long item : list) {
            if (item == dateStamp) return true;
        }
        return false;
    }

    public SubsidyTripBean.DataBean getTripData() {
        return tripBean != null ? tripBean.getData() : null;
    }

    /** 获取可编辑的日期列表（canEagreeCarEdit == 1） */
    public ArrayList<Date> getEditableDates() {
        // Only days whose canEagreeCarEdit equals 1 are returned; onClick blocks the follow-car
        // picker for those same days.
        ArrayList<Date> result = new ArrayList<>();
        if (tripBean == null || tripBean.getData().getAutoFeeResultDtos() == null) return result;
        for (AutoFeeResultDtosBean bean : tripBean.getData().getAutoFeeResultDtos()) {
            if (1 != bean.getCanEagreeCarEdit()) continue;
            result.add(new Date(bean.getDateCurrentTime()));
        }
        return result;
    }

    /**
     * 获取指定状态下的带车日期列表
     * @param stateNum 为 0 时取带车状态为 1（是）的日期，否则取带车状态等于 stateNum 的日期
     */
    public ArrayList<Long> getFollowCarDates(int stateNum) {
        // Timestamps are added once each through containsDate, even if the day list repeats a
        // timestamp.
        ArrayList<Long> result = new ArrayList<>();
        if (tripBean == null || tripBean.getData().getAutoFeeResultDtos() == null) return result;
        for (AutoFeeResultDtosBean bean : tripBean.getData().getAutoFeeResultDtos()) {
            // A stateNum of 0 selects follow-car value 1. Example: days with values 1, 2, 0 give
            // the first day for 0 or 1, and the second day for 2.
            if (stateNum == 0) {
                if (1 != bean.getUnifyfollowCar()) continue;
                if (!containsDate(result, bean.getDateCurrentTime())) {
                    result.add(bean.getDateCurrentTime());
                }
            } else {
                if (stateNum != bean.getUnifyfollowCar()) continue;
                if (!containsDate(result, bean.getDateCurrentTime())) {
                    result.add(bean.getDateCurrentTime());
                }
            }
        }
        return result;
    }

    /** 获取带餐日期列表 */
    public ArrayList<Long> getFoodFlagDates() {
        ArrayList<Long> result = new ArrayList<>();
        if (tripBean == null || tripBean.getData().getAutoFeeResultDtos() == null) return result;
        for (AutoFeeResultDtosBean bean : tripBean.getData().getAutoFeeResultDtos()) {
            // Days whose meal flag is set are collected once each, in list order.
            if (bean.isFoodFlag() && !containsDate(result, bean.getDateCurrentTime())) {
                result.add(bean.getDateCurrentTime());
            }
        }
        return result;
    }

    /** 应用带车设置至日历天数，并刷新费用视图 */
    public void applyFollowCarToDays(List<Long> dates, int stateNum) {
        if (tripBean == null) return;
        // The trip's follow-car count becomes the size of the given list, or 0 for null, whether
        // or not every date matches a trip day.
        tripBean.getData().setFollowCarTotal(dates != null ? dates.size() : 0);

        for (AutoFeeResultDtosBean bean : tripBean.getData().getAutoFeeResultDtos()) {
            if (dates != null) {
                // count tracks the given dates that do not fall on this day. When it equals the
                // list size, no date matched and the day is reset to 0. An empty list therefore
                // resets every day.
                int count = 0;
                for (Long date : dates) {
                    if (DateUtils.isSameDay(new Date(date), new Date(bean.getDateCurrentTime()))) {
                        // A stateNum of 0 stores 1; any other stateNum is stored as it is.
                        if (stateNum == 0) {
                            bean.setUnifyfollowCar(1);
                        } else bean.setUnifyfollowCar(stateNum);
                    } else {
                        count++;
                    }
                }
                if (count == dates.size()) bean.setUnifyfollowCar(0);
            } else bean.setUnifyfollowCar(0);
        }
        // In summary mode this redisplays the new follow-car count; in day mode it shows the
        // selected day's new value.
        refreshFeeViews();
    }

    /** 应用带餐设置至日历天数 */
    public void applyFoodFlagToDays(List<Long> dates) {
        if (tripBean == null) return;
        // The meal count becomes the list size, or 0 for null, and each day is flagged or cleared
        // by the same match-count rule used for follow-car.
        tripBean.getData().setFoodFlagTotal(dates != null ? dates.size() : 0);

        for (AutoFeeResultDtosBean bean : tripBean.getData().getAutoFeeResultDtos()) {
            if (dates != null) {
                int count = 0;
                for (Long date : dates) {
                    if (DateUtils.isSameDay(new Date(date), new Date(bean.getDateCurrentTime()))) {
                        bean.setFoodFlag(true);
                    } else {
                        count++;
                    }
                }
                // No date matched this day, so its meal flag is cleared.
                if (count == dates.size()) bean.setFoodFlag(false);
            } else bean.setFoodFlag(false);
        }
        refreshFeeViews();
    }

    /** 按行程数据重建日历每日金额 */
    public void loadDaysFromTrip() {
        // Needs a non-null tripBean. An empty or null day list returns without clearing
        // calendarDays, so callers that need an empty calendar clear it first.
        List<AutoFeeResultDtosBean> dayList = tripBean.getData().getAutoFeeResultDtos();
        if (dayList == null || dayList.isEmpty()) return;

        calendarDays.clear();
        for (AutoFeeResultDtosBean day : dayList) {
            // Each day's cell shows the sum of its five fees. Example: food 30, public 20,
            // economize 0, other 5, city traffic 10 give 65, shown after the ¥ sign.
            double total = NumberUtils.sumFive(day.getFoodFee(), day.getPublicFee(),
                    day.getEconomizeFee(), day.getOtherPublicFee(), day.getCityTrafficFee());
            MNCalendarEventModel item = new MNCalendarEventModel(day.getDateCurrentTime(), "¥" + NumberUtils.toFixedString(total));
            // The cell is marked manual when any of the five per-fee manual flags equals 1.
            boolean isManual = day.getFoodIsManual() == 1 || day.getPublicIsManual() == 1
                    || day.getEconomizeIsManual() == 1 || day.getCityTrafficIsManual() == 1
                    || day.getOtherPublicIsManual() == 1;
            item.setManual(isManual);
            item.setAmount(total);
            calendarDays.add(item);
        }
        calendar.setEventDatas(calendarDays);
    }

    /** 处理弹窗选择回调（适配 ItemBinder 接口） */
    @Override
    public void bindView(View view, int position) {
        // The menu is dismissed first, then currentView, the view that opened it, decides which
        // field the position updates.
        menu.dismiss();
        switch (currentView.getId()) {
            case R.id.city_name:
                // The position indexes tripCities directly, so the menu must list every city in
                // tripCities order, as built by getCityNames in onClick.
                SubsidyTripBean.DataBean.TripCitiesBean bean = tripBean.getData().getTripCities().get(position);
                cityName.setText(bean.getCityName());
                selectedDay.setPlaceCode(bean.getCityCode());
                selectedDay.setPlaceName(bean.getCityName());
                break;
            case R.id.follow_car_amount:
                followCarAmount.setText(options.get(position));
                // The label text is compared, not the position, so the array resources must
                // contain exactly these labels; any other label changes only the displayed text.
                switch (options.get(position)) {
                    case "是":
                        selectedDay.setUnifyfollowCar(1);
                        break;
                    case "否":
                        selectedDay.setUnifyfollowCar(0);
                        break;
                    case "自带车":
                        selectedDay.setUnifyfollowCar(2);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.reim_person:
                // The listener is called directly, so setActTypeChangeListener must have been
                // called before the person menu is used.
                selectedActType = actTypes.get(position);
                reimPerson.setText(selectedActType.getUserName());
                this.actTypeChangeListener.onApproverSelected(selectedActType);
                break;
            case R.id.subsidy_food_lodging:
                // The meal picker maps by position: 0 sets the flag, 1 clears it, and the labels
                // themselves are not read.
                switch (position) {
                    case 0:
                        subsidyFoodLodging.setText("是");
                        selectedDay.setFoodFlag(true);
                        break;
                    case 1:
                        subsidyFoodLodging.setText("否");
                        selectedDay.setFoodFlag(false);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Stored first so that bindView and applyEditedAmount later know which view started the
        // menu or dialog.
        currentView = v;
        if (v.getId() == R.id.city_name) {
            // Without a trip there is no city list, so the tap is only tracked for analytics.
            if (tripBean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<String> cities = BeanListExtensionsKt.getCityNames(tripBean.getData().getTripCities());
            menu.addStrings(cities);
            menu.show();
        } else if (v.getId() == R.id.subsidy_food_lodging && selectedDay != null) {
            options = Arrays.asList(context.getResources().getStringArray(com.jalbevia.trip.R.array.yes_no_List));
            menu.addStrings(options);
            menu.show();
        } else if (v.getId() == R.id.follow_car_amount && selectedDay != null) {
            // Days flagged canEagreeCarEdit show a hint toast and no menu, and the method returns
            // after tracking the tap itself.
            if (selectedDay.getCanEagreeCarEdit() == 1) {
                ToastUtils2.show(context.getString(R.string.e_car_hint));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                // applyType 2 loads the zi_no_List array and other values load yes_no_List;
                // bindView maps the chosen label to the stored value.
                if (applyType == 2) {
                    options = Arrays.asList(context.getResources().getStringArray(com.jalbevia.trip.R.array.zi_no_List));
                } else {
                    options = Arrays.asList(context.getResources().getStringArray(com.jalbevia.trip.R.array.yes_no_List));
                }
                menu.addStrings(options);
            }
            menu.show();
        } else if (v.getId() == R.id.reim_person) {
            // An external listener, when set, takes over entirely and the built-in menu is not
            // shown.
            if (reimPersonClickListener != null) {
                reimPersonClickListener.onClick(v);
            } else {
                showReimPersonMenu();
            }
        } else if (v.getId() == R.id.subsidyDetail) {
            // Toggles the detail section; the arrow points up while it is open and down while it
            // is closed.
            int id = R.drawable.sgcc_icon_up_grey;
            if (detailLayout.getVisibility() == View.VISIBLE) {
                detailLayout.setVisibility(View.GONE);
                id = R.drawable.sgcc_icon_down_grey;
            } else {
                detailLayout.setVisibility(View.VISIBLE);
                // Posted so that the scroll runs after the newly visible section has been laid
                // out; scrolling at once would use the old content height.
                new Handler().post(() -> scrollToBottom());
            }
            Drawable drawable = ContextCompat.getDrawable(context, id);
            if (drawable != null)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            subsidyDetail.setCompoundDrawables(null, null, drawable, null);

        } else if (v.getId() == R.id.publicFeeAmount
                || v.getId() == R.id.foodFeeAmount
                || v.getId() == R.id.economizeAmount
                || v.getId() == R.id.cityTrafficFeeAmount
                || v.getId() == R.id.otherPublicFeeAmount) {
            // amountDialog exists only after setAmountEditable(true), which is also the only place
            // these fee-row listeners are attached.
            amountDialog.show();
        }
        // Every path that does not return early is tracked here; the early returns call the
        // tracker themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 滚动到 ScrollView 底部 */
    private void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /** 应用计算补贴结果 */
    public void applyComputeResult(SubsidyComputeAllBean response) {
        // Returns to summary mode first; when the response has no per-person results, the trip
        // data is left unchanged.
        this.showTripSummary = true;
        List<SubsidyComputeAllBean.DataBean.AutoTotalFeeResultDtosBean> results = response.getData().getAutoTotalFeeResultDtos();
        if (results == null) return;
        FeeInfo feeInfo = FeeInfo.getInstance();
        // The day list and the trip-wide follow-car and meal flags are replaced from the response
        // before the per-person loop runs.
        tripBean.getData().setAutoFeeResultDtos(response.getData().getAutoFeeResultDtos());
        tripBean.getData().setAutoFeeResultFlag(response.getData().isAutoFeeResultFlag());
        tripBean.getData().setFoodFlagAll(response.getData().isFoodFlagAll());
        tripBean.getData().setFollowCarAllInt(response.getData().getFollowCarAllInt());
        for (SubsidyComputeAllBean.DataBean.AutoTotalFeeResultDtosBean result : results) {
            for (ActType actType : actTypes) {
                // Results are matched to people by comparing the person's numeric id as a string
                // with the result's reimUserId.
                if (!Long.toString(actType.getUserId()).equals(result.getReimUserId())) continue;
                // Only the result for the trip's own reimUserId overwrites the trip totals; every
                // matched person gets their own totals, with all five manual markers reset to 0.
                if (tripBean.getData().getReimUserId().equals(result.getReimUserId())) {
                    tripBean.getData().setFollowCarTotal(result.getFollowCarTotal());
                    tripBean.getData().setTotalFee(result.getTotalFee());
                    tripBean.getData().setFoodTotalFee(result.getFoodTotalFee());
                    tripBean.getData().setPublicTotalFee(result.getPublicTotalFee());
                    tripBean.getData().setEconomizeTotalFee(result.getEconomizeTotalFee());
                    tripBean.getData().setCityTrafficFeeTotal(result.getCityTrafficFeeTotal());
                    tripBean.getData().setOtherPublicFeeTotal(result.getOtherPublicFeeTotal());
                }
                actType.setCalendarRealStartTime(result.getCalendarRealStartTime());
                actType.setCalendarRealEndTime(result.getCalendarRealEndTime());
                actType.setFoodAmount(result.getFoodTotalFee());
                actType.setPublicAmount(result.getPublicTotalFee());
                actType.setEconomizeFee(result.getEconomizeTotalFee());
                actType.setCityTrafficFee(result.getCityTrafficFeeTotal());
                actType.setOtherPublicFee(result.getOtherPublicFeeTotal());
                actType.setFoodOutManual(0);
                actType.setPublicOutManual(0);
                actType.setEconomizeOutManual(0);
                actType.setCityTrafficOutManual(0);
                actType.setOtherPublicOutManual(0);
                actType.setScheduleRelationId(result.getScheduleRelationId());
                actType.setManualFeeFlag(feeInfo.isAmountFixed());
                // Each matched person is passed the whole response day list.
                feeInfo.setCarSubsidy(response.getData().getAutoFeeResultDtos(), actType);
            }
        }

        // The calendar is emptied before rebuilding, so an empty new day list leaves no stale
        // cells.
        calendarDays.clear();
        calendar.setEventDatas(calendarDays);
        loadDaysFromTrip();
        refreshFeeViews();
        // Rebaselined, so hasChanges reports false right after a server result.
        this.originalSnapshot = JsonUtils.toJson3(this.tripBean.getData());
    }

    /** 应用行程更新结果（包含日历数据） */
    public void applyTripUpdate(SubsidyTripBean response) {
        // Copies the response totals into the held trip data rather than replacing it;
        // selectedActType must be set because it receives the same totals.
        this.showTripSummary = true;
        SubsidyTripBean.DataBean tripData = response.getData();

        tripBean.getData().setAutoFeeResultDtos(tripData.getAutoFeeResultDtos());
        tripBean.getData().setFollowCarTotal(tripData.getFollowCarTotal());
        tripBean.getData().setTotalFee(tripData.getTotalFee());
        tripBean.getData().setFoodTotalFee(tripData.getFoodTotalFee());
        tripBean.getData().setEconomizeTotalFee(tripData.getEconomizeTotalFee());
        tripBean.getData().setPublicTotalFee(tripData.getPublicTotalFee());
        tripBean.getData().setCityTrafficFeeTotal(tripData.getCityTrafficFeeTotal());
        tripBean.getData().setOtherPublicFeeTotal(tripData.getOtherPublicFeeTotal());
        tripBean.getData().setScheduleRelationId(tripData.getScheduleRelationId());
        tripBean.getData().setFoodFlagTotal(tripData.getFoodFlagTotal());
        tripBean.getData().setFoodFlagAll(tripData.isFoodFlagAll());
        tripBean.getData().setFollowCarAllInt(tripData.getFollowCarAllInt());
        tripBean.getData().setFollowCarTotal(tripData.getFollowCarTotal());

        selectedActType.setCalendarRealStartTime(tripData.getCalendarRealStartTime());
        selectedActType.setCalendarRealEndTime(tripData.getCalendarRealEndTime());
        selectedActType.setFoodAmount(tripData.getFoodTotalFee());
        selectedActType.setPublicAmount(tripData.getPublicTotalFee());
        selectedActType.setEconomizeFee(tripData.getEconomizeTotalFee());
        selectedActType.setCityTrafficFee(tripData.getCityTrafficFeeTotal());
        selectedActType.setOtherPublicFee(tripData.getOtherPublicFeeTotal());
        selectedActType.setFoodOutManual(0);
        selectedActType.setPublicOutManual(0);
        selectedActType.setEconomizeOutManual(0);
        selectedActType.setCityTrafficOutManual(0);
        selectedActType.setOtherPublicOutManual(0);
        selectedActType.setScheduleRelationId(tripData.getScheduleRelationId());
        selectedActType.setManualFeeFlag(FeeInfo.getInstance().isAmountFixed());
        FeeInfo.getInstance().setCarSubsidy(tripData.getAutoFeeResultDtos(), selectedActType);

        // Rows are refreshed in summary mode, then the calendar cells are rebuilt from the new day
        // list.
        refreshFeeViews();
        loadDaysFromTrip();
        this.originalSnapshot = JsonUtils.toJson3(this.tripBean.getData());
    }

    // ==================== 内部初始化 ====================

    private void bindViews(View scrollView) {
        // Each view is found by id under the scroll view; the layout must contain every one of
        // these ids.
        reimPerson = scrollView.findViewById(R.id.reim_person);
        sumAmount = scrollView.findViewById(R.id.sum_amount);
        calendar = scrollView.findViewById(R.id.calendar);
        publicFeeLayout = scrollView.findViewById(R.id.publicFeeLayout);
        publicFeeTitle = scrollView.findViewById(R.id.publicFeeTitle);
        publicFeeAmount = scrollView.findViewById(R.id.publicFeeAmount);
        publicManual = scrollView.findViewById(R.id.publicManual);
        foodFeeLayout = scrollView.findViewById(R.id.foodFeeLayout);
        foodFeeTitle = scrollView.findViewById(R.id.foodFeeTitle);
        foodFeeAmount = scrollView.findViewById(R.id.foodFeeAmount);
        foodManual = scrollView.findViewById(R.id.foodManual);
        economizeLayout = scrollView.findViewById(R.id.economizeLayout);
        economizeFeeTitle = scrollView.findViewById(R.id.economizeFeeTitle);
        economizeAmount = scrollView.findViewById(R.id.economizeAmount);
        economizeManual = scrollView.findViewById(R.id.economizeManual);
        cityTrafficFeeLayout = scrollView.findViewById(R.id.cityTrafficFeeLayout);
        cityTrafficFeeTitle = scrollView.findViewById(R.id.cityTrafficFeeTitle);
        cityTrafficFeeAmount = scrollView.findViewById(R.id.cityTrafficFeeAmount);
        cityTrafficManual = scrollView.findViewById(R.id.cityTrafficManual);
        otherPublicFeeLayout = scrollView.findViewById(R.id.otherPublicFeeLayout);
        otherPublicFeeTitle = scrollView.findViewById(R.id.otherPublicFeeTitle);
        otherPublicFeeAmount = scrollView.findViewById(R.id.otherPublicFeeAmount);
        otherPublicManual = scrollView.findViewById(R.id.otherPublicManual);
        subsidyDetail = scrollView.findViewById(R.id.subsidyDetail);
        detailLayout = scrollView.findViewById(R.id.detail_layout);
        cityName = scrollView.findViewById(R.id.city_name);
        categoryTitle = scrollView.findViewById(R.id.category_title);
        subsidyFoodLodging = scrollView.findViewById(R.id.subsidy_food_lodging);
        followCarAmount = scrollView.findViewById(R.id.follow_car_amount);

        // Only these four views and the calendar are wired here; the fee rows are wired by
        // setAmountEditable and the person view by init.
        this.subsidyDetail.setOnClickListener(this);
        this.cityName.setOnClickListener(this);
        this.followCarAmount.setOnClickListener(this);
        this.subsidyFoodLodging.setOnClickListener(this);
        this.calendar.setOnCalendarItemClickListener(this);
        this.sumAmount.setText(Html.fromHtml(this.context.getString(R.string.subsidy_compute_amount, "0.00")));
    }

    /**
     * Returns to an empty summary state. The person list, selected person and editingDay are kept;
     * the snapshot is also kept, but hasChanges returns false while tripBean is null.
     */
    public void reset() {
        this.showTripSummary = true;
        this.selectedDay = null;
        this.tripBean = null;
        this.calendar.setSelectedCalendar(null);
        this.calendarDays.clear();
        this.calendar.setEventDatas(this.calendarDays);
        this.sumAmount.setText(Html.fromHtml(this.context.getString(R.string.subsidy_compute_amount, "0.00")));
        this.cityName.setText("");
        this.foodFeeAmount.setText(this.context.getString(R.string.str_zero_point_zero));
        this.publicFeeAmount.setText(this.context.getString(R.string.str_zero_point_zero));
        this.economizeAmount.setText(this.context.getString(R.string.str_zero_point_zero));
        this.cityTrafficFeeAmount.setText(this.context.getString(R.string.str_zero_point_zero));
        this.otherPublicFeeAmount.setText(this.context.getString(R.string.str_zero_point_zero));
        this.foodManual.setVisibility(View.GONE);
        this.publicManual.setVisibility(View.GONE);
        this.economizeManual.setVisibility(View.GONE);
        this.cityTrafficManual.setVisibility(View.GONE);
        this.otherPublicManual.setVisibility(View.GONE);
        this.categoryTitle.setText("");
        // Cleared to "0", matching the count format used in summary mode.
        this.subsidyFoodLodging.setText("0");
        this.followCarAmount.setText("0");
    }

    /**
     * Appends one ActType per relation with its name, id and schedule relation id; with null
     * relations nothing is added.
     */
    private void buildActTypes() {
        if (this.relations != null) {
            for (SubsidyRelationBean bean : this.relations) {
                ActType actType = new ActType();
                actType.setUserName(bean.getReimUserName());
                actType.setUserId(bean.getReimUserId());
                actType.setScheduleRelationId(bean.getScheduleRelationId());
                this.actTypes.add(actType);
            }
        }
    }


    // ==================== 公开 Getters / Setters ====================

    public void setRelations(List<SubsidyRelationBean> relations) {
        // Used by init only when sourceMode is 1, so it must be called before init.
        this.relations = relations;
    }

    public void setActTypeChangeListener(ApproverCallback listener) {
        this.actTypeChangeListener = listener;
    }

    public void setReimPersonClickListener(View.OnClickListener listener) {
        this.reimPersonClickListener = listener;
    }

    public List<ActType> getActTypes() {
        return actTypes;
    }

    public void setMode(int mode) {
        // Mode 2 disables the person view and removes its arrow; other modes leave the view
        // unchanged.
        this.mode = mode;
        if (mode == 2) {
            reimPerson.setEnabled(false);
            reimPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public ActType getSelectedActType() {
        return selectedActType;
    }

    public void selectActTypeByUserId(int userId) {
        // The first person with a matching id is selected; with no match the previous selection
        // stays and its name is shown again.
        for (ActType actType : actTypes) {
            if (actType.getUserId() == userId) {
                this.selectedActType = actType;
                break;
            }
        }
        reimPerson.setText(this.selectedActType.getUserName());
    }

    public void selectActType(ActType type) {
        // Sets the selection and the displayed name without notifying actTypeChangeListener.
        selectedActType = type;
        reimPerson.setText(selectedActType.getUserName());
    }

    @Override
    public void onClick(Date date) {
        // A calendar tap goes straight to selectDay, which leaves summary mode.
        selectDay(date);
    }

    public SubsidyTripBean getTripBean() {
        return tripBean;
    }

    public boolean isCityTrafficVisible() {
        // Each visibility getter reports whether applyFieldVisibility turned that fee row on.
        return cityTrafficVisible;
    }

    public boolean isEconomizeVisible() {
        return economizeVisible;
    }

    public boolean isFoodFeeVisible() {
        return foodFeeVisible;
    }

    public boolean isOtherPublicFeeVisible() {
        return otherPublicFeeVisible;
    }

    public boolean isPublicFeeVisible() {
        return publicFeeVisible;
    }

    /** 检查数据是否有变化 */
    public boolean hasChanges() {
        // Compares fresh JSON of the trip data with the last snapshot; with no trip or no snapshot
        // there is nothing to compare, so it returns false.
        if (tripBean == null || originalSnapshot == null) return false;
        String currentJson = JsonUtils.toJson3(tripBean.getData());
        return !currentJson.equals(originalSnapshot);
    }

    /** 是否包含手动修改的费用（temp值不为-1） */
    public boolean hasTempFees() {
        // A temp value of -1 means unedited; the first day with any of its five temp fees
        // different from -1 returns true. Example: a day with tempFoodFee 20 and the rest -1 gives
        // true.
        if (tripBean == null) return false;
        for (AutoFeeResultDtosBean bean : tripBean.getData().getAutoFeeResultDtos()) {
            if (bean.getTempEconomizeFee() != -1 || bean.getTempFoodFee() != -1
                    || bean.getTempPublicFee() != -1 || bean.getTempCityTrafficFee() != -1
                    || bean.getTempOtherPublicFee() != -1) return true;
        }
        return false;
    }

}
