/*
 * Holds a list of selectable dates and a use type, both Serializable so they can go through Java
 * serialization. Each date entry stores its timestamp and two flags. It supplies display text to
 * its BaseSelectBean parent by formatting that timestamp as a month-day string followed by the
 * weekday.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class DateOptionsBean implements Serializable {

    private List<DatesBean> dates;
    private int useType;

    public List<DatesBean> getDates() {
        return dates;
    }

    public int getUseType() {
        return useType;
    }

    public void setDates(List<DatesBean> dates) {
        this.dates = dates;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public static class DatesBean extends BaseSelectBean implements Serializable {

        private boolean holidayFlag;
        private boolean returnFlag;
        private long useDate;

        @Override
        public String getContentValue() {
            // Always null, since entries carry no content value; callers that need one must use
            // the date or the display text.
            return null;
        }

        public boolean getHolidayFlag() {
            return holidayFlag;
        }

        public boolean getReturnFlag() {
            return returnFlag;
        }

        @Override
        public String getShowContent() {
            // java.util.Date reads useDate as epoch milliseconds, so an entry whose date was never
            // set (0) shows the epoch's date rather than failing. Two spaces separate the date
            // from the weekday.
            return DateUtils.formatDate(DateUtils.chineseMonthDayFormat, new Date(useDate)) + "  " + DateUtils.getWeekdayOfDate(new Date(useDate));
        }

        public long getUseDate() {
            return useDate;
        }

        public void setHolidayFlag(boolean holidayFlag) {
            this.holidayFlag = holidayFlag;
        }

        public void setReturnFlag(boolean returnFlag) {
            this.returnFlag = returnFlag;
        }

        public void setUseDate(long useDate) {
            this.useDate = useDate;
        }
    }
}
