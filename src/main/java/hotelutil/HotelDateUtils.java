package hotelutil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.DateUtils;

/**
 * Stay dates of the private hotel screens, kept as yyyy-MM-dd text.
 */
public class HotelDateUtils {

    private HotelDateUtils() {
    }

    /** Nights between two yyyy-MM-dd dates; 0 when either does not parse. */
    public static int getNightCount(String startTime, String endTime) {
        Date start = DateUtils.parseDate(startTime);
        Date end = DateUtils.parseDate(endTime);
        if (start == null || end == null) {
            return 0;
        }
        return DateUtils.countDaysBetween(start, end);
    }

    /** yyyy-MM-dd to yyyy年MM月dd日, so that substring(5) leaves MM月dd日; "" when it does not parse. */
    public static String toDisplayDate(String date) {
        Date parsed = DateUtils.parseDate(date);
        if (parsed == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(parsed);
    }

    /** Same as toDisplayDate. */
    public static String formatDateString(String date) {
        return toDisplayDate(date);
    }

    /** 周一 .. 周日 of a yyyy-MM-dd date; "" when it does not parse. */
    public static String getWeekDay(String date) {
        return DateUtils.getWeekdayOfDate(DateUtils.parseDate(date));
    }

    /** The day the given number of days after date, as yyyy-MM-dd. */
    public static String addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return DateUtils.formatDate(DateUtils.dateFormat, calendar.getTime());
    }
}
