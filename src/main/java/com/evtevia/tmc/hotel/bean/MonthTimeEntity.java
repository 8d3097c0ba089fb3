package com.evtevia.tmc.hotel.bean;

/**
 * The type Month time entity.
 */
public class MonthTimeEntity {
    /**
     * One month in the date picker. The setters change year or month without touching sticky, so
     * the label can fall out of step unless sticky is updated too.
     */
    private int year;
    private int month;
    private String sticky;

    /**
     * 时间选择控件,月类
     *
     * @param year   年
     * @param month  月
     * @param sticky 显示的类型如##2016年12月
     */
    public MonthTimeEntity(int year, int month, String sticky) {
        this.year = year;
        this.month = month;
        this.sticky = sticky;
    }

    /**
     * 获取月份
     *
     * @return month month
     */
    public int getMonth() {
        return month;
    }

    /**
     * Gets sticky.
     * 获取显示的文字如##2016年12月
     *
     * @return the sticky
     */
    public String getSticky() {
        return sticky;
    }

    /**
     * Gets year.
     * 获取年
     *
     * @return the year
     */
    public int getYear() {
        return year;
    }

    /**
     * Sets month.
     * 设置月份
     *
     * @param month the month
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Sets sticky.
     * 设置显示的文字
     *
     * @param sticky the sticky
     */
    public void setSticky(String sticky) {
        this.sticky = sticky;
    }

    /**
     * Sets year.
     * 设置年
     *
     * @param year the year
     */
    public void setYear(int year) {
        this.year = year;
    }
}
