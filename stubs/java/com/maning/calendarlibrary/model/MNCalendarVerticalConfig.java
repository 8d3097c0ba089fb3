// Stand-in for the MNCalendarVertical config: which days can be picked, how (single, range or several) and what is preselected.
package com.maning.calendarlibrary.model;

import com.maning.calendarlibrary.listeners.ActionCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MNCalendarVerticalConfig {
    private boolean singleChoose = true;
    private boolean hasTime;
    private int selectMode;
    private List<String> optionsList;
    private Date lastChoiceDate;
    private Date startDate;
    private Date endDate;
    private ArrayList<Date> lastChoiceDateList;
    private ArrayList<Date> agreeCarList;
    private Date benchmarkDate = new Date();
    private int monthCount = 12;
    private boolean canChoiceBeforeToday;
    private boolean canChoiceSameDay = true;
    private boolean controlRange;
    private int maximumSelectionDays = -1;
    private String startDateText = "去";
    private String endDateText = "返";
    private Date startRangeDate;
    private Date endRangeDate;
    private boolean showRestHoliday;
    private final Map<String, ActionCallback> actions = new HashMap<>();

    public void addAction(String key, ActionCallback callback) {
        actions.put(key, callback);
    }

    /** Runs the action registered under key, if any. */
    public void runAction(String key) {
        ActionCallback callback = actions.get(key);
        if (callback != null) callback.onAction();
    }

    public void setSingleChoose(boolean singleChoose) {
        this.singleChoose = singleChoose;
    }

    public boolean isSingleChoose() {
        return singleChoose;
    }

    public void setHasTime(boolean hasTime) {
        this.hasTime = hasTime;
    }

    public boolean isHasTime() {
        return hasTime;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setOptionsList(List<String> optionsList) {
        this.optionsList = optionsList;
    }

    public List<String> getOptionsList() {
        return optionsList;
    }

    public void setLastChoiceDate(Date lastChoiceDate) {
        this.lastChoiceDate = lastChoiceDate;
    }

    public Date getLastChoiceDate() {
        return lastChoiceDate;
    }

    /** The preselected first day of a range. */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    /** The preselected last day of a range. */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setLastChoiceDateList(ArrayList<Date> lastChoiceDateList) {
        this.lastChoiceDateList = lastChoiceDateList;
    }

    public ArrayList<Date> getLastChoiceDateList() {
        return lastChoiceDateList;
    }

    public void setAgreeCarList(ArrayList<Date> agreeCarList) {
        this.agreeCarList = agreeCarList;
    }

    public ArrayList<Date> getAgreeCarList() {
        return agreeCarList;
    }

    /** The month shown first. */
    public void setBenchmarkDate(Date benchmarkDate) {
        if (benchmarkDate != null) this.benchmarkDate = benchmarkDate;
    }

    public Date getBenchmarkDate() {
        return benchmarkDate;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setCanChoiceBeforeToday(boolean canChoiceBeforeToday) {
        this.canChoiceBeforeToday = canChoiceBeforeToday;
    }

    public boolean isCanChoiceBeforeToday() {
        return canChoiceBeforeToday;
    }

    public void setCanChoiceSameDay(boolean canChoiceSameDay) {
        this.canChoiceSameDay = canChoiceSameDay;
    }

    public boolean isCanChoiceSameDay() {
        return canChoiceSameDay;
    }

    public void setControlRange(boolean controlRange) {
        this.controlRange = controlRange;
    }

    public boolean isControlRange() {
        return controlRange;
    }

    public void setMaximumSelectionDays(int maximumSelectionDays) {
        this.maximumSelectionDays = maximumSelectionDays;
    }

    public int getMaximumSelectionDays() {
        return maximumSelectionDays;
    }

    public void setStartDateText(String startDateText) {
        this.startDateText = startDateText;
    }

    public String getStartDateText() {
        return startDateText;
    }

    public void setEndDateText(String endDateText) {
        this.endDateText = endDateText;
    }

    public String getEndDateText() {
        return endDateText;
    }

    /** With controlRange, the first day that can be picked. */
    public void setStartRangeDate(Date startRangeDate) {
        this.startRangeDate = startRangeDate;
    }

    public Date getStartRangeDate() {
        return startRangeDate;
    }

    /** With controlRange, the last day that can be picked. */
    public void setEndRangeDate(Date endRangeDate) {
        this.endRangeDate = endRangeDate;
    }

    public Date getEndRangeDate() {
        return endRangeDate;
    }

    public void setShowRestHoliday(boolean showRestHoliday) {
        this.showRestHoliday = showRestHoliday;
    }

    public boolean isShowRestHoliday() {
        return showRestHoliday;
    }
}
