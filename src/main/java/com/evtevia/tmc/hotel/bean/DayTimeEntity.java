/*
 * Models one calendar day cell: day, month (1 to 12) and year, plus its month's position in the
 * layout, its own position inside that month, and a status code. getTime formats the date as
 * year-month-day, padding month and day to two digits.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.util2.HighlightTextBuilder;

public class DayTimeEntity extends BaseBean {
    private static final long serialVersionUID = 8324456720111556373L;
    /**
     * Set in each constructor; dayPosition is only set later through its setter.
     */
    private int day;
    private int month;//本class中（1-12）月份，不能用年历的下标（0-11）取代
    private int year;
    private int monthPosition;//本月在布局中position
    private int dayPosition;//本天在月布局中postion
    /**
     * An int code whose values are not defined here. The four-argument constructor leaves it at 0.
     */
    private int status;

    /**
     * dayPosition and status keep their default of 0.
     */
    public DayTimeEntity(int day, int month, int year, int monthPosition) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
    }

    /**
     * Pads only values shorter than two characters, so month 3 becomes "03" while 11 stays "11".
     * The year is appended unpadded.
     */
    public String getTime() {
        String monthStr = String.valueOf(month);
        monthStr = monthStr.length() < 2 ? "0" + monthStr : monthStr;
        String dayStr = String.valueOf(day);
        dayStr = dayStr.length() < 2 ? "0" + dayStr : dayStr;
        return HighlightTextBuilder.create().append(year).append("-").append(monthStr).append("-").append(dayStr).toString();
    }

    /**
     * Same as the four-argument constructor, but also sets status.
     */
    public DayTimeEntity(int day, int month, int year, int monthPosition, int status) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
        this.status = status;
    }

    public int getDay() {
        return day;
    }

    public int getDayPosition() {
        return dayPosition;
    }

    public int getMonth() {
        return month;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public int getStatus() {
        return status;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
