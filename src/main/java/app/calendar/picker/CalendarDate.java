/*
 * Holds a calendar date as three integers, with the month folded into the year when it is
 * constructed. The default constructor reads today's values from DateUtils. withDay builds a copy
 * with another day through the normalizing constructor, while setMonth and setYear bypass
 * normalization.
 */
package app.calendar.picker;

import java.io.Serializable;

import app.util.DateUtils;

public class CalendarDate implements Serializable{

    private static final long serialVersionUID = 1L;


    /**
     * 日
     */
    private int day;
    /**
     * 月
     */
    private int month;
    /**
     * 年
     */
    private int year;

    private CalendarDate parent;

    /**
     * 周数
     */
    private int weekOfYear;

    public CalendarDate() {
        this.year = DateUtils.getCurrentYear();
        this.month = DateUtils.getCurrentMonth();
        this.day = DateUtils.getCurrentDayOfMonth();
    }

    /**
     * Month 25 gives year + 24 / 12 = year + 2 and month 24 % 12 + 1 = 1. Every month of 0 or less
     * becomes month 12 of the previous year. The day is kept as passed.
     */
    public CalendarDate(int year, int month, int day) {
        if (month > 12) {
            year += (month - 1) / 12;
            month = (month - 1) % 12 + 1;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Only the day differs from date; a null date throws NullPointerException.
     */
    public static CalendarDate withDay(CalendarDate date, int day) {
        return new CalendarDate(date.year, date.month, day);
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public CalendarDate getParent() {
        return parent;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Prints year/month/day with no zero padding.
        return "" + year + "/" + month + "/" + day;
    }

}
