/*
 * Holds one calendar's pick mode, title, selection limit, date range and day-cell colours. The
 * defaults hold until a setter changes them, and only the pick mode, title, limit, selected text
 * colour and approval background have setters.
 */
package model;

import android.graphics.Color;

import java.util.Date;

import app.analytics.event.DatePickMode;

/**
 * Settings of one month calendar (ZallaRo and its ZallaRoAdapter): the pick mode, the date range
 * and the colours the day cells are drawn with.
 */
public class CalendarConfig {
    /**
     * The default mode is CLOCK, and it is read back through getCalendarType.
     */
    private DatePickMode pickMode = DatePickMode.CLOCK;
    private String title = "";
    /**
     * Integer.MAX_VALUE puts no practical cap on how many days can be picked.
     */
    private int maxSelectCount = Integer.MAX_VALUE;
    private Date startDate;
    private Date endDate;
    private int currentMonthTextColor = Color.parseColor("#313333");
    /**
     * Starts with the same value as disabledTextColor, but the two are read through separate
     * getters.
     */
    private int defaultTextColor = Color.parseColor("#C4C7C7");
    private int disabledTextColor = Color.parseColor("#C4C7C7");
    private int selectedTextColor = Color.parseColor("#313333");
    private int chooseTextColor = Color.WHITE;
    private int rangeBgColor = Color.parseColor("#16C9C5");
    private int approvalBgColor = Color.parseColor("#DFF9F9");
    private int todayBgColor = Color.parseColor("#16C9C5");

    public DatePickMode getCalendarType() {
        return pickMode;
    }

    public void setPickMode(DatePickMode pickMode) {
        this.pickMode = pickMode;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getCurrentMonthTextColor() {
        return currentMonthTextColor;
    }

    public int getDefaultTextColor() {
        return defaultTextColor;
    }

    public int getDisabledTextColor() {
        return disabledTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getChooseTextColor() {
        return chooseTextColor;
    }

    public int getRangeBgColor() {
        return rangeBgColor;
    }

    /**
     * Background of the chosen day in APPROVAL_CLICK mode.
     */
    public int getApprovalBgColor() {
        return approvalBgColor;
    }

    /**
     * Writes the same approval background as setSelectedBackgroundColor, so whichever of the two
     * is called last wins.
     */
    public void setSelectColor(int color) {
        this.approvalBgColor = color;
    }

    public void setSelectedBackgroundColor(int color) {
        this.approvalBgColor = color;
    }

    public int getTodayBgColor() {
        return todayBgColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stored as given, with no check here against zero or negative counts.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * Only the text colour changes; every background keeps its own field.
     */
    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }
}
