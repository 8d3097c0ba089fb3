package util;

import java.util.Calendar;
import java.util.Date;

import app.util.DateUtils;

/**
 * Date patterns of the training invitation messages, and formatting with a pattern.
 */
public final class DateUtil {

    /** Receive time of a training invitation. */
    public static final String INVITATION_DATE_PATTERN = "yyyy-MM-dd HH:mm";

    /** Receive time of a formal invitation (meeting sign-in code). */
    public static final String FORMAL_INVITATION_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Day pattern of flight query dates. */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateUtil() {
    }

    public static String format(String pattern, Date date) {
        return DateUtils.formatWithPattern(pattern, date);
    }

    /** The same time one day earlier. */
    public static Date previousDay(Date date) {
        return addDays(date, -1);
    }

    /** The same time one day later. */
    public static Date nextDay(Date date) {
        return addDays(date, 1);
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Number of calendar months the range touches, counting both ends' months (same month = 1). */
    public static int monthsBetween(Date start, Date end) {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
    }
}
