/*
 * Holds a year, a month number and a sticky string. The only constructor needs all three, and the
 * setters let any of them change afterwards.
 */
package com.evtevia.tmc.flight.bean;

/**
 * @Description: 筛选月份bean
 */
public class MonthTimeBean {

    private int year;
    private int month;
    private String  sticky;

    /**
     * No range check is made, so month 13 or year 0 is stored as given.
     */
    public MonthTimeBean(int year, int month, String sticky) {
        this.year = year;
        this.month = month;
        this.sticky = sticky;
    }

    public int getMonth() {
        return month;
    }

    public String  getSticky() {
        return sticky;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSticky(String  sticky) {
        this.sticky = sticky;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
