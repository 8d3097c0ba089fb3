// Stand-in for the cashier SDK's date formatter: "yyyy-MM-dd" (with " HH:mm" when showTime) to and from milliseconds.
package com.evdara.sop.widget.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    private static String pattern(boolean showTime) {
        return showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
    }

    public static String long2Str(long timestamp, boolean showTime) {
        return new SimpleDateFormat(pattern(showTime), Locale.CHINA).format(new Date(timestamp));
    }

    /** Milliseconds of the date text, or 0 when it is not a date. */
    public static long str2Long(String text, boolean showTime) {
        try {
            return new SimpleDateFormat(pattern(showTime), Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
