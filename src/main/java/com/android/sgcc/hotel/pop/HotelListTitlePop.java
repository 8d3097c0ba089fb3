/*
 * Edits the search stay from a panel above the hotel list: check-in and check-out dates, nights
 * and room count, all read from and written to the shared HotelSearchParams. initViews must run
 * first, since initListeners and initData use the views it finds. Date taps open DateRangeDialog,
 * and its result goes through updateSingleDate or updateDateRange, which save the times and
 * refresh the labels. The plus and minus signs keep the room count between 1 and 9.
 */
package com.android.sgcc.hotel.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import hotel.room.DateRangeDialog;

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
    /**
     * startDate and endDate are a snapshot of the cache's start and end times, taken on each date
     * tap before the picker opens.
     */
    private String startDate;
    private String endDate;
    /**
     * Set only by the confirm click and never cleared, so after one confirm every later close of
     * this instance also reports true.
     */
    private boolean confirmed;
    private HotelFilter selectionListener;

    public HotelListTitlePop(Context context) {
        this.context = context;
        this.dataCache = HotelSearchParams.getInstance();
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.pop_hotel_list_title_layout, null);
        hotelNameText = root.findViewById(R.id.pbh_title_pop_hotel_name_view);
        cityText = root.findViewById(R.id.pbh_title_pop_city_view);
        checkInText = root.findViewById(R.id.pbh_title_pop_check_in_view);
        checkOutText = root.findViewById(R.id.pbh_title_pop_check_out_view);
        nightsText = root.findViewById(R.id.pbh_title_pop_nights_view);
        roomCountText = root.findViewById(R.id.pbh_title_pop_room_count_view);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#40969696")));
    }

    /** The dates open the date picker, the signs change the rooms; closing tells the listener whether 查询 closed it. */
    private void initListeners() {
        // The root comes from getContentView, so this must run after initViews has called
        // setContentView.
        View root = getContentView();
        checkInText.setOnClickListener(this::onCheckInClick);
        checkOutText.setOnClickListener(this::onCheckOutClick);
        root.findViewById(R.id.pbh_title_pop_plus_view).setOnClickListener(this::onRoomPlusClick);
        root.findViewById(R.id.pbh_title_pop_minus_view).setOnClickListener(this::onRoomMinusClick);
        root.findViewById(R.id.pbh_title_pop_confirm_view).setOnClickListener(this::onConfirmClick);
        root.findViewById(R.id.pbh_title_pop_close_view).setOnClickListener(this::onCloseClick);
        // Runs after any dismissal: confirm, the close view, or a touch that closes the focusable
        // window. Only confirmed tells these cases apart.
        setOnDismissListener(() -> {
            if (selectionListener != null) {
                selectionListener.onSelect(confirmed);
            }
        });
    }

    /** The searched city, stay and rooms. */
    public void initData() {
        cityText.setText(dataCache.getCityName());
        setDateText(dataCache.getCheckInDate(), dataCache.getCheckOutDate());
        // The display is clamped to at least 1, but the cache is left as it is: a stored 0 shows
        // as "1" while getRoomNum() still returns 0.
        setRoomCount(String.valueOf(Math.max(1, dataCache.getRoomNum())));
    }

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

    public void setNightsText(String nights) {
        nightsText.setText(nights);
    }

    /** Opens the date picker: one day for an hourly room (type 1), else the stay. */
    private void refreshDisplay() {
        DateRangeDialog.showDateRangePicker(context, hotel.HotelSearchParams.getInstance(), (start, end) -> {
            // Type 1 takes a single day and other types take a range; the picker's callback passes
            // both dates either way.
            if (dataCache.getType() == 1) {
                updateSingleDate(start, end);
            } else {
                updateDateRange(start, end);
            }
        });
    }

    // 单日选择：入住和离店都取同一个日期
    private void updateSingleDate(Date start, Date end) {
        dataCache.setStartTime2(DateUtils.formatDate(DateUtils.dateFormat, start));
        dataCache.setEndTime2(DateUtils.formatDate(DateUtils.dateFormat, start));
        // The nights label is not updated on this path, unlike in updateDateRange.
        setDateText(dataCache.getStartTime(), dataCache.getEndTime());
    }

    private void updateDateRange(Date start, Date end) {
        dataCache.setStartTime2(DateUtils.formatDate(DateUtils.dateFormat, start));
        dataCache.setEndTime2(DateUtils.formatDate(DateUtils.dateFormat, end));
        setDateText(dataCache.getStartTime(), dataCache.getEndTime());
        // Nights come from DateUtils.daysBetween on the saved times. The label joins hotel_total,
        // the day count and hotel_night, so a count of 3 reads as the hotel_total text, then 3,
        // then the hotel_night text.
        int days = DateUtils.daysBetween(dataCache.getStartTime(), dataCache.getEndTime());
        setNightsText(HighlightTextBuilder.create().append(context.getString(R.string.hotel_total)).append(days).append(context.getString(R.string.hotel_night)).toString());
    }

    /** One room more, up to nine. */
    private void increaseRoomCount() {
        // For example, 8 becomes 9 and 9 stays 9. The cache is written before the label, so the
        // two agree.
        int count = Math.min(9, dataCache.getRoomNum() + 1);
        dataCache.setRoomNum(count);
        setRoomCount(String.valueOf(count));
    }

    /** One room fewer, never under one. */
    private void decreaseRoomCount() {
        // For example, 2 becomes 1 and 1 stays 1; a stored 0 also becomes 1.
        int count = Math.max(1, dataCache.getRoomNum() - 1);
        dataCache.setRoomNum(count);
        setRoomCount(String.valueOf(count));
    }

    public void setDateText(String start, String end) {
        checkInText.setText(start);
        checkOutText.setText(end);
    }

    public void setSelectionListener(HotelFilter listener) {
        this.selectionListener = listener;
    }

    public void setHotelName(String name) {
        hotelNameText.setText(name);
    }

    /** Shows the room count of the search. */
    public void setRoomCount(String count) {
        roomCountText.setText(count);
    }

    @SensorsDataInstrumented
    private void onCheckInClick(View v) {
        // The check-in and check-out taps do the same thing: both open the one picker for the
        // whole stay.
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
        // The guard reads the shown text, not the cache, so a cached 0 shown as "1" is also
        // blocked. In that case a debug message is logged instead of decreasing.
        if ("1".equals(roomCountText.getText().toString())) {
            LogUtils2.logDebug("\u623f\u95f4\u6570\u5df2\u5230\u6700\u5c0f\u503c");
        } else {
            decreaseRoomCount();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Must be set before dismiss, because the dismiss listener reads it during
        // super.dismiss().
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
        // Passes straight through; the selection report comes from the dismiss listener registered
        // in initListeners.
        super.dismiss();
    }

}
