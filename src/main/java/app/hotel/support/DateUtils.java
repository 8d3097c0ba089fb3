/*
 * Static helpers for date strings and durations. Dates are parsed with the shared
 * app.util.DateUtils.dateFormat through DateExtKt.parseOrNull, and any parse failure becomes a
 * neutral result (0 or an empty string) rather than an exception. Durations are taken in
 * milliseconds and shown as zero-padded minutes and seconds. Weekday names are worked out in a
 * fixed GMT+8 calendar, and addDays formats its result back with the same shared format, so output
 * strings can be parsed again by the other methods.
 */
package app.hotel.support;

import android.text.TextUtils;

import app.ext.DateExtKt;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Only the first dash becomes 年 and every later dash becomes 月, then 日 is appended, so "A-B-C"
     * becomes "A年B月C日"; an input with no dash just gets 日 appended.
     */
    public static String toChineseDate(String movies) {
        if (TextUtils.isEmpty(movies)) {
            return "";
        } else {
            return movies.replaceFirst("-", "年").replace("-", "月") + "日";
        }
    }

    /**
     * With plain set, this reverses toChineseDate: "A年B月C日" becomes "A-B-C". Without it, it
     * behaves exactly like toChineseDate.
     */
    public static String toChineseDateOrPlain(String movies, boolean plain) {

        if (TextUtils.isEmpty(movies)) {
            return "";
        }

        if (plain) {
            return movies.replace("年", "-").replace("月", "-").replace("日", "");
        } else {
            return movies.replaceFirst("-", "年").replace("-", "月") + "日";
        }
    }

    /**
     * Returns the signed number of whole days from holder to invalidTime, so an earlier
     * invalidTime gives a negative value. Empty or unparseable input gives 0, which cannot be told
     * apart from two equal dates.
     */
    public static int daysBetween(String holder, String invalidTime) {
        if (TextUtils.isEmpty(holder)) {
            return 0;
        }
        
        if (TextUtils.isEmpty(invalidTime)) {
            return 0;
        }

        Date date1 = DateExtKt.parseOrNull(app.util.DateUtils.dateFormat, holder);
        Date date2 = DateExtKt.parseOrNull(app.util.DateUtils.dateFormat, invalidTime);
        if (date1 == null || date2 == null) {
            return 0;
        }
        // The millisecond difference is divided by 86,400,000 and integer division drops any
        // remainder toward zero, so 36 hours counts as 1 day and -36 hours as -1.
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Returns 0 for empty or unparseable input, which is the same value as the epoch itself.
     */
    public static long parseMillis(String localDate) {
        if (TextUtils.isEmpty(localDate)) {
            return 0;
        }
        
        Date date = DateExtKt.parseOrNull(app.util.DateUtils.dateFormat, localDate);
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    public static String formatMinutesSeconds(long time) {
        StringBuilder builder = new StringBuilder();
        // Sub-second milliseconds are dropped before splitting. Minutes are not capped at 60, so
        // 3,725,000 ms gives 3725 s, 62 minutes and 5 seconds, and the result "62:05".
        time /= 1000;
        long minutes = time / 60;
        if (minutes < 10) {
            builder.append(0);
        }
        builder.append(minutes).append(":");
        long seconds = time % 60;
        if (seconds < 10) {
            builder.append(0);
        }
        builder.append(seconds);
        return builder.toString();
    }

    /**
     * Same arithmetic as formatMinutesSeconds, but with 分 and 秒 as units and a trailing space, so
     * 65,000 ms gives "01分05秒 ".
     */
    public static String formatMinutesSecondsChinese(long time) {
        StringBuilder builder = new StringBuilder();
        time /= 1000;
        long minutes = time / 60;
        if (minutes < 10) {
            builder.append(0);
        }
        builder.append(minutes).append("分");
        long seconds = time % 60;
        if (seconds < 10) {
            builder.append(0);
        }
        builder.append(seconds).append("秒 ");
        return builder.toString();
    }

    public static String weekdayOf(String dateString) {
        Date date = DateExtKt.parseOrNull(app.util.DateUtils.dateFormat, dateString);
        if (date == null) {
            return "";
        }

        // The weekday is read in GMT+8 whatever the device zone is. Calendar numbers days from 1
        // (Sunday) to 7 (Saturday), and the branches map each of them to its Chinese name.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        cal.setTime(date);
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            return "周六";
        } else if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            return "周日";
        }else if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            return "周一";
        }else if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            return "周二";
        }else if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            return "周三";
        }else if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            return "周四";
        }else if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            return "周五";
        }
        return "";
    }

    /**
     * Shifts the date by num fixed 24-hour spans, backwards when num is negative, and formats the
     * result with the shared format. The date must not be null.
     */
    public static String addDays(Date date, int num) {
        return app.util.DateUtils.dateFormat.format(new Date(date.getTime() + 1000L * 60 * 60 * 24 * num));
    }
}
