/*
 * Shows each act type from the shared FeeInfo singleton as a row and lets the user change its
 * temporary amount or date range. Rows report taps to onRangeChanged, which stores the tapped act
 * type in currentActType and then opens either the amount dialog or the calendar popup. Both of
 * these read that field later, so it must be set before either one opens. An entered amount is
 * checked against subsidy limits for the current reimbursement type before it is written to the
 * matching temporary field. A new date range goes through FeeInfo.setTempCalendar, and each
 * accepted change ends with a full list refresh.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import kotlin.Unit;

import app.reimburse.adapter.ActTypeViewHolder;

import java.util.Date;
import java.util.List;

import reimbursement.FeeInfo;

import app.picker.DateType;

import app.callback3.RangeCallback;

import app.util.DateUtils;

/**
 * Lists the act types held by FeeInfo. Each row reports taps through onRangeChanged,
 * which opens either the amount dialog or a date-range picker for the tapped row.
 */
public class EditMoneyAdapter extends RecyclerView.Adapter<ActTypeViewHolder> implements RangeCallback {

    private final Context context;
    private final LayoutInflater inflater;
    private final FeeInfo config;
    private final List<ActType> actTypes;
    private final AmountCNYDialog amountDialog;
    private boolean optionalFlag;
    private boolean readOnly;
    private boolean restricted;
    private int rangeMode;
    private ActType currentActType;
    private String standardText;

    /**
     * The act type list is fetched once here and rows always come from this list object. One
     * amount dialog is reused for every row, and its result goes to applyAmountInput.
     */
    public EditMoneyAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.config = FeeInfo.getInstance();
        this.actTypes = config.getActTypes();
        amountDialog = new AmountCNYDialog(context);
        amountDialog.setListener(this::applyAmountInput);
    }

    /**
     * In read-only mode only an amount tap (from 2) acts, and only when optionalFlag is set; date
     * taps are ignored. In edit mode, sheet type 2 blocks everything when restricted is set, and
     * otherwise still blocks the date picker. Example: with readOnly false, restricted false and
     * sheet type 2, from 1 changes nothing while from 2 opens the dialog. Any other from value
     * only updates currentActType.
     */
    @Override
    public void onRangeChanged(int from, int index) {
        if (readOnly) {
            if (optionalFlag) {
                currentActType = actTypes.get(index);
                switch (from) {
                    case 2:
                        amountDialog.show();
                        break;
                }
            }
        } else {
            if (restricted && config.getSheetType() == 2) {
                return;
            }
            currentActType = actTypes.get(index);
            switch (from) {
                case 2:
                    amountDialog.show();
                    break;
                case 1:
                    if ((FeeInfo.getInstance().getSheetType() == 2)) return;
                    showCalendarPicker();
                    break;
            }
        }
    }

    @Override
    public ActTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.edit_money_layout, parent, false);
        ActTypeViewHolder viewHolder = new ActTypeViewHolder(inflate);
        viewHolder.setListener(this);
        return viewHolder;
    }

    /**
     * Neither this setter nor the two below trigger a refresh, so rows already bound keep their
     * old state until they are next bound.
     */
    public void setFlags(boolean optionalFlag, boolean readOnly) {
        this.optionalFlag = optionalFlag;
        this.readOnly = readOnly;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    /**
     * rangeMode is only passed through to each holder's bind call.
     */
    public void setRangeMode(int rangeMode) {
        this.rangeMode = rangeMode;
    }

    @Override
    public int getItemCount() {
        return actTypes.size();
    }

    @Override
    public void onBindViewHolder(ActTypeViewHolder holder, int position) {
        holder.bind(actTypes.get(position), readOnly, rangeMode);
    }

    /**
     * The picker is limited to the sheet's overall start and end dates and shows as many months as
     * DateUtils counts between them. It is prefilled with the act type's temporary range only when
     * both stored times are non-zero; a zero in either one is treated as unset.
     */
    private void showCalendarPicker() {
        Date startTime = FeeInfo.getInstance().getStartDate();
        Date endTime = FeeInfo.getInstance().getEndDate();
        VerticalTimeSelectorView selector = new VerticalTimeSelectorView(context);
        selector.setMode(DateType.DATE_RANGE);
        selector.setTitle("选择补助起止日期");
        selector.setShowRestHoliday(true);
        selector.setControlRange(true);
        selector.setStartRangeDate(startTime);
        selector.setEndRangeDate(endTime);
        selector.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(startTime, endTime));
        selector.setBenchmarkDate(startTime);
        long startTime1 = currentActType.getCalendarTempStartTime();
        long endTime1 = currentActType.getCalendarTempEndTime();
        if ((startTime1 != 0) && (endTime1 != 0)) {
            selector.setDefaultStartDate(new Date(startTime1));
            selector.setDefaultEndDate(new Date(endTime1));
        }
        // The range at opening time is captured here so the callback can tell whether the user
        // actually changed it.
        selector.setOnDateRangeSelectCallback((x, y) -> onCalendarRangeSelected(startTime1, endTime1, x, y));
        new XPopup.Builder(context).asCustom(selector).show();
    }

    /**
     * Returns null as the Kotlin Unit that the picker callback expects. A missing endpoint, or a
     * range equal to the one captured when the picker opened, is dropped without touching FeeInfo
     * or refreshing.
     */
    private Unit onCalendarRangeSelected(long her, long his, java.util.Date start, java.util.Date end) {
        if (start == null || end == null) return null;
        if (her == start.getTime() && his == end.getTime()) return null;
        config.setTempCalendar(currentActType, start, end);
        notifyDataSetChanged();
        return null;
    }

    /**
     * Picks the act type's standard amount for the current reimbursement type, using 0 for types
     * not listed, and counts days over its temporary range. If checkSubsidyLimit returns true for
     * the entered amount, the standard amount is checked too: a false result stops without storing
     * anything, and a true result stores 0. Otherwise, and always in read-only mode, the amount is
     * stored as entered. standardText is cleared first, so applyTempAmount writes null standards.
     */
    private void applyAmountInput(double money) {
        standardText = null;
        double calculateMoney = 0d;
        if (!readOnly) {
            double stdMoney;
            switch (config.getReimType()) {
                case "foodFee":
                    stdMoney = currentActType.getFoodAmount();
                    break;
                case "otherPublicFee":
                    stdMoney = currentActType.getOtherPublicFee();
                    break;
                case "economizeFee":
                    stdMoney = currentActType.getEconomizeFee();
                    break;
                case "cityTrafficFee":
                    stdMoney = currentActType.getCityTrafficFee();
                    break;
                case "publicFee":
                    stdMoney = currentActType.getPublicAmount();
                    break;
                default:
                    stdMoney = 0d;
                    break;
            }
            // If either temporary time is 0, the Date is built from epoch 0 and the day count
            // starts or ends there.
            int diffDay = DateUtils.getInclusiveDayCount(new Date(currentActType.getCalendarTempStartTime()), new Date(currentActType.getCalendarTempEndTime()));
            if (FeeInfo.getInstance().checkSubsidyLimit(money, config.getReimType(), diffDay, true)) {
                if (!FeeInfo.getInstance().checkSubsidyLimit(stdMoney, config.getReimType(), diffDay, false)) {
                    return;
                }
            } else {
                calculateMoney = money;
            }

        } else {
            calculateMoney = money;
        }
        applyTempAmount(calculateMoney);
    }

    /**
     * Every call marks the act type as manually edited, even when the reimbursement type matches
     * no case and no amount is written. The "otherFee" and "4" cases exist here although
     * applyAmountInput gives those types a standard amount of 0.
     */
    private void applyTempAmount(double money) {
        currentActType.setTempManualFeeFlag(true);
        switch (config.getReimType()) {
            case "foodFee":
                currentActType.setFoodStandard(standardText);
                currentActType.setFoodTempAmount(money);
                break;
            case "publicFee":
                currentActType.setPublicStandard(standardText);
                currentActType.setPublicTempAmount(money);
                break;
            case "otherFee": //其它费用类型
                currentActType.setOtherStandard(standardText);
                currentActType.setOtherTempAmount(money);
                break;
            //抵扣类
            case "4":
                currentActType.setDeductionTempAmount(money);
                break;
            case "cityTrafficFee":
                currentActType.setCityTrafficFeeTemp(money);
                break;
            case "otherPublicFee":
                currentActType.setOtherPublicFeeTemp(money);
                break;
            case "economizeFee":
                currentActType.setEconomizeFeeTemp(money);
                break;
            default:
                break;
        }
        // A full refresh is used because the row for currentActType is not tracked by position.
        notifyDataSetChanged();
    }
}
