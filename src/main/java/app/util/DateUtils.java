/*
 * Keeps shared SimpleDateFormat instances, most reachable under several alias names that point to
 * the same object, plus static helpers that format, parse and count days and months in the
 * device's default time zone. Formatting and parsing go through formatDate and parseDate, which
 * lock the format object because the instances are shared between callers. Helpers that build a
 * format per call use the same two methods. Day spans and relative day labels go through dayIndex,
 * which turns an instant into a local day number, so hours and daylight-saving shifts do not
 * change the count. One static date slot passes a value from setDate to getDate.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats the screens share, and the day/month arithmetic done on them.
 */
public class DateUtils {

    /**
     * 86,400,000 ms; dayIndex divides local time by it to number the days.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Indexed by weekIndex, so position 0 is Sunday and 6 is Saturday, following
     * Calendar.DAY_OF_WEEK minus one.
     */
    private static final String[] WEEK_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_FULL = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

    /**
     * This one instance sits behind the ten aliases below it, so whichever name a caller uses,
     * formatDate and parseDate lock the same object.
     */
    public static final SimpleDateFormat dateFormat = createFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_FORMAT = dateFormat;
    public static final SimpleDateFormat FORMAT_DATE = dateFormat;
    public static final SimpleDateFormat DEFAULT_PATTERN = dateFormat;
    public static final SimpleDateFormat DATE_PATTERN = dateFormat;
    public static final SimpleDateFormat PATTERN_DATE = dateFormat;
    public static final SimpleDateFormat dayFormat = dateFormat;
    public static final SimpleDateFormat DAY_FORMAT = dateFormat;
    public static final SimpleDateFormat format2 = dateFormat;
    public static final SimpleDateFormat dayParser = dateFormat;
    public static final SimpleDateFormat fullFormat = dateFormat;

    public static final SimpleDateFormat slashDateFormat = createFormat("yyyy/MM/dd");
    public static final SimpleDateFormat SLASH_DATE_FORMAT = slashDateFormat;
    /** The dates the voice assistant's slots carry, as its chat cards read them (slashDateFormat). */
    public static final SimpleDateFormat DEFAULT_FORMAT = slashDateFormat;
    /**
     * Each distinct pattern gets its own instance and therefore its own lock; the upper-case names
     * beside them are aliases of these objects.
     */
    public static final SimpleDateFormat slashMinuteDateTimeFormat = createFormat("yyyy/MM/dd HH:mm");
    public static final SimpleDateFormat SLASH_MINUTE_DATE_TIME_FORMAT = slashMinuteDateTimeFormat;
    public static final SimpleDateFormat slashDateTimeSecondsFormat = createFormat("yyyy/MM/dd HH:mm:ss");
    public static final SimpleDateFormat slashYearMonthFormat = createFormat("yyyy/MM");

    public static final SimpleDateFormat timeFormat = createFormat("HH:mm");
    public static final SimpleDateFormat TIME_FORMAT = timeFormat;

    public static final SimpleDateFormat minuteDateTimeFormat = createFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat dateTimeFormat = createFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * DATE_TIME_FORMAT and DATE_TIME_PATTERN lead to the minute format, while FORMAT_DATE_TIME and
     * DATE_FORMAT_DATE_TIME_YYYY lead to the seconds format.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = minuteDateTimeFormat;
    public static final SimpleDateFormat FORMAT_DATE_TIME = dateTimeFormat;
    public static final SimpleDateFormat DATE_FORMAT_DATE_TIME_YYYY = dateTimeFormat;
    public static final SimpleDateFormat DATE_TIME_PATTERN = minuteDateTimeFormat;

    public static final SimpleDateFormat chineseMonthDayFormat = createFormat("MM月dd日");
    public static final SimpleDateFormat CHINESE_MONTH_DAY_FORMAT = chineseMonthDayFormat;
    public static final SimpleDateFormat chineseDateFormat = createFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat ChinesedateFormat = chineseDateFormat;
    /**
     * A separate instance with the same pattern as chineseDateFormat, locked independently of it.
     */
    public static final SimpleDateFormat DISPLAY_DATE_FORMAT = createFormat("yyyy年MM月dd日");

    public static final SimpleDateFormat monthFormat = createFormat("yyyy-MM");
    public static final SimpleDateFormat yearMonthFormat = monthFormat;
    public static final SimpleDateFormat yearFormat = createFormat("yyyy");
    public static final SimpleDateFormat compactDateFormat = createFormat("yyyyMMdd");

    /** The date last handed over by a form row (see setDate). */
    private static Date date;

    // ---- formats ----

    public static SimpleDateFormat createFormat(String pattern) {
        // Each call returns a fresh instance that no other caller shares. An empty or null pattern
        // falls back to yyyy-MM-dd, and the locale is fixed to Locale.CHINA whatever the device
        // language.
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_DATE_PATTERN : pattern, Locale.CHINA);
    }

    /** A format for the pattern; with an empty pattern, one that fits the value (date or date-time). */
    public static SimpleDateFormat createFormat(String pattern, String value) {
        if (!TextUtils.isEmpty(pattern)) {
            return createFormat(pattern);
        }
        // Only an empty pattern reaches guessPattern; a given pattern is used even if the value
        // has another shape.
        return createFormat(guessPattern(value));
    }

    public static SimpleDateFormat createPatternFormat(String pattern, String value) {
        return createFormat(pattern, value);
    }

    public static SimpleDateFormat stringToFormat(String pattern) {
        return createFormat(pattern);
    }

    public static SimpleDateFormat getFormat(String pattern) {
        return createFormat(pattern);
    }

    public static SimpleDateFormat getFormatOrDefault(String pattern) {
        return createFormat(pattern);
    }

    private static String guessPattern(String value) {
        if (value == null) {
            return DEFAULT_DATE_PATTERN;
        }
        // A single slash anywhere picks the slash form; any other value uses dashes.
        String sep = value.contains("/") ? "/" : "-";
        String day = "yyyy" + sep + "MM" + sep + "dd";
        // Counts colons by how much shorter the text gets without them. A value with slashes and
        // two colons yields yyyy/MM/dd HH:mm:ss, and one with dashes and no colon yields
        // yyyy-MM-dd.
        int colons = value.length() - value.replace(":", "").length();
        if (colons >= 2) return day + " HH:mm:ss";
        if (colons == 1) return day + " HH:mm";
        return day;
    }

    // ---- formatting ----

    public static String formatDate(SimpleDateFormat format, Date date) {
        if (date == null) {
            // A null date gives an empty text rather than an exception.
            return "";
        }
        // The formats are shared statics and keep working state while formatting, so each use
        // holds the instance's lock.
        synchronized (format) {
            return format.format(date);
        }
    }

    public static String formatDate(SimpleDateFormat format, long millis) {
        return formatDate(format, new Date(millis));
    }

    public static String format(SimpleDateFormat format, Date date) {
        return formatDate(format, date);
    }

    public static String format(String pattern, long millis) {
        // Builds a new format on every call, so an empty pattern prints yyyy-MM-dd.
        return formatDate(createFormat(pattern), new Date(millis));
    }

    public static String formatMillis(SimpleDateFormat format, long millis) {
        return formatDate(format, new Date(millis));
    }

    public static String formatWithPattern(String pattern, long millis) {
        return formatDate(createFormat(pattern), new Date(millis));
    }

    public static String formatWithPattern(String pattern, Date date) {
        return formatDate(createFormat(pattern), date);
    }

    public static String formatSlashDate(long millis) {
        return formatDate(slashDateFormat, new Date(millis));
    }

    public static String formatSlashDate(Date date) {
        return formatDate(slashDateFormat, date);
    }

    /** yyyy-MM-dd of the date. */
    public static String formatDate1(Date date) {
        return formatDate(dateFormat, date);
    }

    /** A time string in milliseconds (or a date-time text) formatted with the given format. */
    public static String getFlightTime(SimpleDateFormat format, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Numeric text is taken as epoch milliseconds first, after trimming spaces.
            return formatDate(format, new Date(Long.parseLong(time.trim())));
        } catch (NumberFormatException e) {
            Date d = parseOptionalDate(time);
            // Otherwise the text is parsed by its shape; if that also fails, the original text is
            // shown unchanged.
            return d == null ? time : formatDate(format, d);
        }
    }

    public static String getFlightTime(SimpleDateFormat format, long time) {
        return formatDate(format, new Date(time));
    }

    /**
     * type 1: yyyy-MM-dd, 2: yyyy-MM-dd HH:mm, 3: MM月dd日 and the weekday, 4: HH:mm,
     * anything else: yyyy/MM/dd.
     */
    public static String formatDateByType(Date date, int type) {
        if (date == null) {
            return "";
        }
        switch (type) {
            case 1:
                return formatDate(dateFormat, date);
            case 2:
                return formatDate(minuteDateTimeFormat, date);
            case 3:
                // Month-day text, a space, then the short weekday name.
                return formatDate(chineseMonthDayFormat, date) + " " + getWeekdayOfDate(date);
            case 4:
                return formatDate(timeFormat, date);
            default:
                return formatDate(slashDateFormat, date);
        }
    }

    public static String formatDateByType(long millis, int type) {
        return formatDateByType(new Date(millis), type);
    }

    public static String formatTime(long millis, int type) {
        return formatDateByType(new Date(millis), type);
    }

    /** Millisecond text to MM-dd HH:mm. */
    public static String timeMDFormats(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            // A fresh MM-dd HH:mm format each time; non-numeric text comes back unchanged.
            return formatDate(createFormat("MM-dd HH:mm"), new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static String timeMDFormats(long millis) {
        return formatDate(createFormat("MM-dd HH:mm"), new Date(millis));
    }

    /** yyyy-MM-dd to MM月dd日. */
    public static String toMonthDay(String day) {
        Date d = parseDate(dateFormat, day);
        // Text that is empty or not yyyy-MM-dd gives an empty result.
        return d == null ? "" : formatDate(chineseMonthDayFormat, d);
    }

    // ---- parsing ----

    public static Date parseDate(SimpleDateFormat format, String text) {
        if (format == null || TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            synchronized (format) {
                // parse(String) accepts a matching prefix and ignores the rest, which is why the
                // text from getTodayWithWeekday parses back to its date.
                return format.parse(text);
            }
        } catch (ParseException e) {
            // Unmatched text gives null, as do a null format and empty text above.
            return null;
        }
    }

    /** yyyy-MM-dd text to a date, null when it does not parse. */
    public static Date parseDate(String text) {
        return parseDate(dateFormat, text);
    }

    /** yyyy-MM-dd HH:mm:ss (or HH:mm) text to a date, null when it does not parse. */
    public static Date parseDateTime(String text) {
        // Seconds are tried first because, with the minute format first, a text with seconds would
        // match as a prefix and lose them. A text without seconds fails the first format and is
        // read by the second.
        Date d = parseDate(dateTimeFormat, text);
        return d != null ? d : parseDate(minuteDateTimeFormat, text);
    }

    public static Date parse(SimpleDateFormat format, String text) {
        return parseDate(format, text);
    }

    public static Date parseWithFormat(SimpleDateFormat format, String text) {
        return parseDate(format, text);
    }

    public static Date parseWithDefault(SimpleDateFormat format, String text, Date fallback) {
        Date d = parseDate(format, text);
        return d == null ? fallback : d;
    }

    public static Date parseDateOrNow(SimpleDateFormat format, String text) {
        // The fallback is the current instant with its time of day, and it is created even when
        // the text parses.
        return parseWithDefault(format, text, new Date());
    }

    /** Milliseconds, yyyy-MM-dd, yyyy/MM/dd or with a time; null when nothing fits. */
    public static Date parseOptionalDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String t = text.trim();
        // Nine or more digits count as epoch milliseconds; a shorter run, such as an eight-digit
        // compact day, goes on to pattern parsing instead.
        if (t.matches("\\d{9,}")) {
            return new Date(Long.parseLong(t));
        }
        return parseDate(createFormat(guessPattern(t)), t);
    }

    // ---- day arithmetic ----

    public static Date now() {
        return new Date();
    }

    public static Date getNow() {
        return new Date();
    }

    public static Date getStartOfDay(Date date) {
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone, so midnight here is local midnight; a
        // new Date is returned and the argument is left unchanged.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** The day part of the date, null for null. */
    public static Date normalizeDate(Date date) {
        return getStartOfDay(date);
    }

    public static Date getTodayStart() {
        return getStartOfDay(new Date());
    }

    public static long getTodayMillis() {
        return getTodayStart().getTime();
    }

    /** Start of today, in the same unit as the times compared with it (milliseconds). */
    public static long getTodayStartSeconds() {
        return getTodayMillis();
    }

    /** Start of today plus the given number of days. */
    public static Date today(int addDays) {
        Calendar c = Calendar.getInstance();
        // Counting from today's midnight keeps the result at 00:00; a negative count moves back,
        // so today(-1) is the start of yesterday.
        c.setTime(getTodayStart());
        c.add(Calendar.DATE, addDays);
        return c.getTime();
    }

    public static Date today() {
        return today(0);
    }

    public static Date getNextDay(Date date) {
        return addDays(date, 1);
    }

    /** One year on, less a day. */
    public static Date getNextYearDayBefore(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adds the year first, then steps back a day: from a leap day, the year step lands on 28
        // February and the day step on 27 February.
        c.add(Calendar.YEAR, 1);
        c.add(Calendar.DATE, -1);
        return c.getTime();
    }

    private static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    private static String shiftDay(String day, int days) {
        Date d = parseDate(dateFormat, day);
        // Text that does not parse as yyyy-MM-dd is handed back unchanged instead of shifted.
        return d == null ? day : formatDate(dateFormat, addDays(d, days));
    }

    /** yyyy-MM-dd of the following day. */
    public static String nextDay(String day) {
        return shiftDay(day, 1);
    }

    public static String addOneDay(String day) {
        return shiftDay(day, 1);
    }

    public static String previousDay(String day) {
        return shiftDay(day, -1);
    }

    public static boolean isToday(String day) {
        // A plain text comparison: the day must be exactly yyyy-MM-dd, so a value with a time or
        // with slashes is never today.
        return formatDate(dateFormat, new Date()).equals(day);
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        // Both sides are cut to local midnight before they are compared.
        return getStartOfDay(a).getTime() == getStartOfDay(b).getTime();
    }

    /** True when the two times fall on consecutive days (in either order). */
    public static boolean isAdjacentDay(long a, long b) {
        // Works on local day numbers, not elapsed time: 23:59 and 00:01 of the next day are
        // adjacent, while two times on the same day are not.
        return Math.abs(dayIndex(a) - dayIndex(b)) == 1;
    }

    private static long dayIndex(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // The zone offset plus the daylight-saving offset at that instant turn UTC millis into
        // local millis, and floorDiv keeps times before 1970 on the lower day. In UTC+8, millis
        // 57,600,000 become 86,400,000, which is local midnight of day 1.
        long offset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        return Math.floorDiv(millis + offset, DAY_MILLIS);
    }

    /** Calendar days from a to b (b later gives a positive number). */
    public static int daysBetween(Date a, Date b) {
        if (a == null || b == null) {
            return 0;
        }
        // Subtracting day numbers ignores hours, so 23:00 to 01:00 the next day counts 1. A null
        // date gives 0, the same as two times on one day.
        return (int) (dayIndex(b.getTime()) - dayIndex(a.getTime()));
    }

    public static int daysBetween(String a, String b) {
        // Text that does not parse becomes null and so counts as 0 days.
        return daysBetween(parseDate(dateFormat, a), parseDate(dateFormat, b));
    }

    /** Nights of a stay from check-in to check-out. */
    public static int getSpanDays(String checkIn, String checkOut) {
        return daysBetween(checkIn, checkOut);
    }

    public static int getSpanDays(Date checkIn, Date checkOut) {
        return daysBetween(checkIn, checkOut);
    }

    public static int countDaysBetween(String checkIn, String checkOut) {
        return daysBetween(checkIn, checkOut);
    }

    public static int countDaysBetween(Date checkIn, Date checkOut) {
        return daysBetween(checkIn, checkOut);
    }

    /** Days from start to end counting both ends (same day gives 1). */
    public static int getInclusiveDayCount(Date start, Date end) {
        // The same day gives 0 + 1 = 1; an end on the next day gives 2.
        return daysBetween(start, end) + 1;
    }

    public static int getInclusiveDayCount(long start, long end) {
        return getInclusiveDayCount(new Date(start), new Date(end));
    }

    /** Calendar months from a to b (same month gives 0). */
    public static int monthsBetween(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Only the year and month fields count, so the 31st of one month to the 1st of the next
        // gives 1.
        return (cb.get(Calendar.YEAR) - ca.get(Calendar.YEAR)) * 12 + cb.get(Calendar.MONTH) - ca.get(Calendar.MONTH);
    }

    public static int monthsBetween(long a, long b) {
        return monthsBetween(new Date(a), new Date(b));
    }

    public static int getMonthsBetween(long a, long b) {
        return monthsBetween(new Date(a), new Date(b));
    }

    /** Months shown for a range, both ends' months included. */
    public static int getInclusiveMonthCount(Date a, Date b) {
        return monthsBetween(a, b) + 1;
    }

    public static int getMonthCount(Date a, Date b) {
        return getInclusiveMonthCount(a, b);
    }

    /**
     * True when a is later than b by more (type 1) or earlier than b (type 2), compared to the
     * minute.
     */
    public static boolean compareMinutes(Date a, Date b, int type) {
        if (a == null || b == null) {
            return false;
        }
        // Integer division drops seconds and milliseconds, so two times within the same minute
        // compare as equal; any type other than 1 behaves as type 2.
        long ma = a.getTime() / 60000;
        long mb = b.getTime() / 60000;
        return type == 1 ? ma > mb : ma < mb;
    }

    /** True when the date carries a time of day worth showing (not midnight), or the remark asks for it. */
    public static boolean shouldShowTime(Date date, String remark) {
        if (date == null) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Seconds count but milliseconds do not, so 00:00:00.500 is treated as midnight.
        boolean midnight = c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0 && c.get(Calendar.SECOND) == 0;
        return !midnight;
    }

    // ---- calendar fields ----

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1-12. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Days of the month (month 1-12; 0 is December of the year before). */
    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields first; the calendar is lenient, which is what turns month
        // 0 into December of the year before.
        c.clear();
        c.set(year, month - 1, 1);
        // February of a leap year gives 29.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the 1st of the month: 0 Sunday .. 6 Saturday (month 1-12). */
    public static int getFirstWeekdayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives 0 to 6.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static boolean isCurrentMonth(int year, int month) {
        // month is 1-12, the same range getCurrentMonth returns.
        return year == getCurrentYear() && month == getCurrentMonth();
    }

    /** Date of year, month (1-12) and day; days past the month's end roll over. */
    public static Date createDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Lenient rollover: month 2, day 30 of a non-leap year becomes 2 March, and the time is
        // 00:00 because of clear().
        c.set(year, month - 1, day);
        return c.getTime();
    }

    public static Date getEndOfDay(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Starting from createDate keeps the same rollover, then the fields are set to the last
        // millisecond of that day.
        c.setTime(createDate(year, month, day));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    public static Date getEndOfDay(Date day) {
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        // Goes back through the year, month and day fields, so the day's own time and milliseconds
        // are discarded.
        return getEndOfDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static void setDate(Date value) {
        // A single static slot for the whole process: each call replaces the previous value, and
        // null is accepted.
        date = value;
    }

    public static Date getDate() {
        return date;
    }

    // ---- weekday and day labels ----

    private static int weekIndex(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** 周一 .. 周日. */
    public static String getWeekdayOfDate(Date date) {
        // A null date gives an empty text instead of an index lookup.
        return date == null ? "" : WEEK_SHORT[weekIndex(date)];
    }

    public static String getWeekName(Date date) {
        return getWeekdayOfDate(date);
    }

    public static String getDateSuffix(Date date) {
        return getWeekdayOfDate(date);
    }

    public static String getWeek(long millis) {
        return getWeekdayOfDate(new Date(millis));
    }

    public static String getWeekdayLabel(long millis) {
        return getWeekdayOfDate(new Date(millis));
    }

    /** 星期一 .. 星期日. */
    public static String getFullWeekdayName(Date date) {
        return date == null ? "" : WEEK_FULL[weekIndex(date)];
    }

    /** Weekday of a yyyy-MM-dd text. */
    public static String getWeekdayOfDateString(String day) {
        Date d = parseDate(dateFormat, day);
        return d == null ? "" : getWeekdayOfDate(d);
    }

    public static String getWeekdayOfString(String day) {
        return getWeekdayOfDateString(day);
    }

    /** Today as yyyy-MM-dd followed by the weekday; parsing it with dateFormat gives today. */
    public static String getTodayWithWeekday() {
        Date d = new Date();
        // The same instant feeds both parts, so the day and the weekday cannot disagree around
        // midnight.
        return formatDate(dateFormat, d) + " " + getWeekdayOfDate(d);
    }

    /** 今天, 明天 or 后天 for those days, else an empty text. */
    public static String getRelativeDayLabel(long millis) {
        // Compares the local day numbers of the time and of now. Yesterday and earlier give a
        // negative difference and three or more days ahead a larger one, and both fall through to
        // an empty text.
        long diff = dayIndex(millis) - dayIndex(System.currentTimeMillis());
        if (diff == 0) return "今天";
        if (diff == 1) return "明天";
        if (diff == 2) return "后天";
        return "";
    }

    public static String getDayLabel(long millis) {
        return getRelativeDayLabel(millis);
    }

    /** The relative label, or the weekday when there is none. */
    public static String dayLabel(long millis) {
        String label = getRelativeDayLabel(millis);
        // An empty relative label is replaced by the short weekday name.
        return TextUtils.isEmpty(label) ? getWeek(millis) : label;
    }

    /** After 22:00. */
    public static boolean isLateNight() {
        // 22:00 itself already counts.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 22;
    }

    /** Before 06:00. */
    public static boolean isEarlyMorning() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 6;
    }

    /**
     * Labels of a stay's check-in and check-out halves: check-in is "凌晨" when it is taken in the
     * small hours (yesterday's date chosen before 06:00, or today's after 22:00), else "";
     * check-out is "中午".
     */
    public static String[] getHalfDayLabels(Date start, Date end) {
        String in = "";
        // Both checks compare days, not instants: at 01:00 a start on yesterday's date gets the
        // small-hours label, and at 23:00 so does a start on today's date. A null start matches
        // neither check and gets an empty label.
        if (isEarlyMorning() && isSameDay(start, today(-1))) {
            in = "凌晨";
        } else if (isLateNight() && isSameDay(start, new Date())) {
            in = "凌晨";
        }
        // The second entry is the same fixed label in every case.
        return new String[]{in, "中午"};
    }
}
