/*
 * Hosts a date-only picker over an otherwise blank screen and closes itself once the picker goes
 * away. The intent gives optional start and end date strings and a pageType: 1 preselects
 * startDate, and 2 preselects endDate and sets startDate as the earliest day. A picked date is
 * sent out through EventSender.sendDate rather than as an activity result. Dismissing the picker,
 * tapping outside it or pressing back all finish the activity.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.EventSender;
import app.util.DateUtils;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.daltaza.fkb.saas.android.view.TimePickerBuilder;
import com.daltaza.fkb.saas.android.view.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class DidiTimerActivity extends Activity {

    private TimePickerDialog timePicker;

    /**
     * Read from the "start_date" extra. For pageType 2 it is split on '-' into year, month and
     * day, so it must begin with that numeric pattern or parseInt throws.
     */
    private String startDate;

    private String endDate;

    /**
     * Read from the "pageType" extra with default 0. Values other than 1 and 2 preselect today and
     * use the fixed lower bound.
     */
    private int pageType;



    private void showTimePicker() {
        // Defaults to now in GMT+8 and is replaced only when the date string for the current
        // pageType is non-empty.
        Calendar startTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        if(pageType == 1){//开始时间选择
            if(!TextUtils.isEmpty(startDate)){
                startTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                startTime.setTime(DateUtils.parseOptionalDate(startDate));
            }
        }else if(pageType == 2){//结束时间选择
            if(!TextUtils.isEmpty(endDate)){
                startTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                startTime.setTime(DateUtils.parseOptionalDate(endDate));
            }
        }

        Calendar minTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));


        if(pageType == 2){
            if(!TextUtils.isEmpty(startDate)){
                // The month is one-based in the string and zero-based in Calendar, hence the -1.
                // For example, "2021-03-15" sets year 2021, month index 2 and day 15, and the time
                // of day stays as now.
                minTime.set(Integer.parseInt(startDate.split("-")[0]), Integer.parseInt(startDate.split("-")[1]) - 1, Integer.parseInt(startDate.split("-")[2]));
            }else{
                // Calendar months are zero-based, so 7 is August and the floor is 1 August 2020.
                minTime.set(2020, 7, 1);
            }
        }else {
            minTime.set(2020, 7, 1);
        }

        Calendar maxTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        maxTime.setTime(DateUtils.parseOptionalDate(String.valueOf(System.currentTimeMillis())));

        //时间选择器
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The selection is sent only through EventSender, so whoever opened this activity
                // must listen for that event.
                EventSender.sendDate(date);
            }
        };

        ViewGroup decro = (ViewGroup) getWindow().getDecorView();
        decro = decro.findViewById(android.R.id.content);


        timePicker = new TimePickerBuilder(this, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消") //设置取消按钮文字
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setSubmitText("完成")//设置确认按钮文字
                .setCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.color_2a5fd1))
                .setCancelColor(getResources().getColor(R.color.color_2a5fd1))//取消按钮文字颜色
                .setStartDate(startTime)
                .setDateRange(minTime, maxTime) //起始终止年月日设定
                .setLabels("年", "月", "日", "时", "分", "秒")
                .setCyclic(false)
                .setItemCount(16)
                .setLineSpacing(3.0f)
                .setLabelVisible(true)
                .setDecorView(decro)
                .setBgColor(getResources().getColor(R.color.color_white))
                .setSubmitColor(getResources().getColor(R.color.color_white))
                .setLabelVisible(false)
                .setXOffset(16)
                .setLabelText("选择时间")
                .setCenterLabel(true)
                .setCancelColor(getResources().getColor(R.color.color_313333))
                .build();
        // The picker is shown before the two listeners below are attached to it.
        timePicker.show();
        timePicker.setExternalClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismisses the picker only if it is still visible, then finishes in either case.
                if (timePicker.isShowing()) {
                    timePicker.dismiss();
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        timePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Every dismissal, including the one after a selection, ends the activity, so the
                // blank host screen never stays open.
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startDate = getIntent().getStringExtra("start_date");
        endDate = getIntent().getStringExtra("end_date");
        pageType = getIntent().getIntExtra("pageType", 0);
        setContentView(R.layout.diditimer);
        showTimePicker();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the picker with dismissImmediately before finishing, and the key event is
        // still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timePicker.isShowing())
                timePicker.dismissImmediately();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
