/*
 * Holds three process-wide static lists for the clock-in calendar: per-day clock-in records,
 * allowance fee records and selected date strings. It answers per-date lookups used when drawing
 * calendar cells. The update methods replace a list's contents, and the getters return the live
 * lists themselves. Each lookup formats the Date with DateUtils.formatDate(DateUtils.dateFormat,
 * ...) and compares strings exactly. It uses the first match in list order. On an empty list or no
 * match it falls back to a default: NULL_CHECK, 0, -1, white, the empty-clock drawable or false.
 */
package com.evtevia.jalbevia.calendar.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evtevia.jalbevia.calendar.R;
import com.evtevia.jalbevia.calendar.bean.CalendarClockInBean;
import com.evtevia.jalbevia.calendar.bean.ClockInFeeInfoListBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.util.DateUtils;

/**
 * description : <pre>
 *     打卡日历的日期状态助手
 * </pre>
 */
public class DateStatusHelper {
    /**
     * Source for liveFlag, reimbursement status, reimbursement color and the full clock status
     * icon; its contents are replaced by updateDayClockInList.
     */
    private final static List<CalendarClockInBean> DAY_CLOCK_IN_LIST = new ArrayList<>();
    /**
     * Public and non-final, so fee lookups read whatever list this field holds at call time;
     * updateClockInFeeInfoList copies into that list rather than reassigning it.
     */
    public static List<ClockInFeeInfoListBean> CLOCK_IN_FEE_INFO_LIST = new ArrayList<>();
    private static final List<String> SELECT_DATE_STR_LIST = new ArrayList<>();
    /**
     * Sentinel returned when no group is found, so callers test against this constant instead of
     * null or an empty string.
     */
    public static final String NULL_CHECK = "NULL";

    /**
     * 根据 clockInDate 传参日期查询当前日期返回  chooseGroup 分组类型
     *
     * @param clockInDate 传参要查询的日期
     * @return 同一天互斥分组类型
     */
    public static String findChooseGroupByDate(String clockInDate) {
        // An empty list or empty date yields the sentinel without scanning.
        if (CLOCK_IN_FEE_INFO_LIST.isEmpty() || TextUtils.isEmpty(clockInDate)) {
            return NULL_CHECK;
        }

        for (ClockInFeeInfoListBean clockInFeeInfoListBean : CLOCK_IN_FEE_INFO_LIST) {
            // Objects.equals lets a record with a null date simply not match instead of throwing.
            if (Objects.equals(clockInDate, clockInFeeInfoListBean.getClockInDate())) {
                return clockInFeeInfoListBean.getChooseGroup();
            }
        }

        return NULL_CHECK;
    }

    /**
     * 传参日期 查询当天 CLOCK_IN_FEE_INFO_LIST 打卡 是否能选择
     *
     * @param dateStr 查询的日期
     * @return => 0-可选择,1-未上线
     */
    public static int findLiveFlagInClockInFeeInfoListByDate(String dateStr) {
        if (CLOCK_IN_FEE_INFO_LIST.isEmpty() || TextUtils.isEmpty(dateStr)) {
            // 0 means selectable per the return contract, so an unknown date or empty list is
            // reported as selectable.
            return 0;
        }

        for (ClockInFeeInfoListBean clockInFeeInfoListBean : CLOCK_IN_FEE_INFO_LIST) {
            if (dateStr.equals(clockInFeeInfoListBean.getClockInDate())) {

                // liveFlag： 0-可选择,1-未上线,
                return clockInFeeInfoListBean.getLiveFlag();
            }
        }

        return 0;
    }

    /**
     * Same lookup as findLiveFlagInClockInFeeInfoListByDate, but scans DAY_CLOCK_IN_LIST; it also
     * returns 0 on an empty list, an empty date or no match.
     */
    public static int findLiveFlagInClockInListByDate(String dateStr) {
        if (DAY_CLOCK_IN_LIST.isEmpty() || TextUtils.isEmpty(dateStr)) {
            return 0;
        }

        for (CalendarClockInBean calendarClockInBean : DAY_CLOCK_IN_LIST) {
            if (dateStr.equals(calendarClockInBean.getClockInDate())) {
                return calendarClockInBean.getLiveFlag();
            }
        }

        return 0;
    }

    /**
     * 摘要里的打卡显示
     *
     * @param context 参数 context
     * @param date    传参 查询日期
     * @return => point_none_clock  或   point_punch_the_clock  或  point_supplement_the_clock
     */
    public static Drawable getCalendarSummaryClockStatusDrawableByDate(Context context, Date date) {
        if (CLOCK_IN_FEE_INFO_LIST.size() <= 0) {
            // 默认空无打卡图片
            return ContextCompat.getDrawable(context, R.drawable.pl_point_none_clock);
        }

        String dateStr = DateUtils.formatDate(DateUtils.dateFormat, date);

        for (int i = 0; i < CLOCK_IN_FEE_INFO_LIST.size(); i++) {
            ClockInFeeInfoListBean clockInFeeInfoListBean = CLOCK_IN_FEE_INFO_LIST.get(i);
            // Calls equals on the stored date, so each record scanned before a match needs a
            // non-null clockInDate.
            if (clockInFeeInfoListBean.getClockInDate().equals(dateStr)) {
                int clockInStatus = clockInFeeInfoListBean.getClockInStatus();
                int postClockInStatus = clockInFeeInfoListBean.getPostClockInStatus();

                // Only clockInStatus decides the icon here. For example, clockInStatus 0 with
                // postClockInStatus 3 gives the empty icon here but the reject icon in
                // getClockStatusDrawableByDate.
                switch (clockInStatus) {
                    case 2:
                        return ContextCompat.getDrawable(context, R.drawable.pl_point_supplement_the_clock);
                    case 1:
                        return ContextCompat.getDrawable(context, R.drawable.pl_point_punch_the_clock);
                    default:
                        // default 空
                        return ContextCompat.getDrawable(context, R.drawable.pl_point_none_clock);
                }
            }
        }

        // 默认空无打卡图片
        return ContextCompat.getDrawable(context, R.drawable.pl_point_none_clock);
    }

    /**
     * 传入的查询日期 是否能被点选,只有在CLOCK_IN_FEE_INFO_LIST内的打卡日期才可点选
     *
     * @param date 传入查询的日期
     * @return 是否可点选
     */
    public static boolean getCanChoiceByDate(Date date) {
        // Only records present in the fee list can be chosen; any date absent from it returns
        // false.
        if (CLOCK_IN_FEE_INFO_LIST != null && CLOCK_IN_FEE_INFO_LIST.size() > 0) {
            String dateStr = DateUtils.formatDate(DateUtils.dateFormat, date);

            for (ClockInFeeInfoListBean clockInFeeInfoListBean : CLOCK_IN_FEE_INFO_LIST) {
                if (clockInFeeInfoListBean.getClockInDate().equals(dateStr)) {
                    return clockInFeeInfoListBean.isCanChoose();
                }
            }
        }

        return false;
    }

    /**
     * 获取date查询日的打卡图标
     *
     * @param context 参数 context
     * @param date    传入查询日期
     * @return => point_punch_the_clock 或 point_supplement_the_clock 或 point_submit_supplement 或 point_reject_supplement 或 point_none_clock
     */
    public static Drawable getClockStatusDrawableByDate(Context context, Date date) {
        if (DAY_CLOCK_IN_LIST.size() <= 0) {
            // 默认空无打卡 图片
            return ContextCompat.getDrawable(context, R.drawable.pl_point_none_clock);
        }

        String dateStr = DateUtils.formatDate(DateUtils.dateFormat, date);

        for (CalendarClockInBean clockInBean : DAY_CLOCK_IN_LIST) {
            if (clockInBean.getClockInDate().equals(dateStr)) {
                int clockInStatus = clockInBean.getClockInStatus();
                int postClockInStatus = clockInBean.getPostClockInStatus();

                // clockInStatus takes priority: 2 gives supplement and 1 gives punch, whatever
                // postClockInStatus holds. Only other values fall through to the make-up state, so
                // clockInStatus 0 with postClockInStatus 2 gives the submitted icon.
                switch (clockInStatus) {
                    case 2:
                        return ContextCompat.getDrawable(context, R.drawable.pl_point_supplement_the_clock);
                    case 1:
                        return ContextCompat.getDrawable(context, R.drawable.pl_point_punch_the_clock);
                    default:
                        switch (postClockInStatus) {
                            case 3:
                                return ContextCompat.getDrawable(context, R.drawable.pl_point_reject_supplement);
                            case 2:
                                return ContextCompat.getDrawable(context, R.drawable.pl_point_submit_supplement);
                            case 1:
                                return ContextCompat.getDrawable(context, R.drawable.pl_point_supplement_the_clock);
                            default:
                                // default 空
                                return ContextCompat.getDrawable(context, R.drawable.pl_point_none_clock);
                        }
                }
            }
        }

        // 默认空无打卡 图片
        return ContextCompat.getDrawable(context, R.drawable.pl_point_none_clock);
    }

    /**
     * 获取指定查询日 的报销状态值,-1 错误类型值
     *
     * @param date 查询日期
     * @return 返回 失败类型 -1,  ---> 1待报销  2已报销
     */
    public static int getReimburseStatusByDate(String date) {
        // -1 covers an empty date, an empty list and a missing date alike, so callers cannot tell
        // these cases apart.
        if (TextUtils.isEmpty(date)) return -1;

        if (DAY_CLOCK_IN_LIST.isEmpty()) return -1;

        for (CalendarClockInBean calendarClockInBean : DAY_CLOCK_IN_LIST) {
            // The date string is compared as given, with no formatting, so it must already be in
            // the stored format.
            if (Objects.equals(calendarClockInBean.getClockInDate(), date)) {
                return calendarClockInBean.getReimStatus();
            }
        }

        return -1;
    }

    /**
     * 根据查询日期 获取 报销状态的背景颜色
     *
     * @param date 	查询日期
     * @return 	 颜色值
     */
    public static int getReimbursementStatusBgColor(Date date) {
        // White is the default for an empty list, a missing date and an empty color.
        if (DAY_CLOCK_IN_LIST.size() <= 0) {
            return Color.parseColor("#FFFFFF");
        }

        String dateText = DateUtils.formatDate(DateUtils.dateFormat, date);

        for (CalendarClockInBean clockInBean : DAY_CLOCK_IN_LIST) {
            if (clockInBean.getClockInDate().equals(dateText)) {
                String reimColor = clockInBean.getReimColor();
                if (TextUtils.isEmpty(reimColor)) {
                    return Color.parseColor("#FFFFFF");
                }
                // Throws IllegalArgumentException if the stored color string cannot be parsed.
                return Color.parseColor(reimColor);
            }
        }

        // 默认颜色
        return Color.parseColor("#FFFFFF");
    }

    /**
     * 更新ClockInFeeInfoList
     *
     * @param clockInFeeInfoList 输入需要更新的ClockInFeeInfoList
     */
    public static void updateClockInFeeInfoList(List<ClockInFeeInfoListBean> clockInFeeInfoList) {
        // Null or empty input leaves the previous contents in place, so this method cannot clear
        // the list.
        if (clockInFeeInfoList != null && clockInFeeInfoList.size() > 0) {
            CLOCK_IN_FEE_INFO_LIST.clear();
            CLOCK_IN_FEE_INFO_LIST.addAll(clockInFeeInfoList);
        }
    }

    /**
     * 更新DayClockInList
     *
     * @param dayClockInList 输入需要更新的 DAY_CLOCK_IN_LIST
     */
    public static void updateDayClockInList(List<CalendarClockInBean> dayClockInList) {
        // Unlike the other two updates, this clears unconditionally, so an empty list empties the
        // records; a null argument makes addAll throw after the clear, which leaves the list
        // empty.
        DAY_CLOCK_IN_LIST.clear();
        DAY_CLOCK_IN_LIST.addAll(dayClockInList);
    }

    /**
     * 更新SelectDateStrList
     *
     * @param selectDateStrList 输入需要更新的 selectDateStrList
     */
    public static void updateSelectDateStrList(List<String> selectDateStrList) {
        // Null or empty input keeps the earlier selection, so this cannot clear it.
        if (selectDateStrList != null && selectDateStrList.size() > 0) {
            SELECT_DATE_STR_LIST.clear();
            SELECT_DATE_STR_LIST.addAll(selectDateStrList);
        }
    }

    /**
     * 获取 CLOCK_IN_FEE_INFO_LIST 补助的打卡信息
     *
     * @return CLOCK_IN_FEE_INFO_LIST
     */
    public static List<ClockInFeeInfoListBean> getClockInFeeInfoList() {
        // Returns the shared list itself, so a caller's add or remove changes what every lookup
        // sees.
        return CLOCK_IN_FEE_INFO_LIST;
    }

    /**
     * 获取 DAY_CLOCK_IN_LIST 上下班打卡信息
     *
     * @return DAY_CLOCK_IN_LIST
     */
    public static List<CalendarClockInBean> getDayClockInList() {
        // Returns the shared list, not a copy; changes made through it affect the icon, color and
        // status lookups.
        return DAY_CLOCK_IN_LIST;
    }

    /**
     * 获取 SELECT_DATE_STR_LIST 已选择日期集合
     *
     * @return SELECT_DATE_STR_LIST
     */
    public static List<String> getSelectDateStrList() {
        // Returns the shared selection list; in this class it is written only through
        // updateSelectDateStrList.
        return SELECT_DATE_STR_LIST;
    }
}
