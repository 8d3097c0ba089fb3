/*
 * Builds a three-level day/hour/minute wheel for the options picker library, covering the span
 * between two Calendar instants. A chosen combination is turned back into a "yyyy-MM-dd HH:mm"
 * string for a listener. buildOptions fills three parallel label lists and trims the first and
 * last day to the start and end times. It must run before showPicker, which hands those lists to
 * the picker. On selection the text is rebuilt from the labels, and the year, which the labels
 * lack, is recovered from the stored calendar.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.util.TimeUtils;

public class MonthCombineDayTimePicker {
    private final Context context;
    /**
     * The lists nest in parallel. dayList[i] owns the hours in hourList[i], and hourList[i][j]
     * owns the minutes in minuteList[i][j]. The picker links its wheels by these indices, so all
     * three must grow together.
     */
    private final List<String> dayList = new ArrayList<>();
    private final List<List<String>> hourList = new ArrayList<>();
    private final List<List<List<String>>> minuteList = new ArrayList<>();
    /**
     * This is the same object as buildOptions' start argument. The loop advances it, so afterwards
     * it holds the last listed day and serves as the reference for recovering the year.
     */
    private Calendar calendar;

    private OnTimeSelectedListener  listener;

    public MonthCombineDayTimePicker(Context context) {
        this.context = context;
    }

    public interface OnTimeSelectedListener{
        void onSelected(String time,String date,String hour,String minute);
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     *
     * @param start  开始时间
     * @param end 结束时间
     */
    public void buildOptions(Calendar start, Calendar end){
        // The caller's start Calendar is changed in place by the loop below.
        calendar = start;
        //计算出 time 是一年中的第几天
        int startDay = start.get(Calendar.DAY_OF_YEAR);
        int endDay = end.get(Calendar.DAY_OF_YEAR);
        //获取一年的天数
        int maxDay = start.getActualMaximum(Calendar.DAY_OF_YEAR);
        long dayRange = 0;
        // Cross-year example: Dec 30 (day 364 of a 365-day year) to Jan 2 (day 2) gives 365 - 364
        // + 2 = 3, so four day entries. An end in an earlier year returns and leaves the lists as
        // they were.
        if(start.get(Calendar.YEAR) < end.get(Calendar.YEAR)){
            dayRange = maxDay - startDay + endDay;
        }else if(start.get(Calendar.YEAR) == end.get(Calendar.YEAR)){
            dayRange = endDay - startDay;
        }else{

            return;
        }


        dayList.clear();
        hourList.clear();
        minuteList.clear();
        for (int i = 0;i < (dayRange+1);i++){
            // The first pass adds 0 days so entry 0 is the start date. Each later pass adds one
            // day.
            start.add(Calendar.DATE,i == 0 ? 0  : 1);
            String sDate = start.get(Calendar.MONTH) +1 + "月" + start.get(Calendar.DAY_OF_MONTH) + "日";

            dayList.add(sDate);


            // Example: start 9:45 and end 10:05 on the same day give hours 09 and 10, with minutes
            // 45..59 under 09 and 00..05 under 10. If the span covers more days, the first day
            // runs to 23:59.
            if(i == 0){
                List<List<String>> minuteChildList = new ArrayList<>();
                List<String> hourChildList = new ArrayList<>();
                //一天的情形
                int maxHour =  (dayRange == 0 ? end.get(Calendar.HOUR_OF_DAY) + 1 : 24);
                for(int j = start.get(Calendar.HOUR_OF_DAY); j< maxHour;j++){
                    List<String> minutes = new ArrayList<>();
                    int maxMinute;
                    if(dayRange == 0 && start.get(Calendar.HOUR_OF_DAY) == end.get(Calendar.HOUR_OF_DAY)){
                        maxMinute = end.get(Calendar.MINUTE) + 1;
                    }else{
                        if(dayRange == 0 && j == end.get(Calendar.HOUR_OF_DAY)){
                            maxMinute = end.get(Calendar.MINUTE) + 1;
                        }else{
                            maxMinute = 60;
                        }
                    }
                    int minute = 0;
                    if(start.get(Calendar.HOUR_OF_DAY) == j){
                        minute = start.get(Calendar.MINUTE);
                    }
                    for(int k = minute;k< maxMinute;k++){
                        minutes.add(formatTwoDigits(k) +  "分");
                    }
                    minuteChildList.add(minutes);
                    String shour =formatTwoDigits(j) + "时";
                    hourChildList.add(shour);
                }
                hourList.add(hourChildList);
                minuteList.add(minuteChildList);
            }else if(i == dayRange){
                List<List<String>> minuteChildList = new ArrayList<>();
                List<String> hourChildList = new ArrayList<>();
                //最后一天的情形
                for(int j = 0; j < end.get(Calendar.HOUR_OF_DAY) + 1;j++){
                    List<String> minutes = new ArrayList<>();
                    int maxMinute;
                    if(end.get(Calendar.HOUR_OF_DAY) == j){
                        maxMinute = end.get(Calendar.MINUTE) + 1;
                    }else{
                        maxMinute = 60;
                    }
                    int minute = 0;
                    for(int k = minute;k < maxMinute;k++){
                        minutes.add(formatTwoDigits(k) +  "分");
                    }
                    minuteChildList.add(minutes);
                    String shour =formatTwoDigits(j) + "时";
                    hourChildList.add(shour);
                }
                hourList.add(hourChildList);
                minuteList.add(minuteChildList);
            }else{
                // Days in between get all 24 hours with 60 minutes each.
                List<List<String>> minuteChildList = new ArrayList<>();
                List<String> hourChildList = new ArrayList<>();
                for(int m = 0;m<24;m++){
                    List<String> minutes = new ArrayList<>();
                    for(int n = 0; n<60;n++){
                        minutes.add(formatTwoDigits(n) + "分");
                    }
                    minuteChildList.add(minutes);
                    String hour =formatTwoDigits(m) + "时";
                    hourChildList.add(hour);
                }
                hourList.add(hourChildList);
                minuteList.add(minuteChildList);
            }
        }

        System.out.println(dayRange);

    }




    public void showPicker(){

        // The picker reports one index per wheel, and each index is used against the matching
        // nested list.
        OnOptionsSelectListener listener = (options1, options2, options3, v) -> {
            onOptionsSelected(options1, options2, options3, v);
        };
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(context, listener)
                .setTitleText("时间选择")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .isCenterLabel(true)
                .build();


        pvCustomOptions.setPicker(dayList, hourList, minuteList);
        pvCustomOptions.show();
    }

    private void onOptionsSelected(int options1, int options2, int options3, View v) {
        //返回的分别是选择柱中 子集拿到的数据位置   所以要取得数据只需要遍历三个集合   然后取得位置索引的数据 相加就行啦
        //刚才三个分类 一级 二级 三级
        String date = "";
        // Each lookup falls back to an empty string when its list is empty.
        date =  dayList.size() > 0 ? dayList.get(options1) : "";
        String hours =  (hourList.size()> 0 && hourList.get(options1).size() > 0 ? hourList.get(options1).get(options2) : "");
        String minute = "";
        if(hourList.size()> 0 && minuteList.get(options1).size() > 0 && minuteList.get(options1).get(options2).size() > 0){
            minute = minuteList.get(options1).get(options2).get(options3);
        }
        String commitTime = date + hours + minute;
        int year = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR);
        // Year recovery: after building Dec 30 to Jan 2, calendar is Jan 2 of year Y. Picking
        // "12月31日" gives month 12, which is greater than 1, so the year is Y-1. Picking "1月1日"
        // keeps Y.
        if(date.contains("月")&&date.indexOf("月")>0) {
            int month = Integer.parseInt(date.substring(0, date.indexOf("月")));
            if (month > calendar.get(Calendar.MONTH) + 1) {
                year = calendar.get(Calendar.YEAR) - 1;
            } else {
                year = calendar.get(Calendar.YEAR);
            }
        }
        // The year is prefixed to the joined labels and parsed with the matching Chinese-unit
        // pattern, then reformatted for the listener.
        Date sDate = TimeUtils.parseDate(year
                + "年"
                + commitTime,"yyyy年MM月dd日HH时mm分");

        String newDate = TimeUtils.formatDate(sDate,"yyyy-MM-dd HH:mm");
        if(listener != null){
            // The listener gets the formatted time plus the raw labels, which keep their 日, 时 and
            // 分 suffixes.
            listener.onSelected(newDate,date,hours,minute);
        }
    }

    /**
     * Pads 0 to 9 with a leading zero, so 5 becomes "05".
     */
    private String formatTwoDigits(int min){
        return min < 10 ? "0" + min :  String.valueOf(min);
    }

}
