/*
 * Holds one calendar day's clock-in record: the date key, reimbursement status and color, clock-in
 * status and color, make-up clock-in state and liveFlag. It has plain getters and setters with no
 * validation. DateStatusHelper finds a record by exact string match on clockInDate. It then maps
 * the status codes to icons and turns reimColor into a color int.
 */
package com.evtevia.jalbevia.calendar.bean;

public class CalendarClockInBean {
    /**
     * Must match DateUtils.formatDate(DateUtils.dateFormat, date) character for character, or
     * DateStatusHelper lookups skip the record.
     */
    private String clockInDate;   //打卡日
    private int reimStatus;  // 1待报销  2已报销
    /**
     * When non-empty, this is passed to Color.parseColor, which throws IllegalArgumentException
     * for strings it cannot parse, such as "FF0000" without the '#'.
     */
    private String reimColor;   //格式：#FF0000
    private int readStatus;  //   1是可补卡  0为不可
    private int clockInStatus;  // 1为已打卡  2为未打卡
    private String clockInColor;  // 格式：#FF0000
    /**
     * DateStatusHelper.getClockStatusDrawableByDate reads this only when clockInStatus is neither
     * 1 nor 2.
     */
    private int postClockInStatus;  // 0为无状态、1为可补签 2为待审签  3为打回
    private int liveFlag;   // 0-可选择,1-未上线,

    public String getClockInColor() {
        return clockInColor;
    }

    public String getClockInDate() {
        return clockInDate;
    }

    public int getClockInStatus() {
        return clockInStatus;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public int getPostClockInStatus() {
        return postClockInStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getReimColor() {
        return reimColor;
    }

    public int getReimStatus() {
        return reimStatus;
    }

    public void setClockInColor(String clockInColor) {
        this.clockInColor = clockInColor;
    }

    public void setClockInDate(String clockInDate) {
        this.clockInDate = clockInDate;
    }

    public void setClockInStatus(int clockInStatus) {
        this.clockInStatus = clockInStatus;
    }

    public void setLiveFlag(int liveFlag) {
        this.liveFlag = liveFlag;
    }

    public void setPostClockInStatus(int postClockInStatus) {
        this.postClockInStatus = postClockInStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setReimColor(String reimColor) {
        this.reimColor = reimColor;
    }

    public void setReimStatus(int reimStatus) {
        this.reimStatus = reimStatus;
    }

    /**
     * Lists every field, so the output suits logging a whole record.
     */
    @Override
    public String toString() {
        return "CalendarClockInBean{" +
                "clockInDate='" + clockInDate + '\'' +
                ", reimStatus=" + reimStatus +
                ", reimColor='" + reimColor + '\'' +
                ", readStatus=" + readStatus +
                ", clockInStatus=" + clockInStatus +
                ", clockInColor='" + clockInColor + '\'' +
                ", postClockInStatus=" + postClockInStatus +
                ", liveFlag=" + liveFlag +
                '}';
    }
}
