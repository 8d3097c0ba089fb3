/*
 * Formats the current time or an epoch-millisecond value as text, with a new formatter built on
 * each call.
 */
package com.evdara.sop.http.httpImp.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getCurDate(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String curTime = sdf.format(new Date());
        return curTime;
    }

    public static String timeStampToDate(long time, String pattern){
        SimpleDateFormat sdf;
        if(TextUtils.isEmpty(pattern)){
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }else {
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        }
        // The long is boxed and read as epoch milliseconds in the default time zone; a null or
        // empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        String time2 = sdf.format(time);
        return time2;
    }
}
