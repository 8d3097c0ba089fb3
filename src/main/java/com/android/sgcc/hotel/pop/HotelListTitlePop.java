package com.android.sgcc.hotel.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sgcc.hotel.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.DateUtils;

import app.util.LogUtils2;

import hotel.common.HotelSearchParams;

import filter.HotelFilter;


import app.util2.HighlightTextBuilder;

import java.util.Date;

/**
 * 酒店列表 头部pop
 */
public final class HotelListTitlePop extends PopupWindow {
    private final Context context;
    private final HotelSearchParams dataCache;
    private TextView hotelNameText;
    private TextView cityText;
    private TextView checkInText;
    private TextView checkOutText;
    private TextView nightsText;
    private TextView roomCountText;
    private ImageView arrowIcon;
    private ImageView roomIcon;
    private TextView titleText;
    private TextView filterText;
    private TextView keywordText;
    private LinearLayout filterLayout;
    private RelativeLayout roomLayout;
    private RelativeLayout bottomLayout;
    private String startDate;
    private String endDate;
    private boolean confirmed;
    private HotelFilter selectionListener;

    /**
     * Order matters: the views must exist before listeners attach to them and before data is
     * filled in.
     */
    public HotelListTitlePop(Context context) {
        this.context = context;
        this.dataCache = HotelSearchParams.getInstance();
        initViews();
        initListeners();
        initData();
    }

    private native void initViews();

    private native void initListeners();

    public native void initData();

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffireset, int yOffireset) {
        super.showAsDropDown(anchor,xOffireset,yOffireset);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    public native void setNightsText(String nights);

    private native void refreshDisplay();

    // 单日选择：入住和离店都取同一个日期
    private void updateSingleDate(Date start, Date end) {
        // The shown text is read back from the cache after formatting, not taken from the Date
        // arguments.
        dataCache.setStartTime2(DateUtils.formatDate(DateUtils.dateFormat, start));
        // Check-out is also written from start; the end argument is never read.
        dataCache.setEndTime2(DateUtils.formatDate(DateUtils.dateFormat, start));
        setDateText(dataCache.getStartTime(), dataCache.getEndTime());
    }

    private void updateDateRange(Date start, Date end) {
        dataCache.setStartTime2(DateUtils.formatDate(DateUtils.dateFormat, start));
        dataCache.setEndTime2(DateUtils.formatDate(DateUtils.dateFormat, end));
        setDateText(dataCache.getStartTime(), dataCache.getEndTime());
        // The night count is daysBetween of the stored start and end. It is shown as the total
        // text, then that number, then the night text.
        int days = DateUtils.daysBetween(dataCache.getStartTime(), dataCache.getEndTime());
        setNightsText(HighlightTextBuilder.create().append(context.getString(R.string.hotel_total)).append(days).append(context.getString(R.string.hotel_night)).toString());
    }

    private native void increaseRoomCount();

    private native void decreaseRoomCount();

    public native void setDateText(String start, String end);

    public native void setSelectionListener(HotelFilter listener);

    public native void setHotelName(String name);

    /** Shows the room count of the search. */
    public void setRoomCount(String count) {
        roomCountText.setText(count);
    }

    @SensorsDataInstrumented
    private void onCheckInClick(View v) {
        // Copies the current cached dates into startDate and endDate before refreshDisplay. The
        // check-out click does exactly the same.
        startDate = dataCache.getStartTime();
        endDate = dataCache.getEndTime();
        refreshDisplay();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCheckOutClick(View v) {
        startDate = dataCache.getStartTime();
        endDate = dataCache.getEndTime();
        refreshDisplay();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRoomPlusClick(View v) {
        increaseRoomCount();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRoomMinusClick(View v) {
        // The decision uses the shown label. When it reads "1" this button only logs a debug
        // message, so it never lowers the count from 1.
        if ("1".equals(roomCountText.getText().toString())) {
            LogUtils2.logDebug("\u623f\u95f4\u6570\u5df2\u5230\u6700\u5c0f\u503c");
        } else {
            decreaseRoomCount();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Set before dismiss so code run during dismissal sees it. The close button leaves it as
        // it was, and nothing here resets it to false.
        confirmed = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
