/*
 * Holds a serializable year, month and day. The three-argument constructor folds an out-of-range
 * month into the year, and the no-argument constructor reads today's date from DateUtils.
 */
package app.navigation;

import java.io.Serializable;

import app.util.DateUtils;

public class CalendarDate implements Serializable {

    private static final long serialVersionUID = 1L;

    private int year;

    private int month;

    private int day;

    private int tag;

    private CalendarDate previous;

    public CalendarDate(int year, int month, int day) {
        // Months above 12 carry into the year. For example, year 2020 with month 14 adds (14-1)/12
        // = 1 year and sets the month to (14-1)%12+1 = 2, giving 2021/2. Any month below 1 becomes
        // December of the previous year. The day is never adjusted.
        if (month > 12) {
            year = year + ((month - 1) / 12);
            month = (month - 1) % 12 + 1;
        } else if (month < 1) {
            month = 12;
            year = year - 1;
        }

        this.year = year;
        this.month = month;
        this.day = day;
    }


    public CalendarDate() {
        year = DateUtils.getCurrentYear();
        month = DateUtils.getCurrentMonth();
        day = DateUtils.getCurrentDayOfMonth();
    }

    /**
     * Goes through the normalizing constructor, so the new date keeps the source's year and month
     * and takes only the new day.
     */
    public static CalendarDate withDay(CalendarDate calendarDate, int day) {
        return new CalendarDate(calendarDate.year, calendarDate.month, day);
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public CalendarDate getPrevious() {
        return previous;
    }

    public int getYear() {
        return year;
    }


    public void setMonth(int month) {
        this.month = month;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }


    public void setYear(int year) {
        this.year = year;
    }


    @Override
    public String toString() {
        // Fields are joined without zero padding, so the output looks like 2021/2/5.
        return year + "/" + month + "/" + day;
    }

}
