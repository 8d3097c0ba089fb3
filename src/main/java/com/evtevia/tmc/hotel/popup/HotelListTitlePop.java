/*
 * Popup under the hotel list title for editing check-in and check-out dates and the room count. A
 * picked date range is written straight into the HotelSearchParams singleton; the dates held
 * before the picker opened are kept, and they are put back when the popup closes without OK. With
 * OK, dismiss pushes the dates and room count to PrivateHotelListActivity, which the context must
 * be, and reloads page 1. The room count lives as text in countText, is limited to 1 through 9 by
 * the minus and plus handlers, and updateCountButtons sets the button states from the singleton's
 * count.
 */
package com.evtevia.tmc.hotel.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.activity.PrivateHotelListActivity;

import hotel.room.DateRangeDialog;
import hotelutil.HotelDateUtils;

import java.util.Date;

import app.util.DateUtils;
import app.util.LogUtils2;

import app.util2.ClickGuard;
import app.util2.HighlightTextBuilder;

import hotel.HotelSearchParams;

/**
 * description ： 酒店列表标题筛选栏弹框
 */
public final class HotelListTitlePop extends PopupWindow implements View.OnClickListener {

    /**
     * Cast to PrivateHotelListActivity in dismiss, so the popup must be built with that activity
     * or a confirmed close throws ClassCastException.
     */
    private Context context;

    private View rootView;

    private HotelSearchParams searchCondition;

    private ImageView minusIcon;
    private ImageView plusIcon;
    private TextView countText;
    private TextView okText;
    private LinearLayout mainLayout;
    private LinearLayout leftDateLayout;
    private LinearLayout rightDateLayout;
    private TextView leftDateText;
    private TextView middleDateText;
    private TextView rightDateText;
    private TextView leftWeekText;
    private TextView rightWeekText;
    private RelativeLayout minusLayout;
    private RelativeLayout plusLayout;
    /**
     * Snapshot taken when a date row is tapped; null or empty means there is nothing to restore.
     */
    String savedCheckIn;
    String savedCheckOut;
    /**
     * Set only by the OK view and reset inside dismiss; it decides between committing and
     * restoring.
     */
    boolean confirmed;

    public HotelListTitlePop(Context context) {
        this.context = context;
        searchCondition = HotelSearchParams.getInstance();
        initViews();
        initWindow();
        // Runs after initViews because it enables and disables the inflated views.
        updateCountButtons();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.anim.push_bottom_in);
        setFocusable(true);
        // Partly transparent color drawn behind the content, unlike the fully transparent one in
        // the sort popup.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#40969696"));
        setBackgroundDrawable(dw);
    }

    private void initViews() {
        rootView = View.inflate(context, R.layout.hotel_private_pop_list_title_layout, null);
        mainLayout = rootView.findViewById(R.id.ll_hotel_list_tiltle_pop_main);
        leftDateLayout = rootView.findViewById(R.id.ll_hotel_list_tiltle_pop_time1);
        rightDateLayout = rootView.findViewById(R.id.ll_hotel_list_tiltle_pop_time2);
        leftDateText = rootView.findViewById(R.id.tv_hotel_list_tiltle_pop_time_left);
        // These four views are fields declared further down the class.
        checkInText = rootView.findViewById(R.id.tvCheckIn);
        checkOutText = rootView.findViewById(R.id.tvCheckOut);
        tipLayout = rootView.findViewById(R.id.layoutTip);
        tipsText = rootView.findViewById(R.id.tvTips);
        middleDateText = rootView.findViewById(R.id.tv_hotel_list_tiltle_pop_time_middle);
        rightDateText = rootView.findViewById(R.id.tv_hotel_list_tiltle_pop_time_right);
        leftWeekText = rootView.findViewById(R.id.tv_hotel_list_tiltle_pop_time_left_week);
        rightWeekText = rootView.findViewById(R.id.tv_hotel_list_tiltle_pop_time_right_week);
        minusIcon = rootView.findViewById(R.id.iv_hotel_list_title_pop_count_minus);
        plusIcon = rootView.findViewById(R.id.iv_hotel_list_title_pop_count_plus);
        minusLayout = rootView.findViewById(R.id.rl_hotel_list_title_pop_count_minus);
        plusLayout = rootView.findViewById(R.id.rl_hotel_list_title_pop_count_plus);
        countText = rootView.findViewById(R.id.tv_hotel_list_title_pop_count);
        okText = rootView.findViewById(R.id.tv_hotel_list_title_pop_ok);
        View view = rootView.findViewById(R.id.view_empty);
        leftDateLayout.setOnClickListener(this);
        rightDateLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        okText.setOnClickListener(this);
        // The empty area closes without confirming, so picked dates are rolled back.
        view.setOnClickListener(this);
        bindMinusClick();
        bindPlusClick();
        // Set last, after every listener is bound on the inflated tree.
        setContentView(rootView);
    }

    private LinearLayout tipLayout;
    private TextView tipsText;
    private TextView checkInText;
    private TextView checkOutText;

    /**
     * Callback from DateRangeDialog; the dates go into the shared singleton at once, which is why
     * an unconfirmed close has to restore them.
     */
    private void onDateRangeSelected(Date checkin, Date checkout) {
        // 更新入住和离店日期
        searchCondition.setStartTime(DateUtils.formatDate(DateUtils.dateFormat, checkin));
        searchCondition.setEndTime(DateUtils.formatDate(DateUtils.dateFormat, checkout));

        // 计算并显示间夜数
        String startDateStr = searchCondition.getStartTime();
        // The display reads the formatted strings back from the singleton, so it shows exactly
        // what was stored.
        String endDateStr = searchCondition.getEndTime();
        updateDateDisplay(startDateStr, endDateStr);
        int nights = HotelDateUtils.getNightCount(searchCondition.getStartTime(), searchCondition.getEndTime());
        // Text is the total label, then the night count, then the night label.
        String nightCount = HighlightTextBuilder.create().append(context.getString(R.string.private_hotel_total)).append(nights).append(context.getString(R.string.private_hotel_night)).toString();
        setNightsText(nightCount);
    }


    /**
     * Parses countText, so it must hold an integer or parseInt throws NumberFormatException. From
     * 2 it goes to 1, disables minus and enables plus.
     */
    private void decreaseCount() {
        int count = Integer.parseInt(countText.getText().toString());
        if (count > 1) {
            count--;
            countText.setText(String.valueOf(count));
        }
        // Checked after the decrement so reaching 1 disables minus on the same tap.
        if (count == 1) {
            minusIcon.setEnabled(false);
            minusLayout.setEnabled(false);
        } else {
            minusIcon.setEnabled(true);
            minusLayout.setEnabled(true);
        }
        // Any count below 9 re-enables plus after it was disabled at 9.
        if (count < 9) {
            plusIcon.setEnabled(true);
            plusLayout.setEnabled(true);
        }
    }

    /**
     * At 9 only plus is disabled and the count stays; below 9 the count goes up by one and minus
     * is enabled.
     */
    private void increaseCount() {
        int count = Integer.parseInt(countText.getText().toString());
        if (count == 9) {
            plusIcon.setEnabled(false);
            plusLayout.setEnabled(false);

        } else {
            minusIcon.setEnabled(true);
            minusLayout.setEnabled(true);
            count++;
        }
        countText.setText(String.valueOf(count));
    }

    /**
     * Closes first, then commits or restores depending on confirmed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (confirmed) {
            confirmed = false;
            // 清除保存的日期
            savedCheckIn = null;
            savedCheckOut = null;

            ((PrivateHotelListActivity) context).setCheckInDate(searchCondition.getStartTime());
            ((PrivateHotelListActivity) context).setCheckOutDate(searchCondition.getEndTime());
            ((PrivateHotelListActivity) context).setRoomCount(countText.getText().toString());
            // Updates the singleton only when the shown count differs, and before loadData so the
            // reload uses the new count.
            if (Integer.parseInt(countText.getText().toString()) != searchCondition.getRoomCount()) {
                searchCondition.setRoomCount(Integer.parseInt(countText.getText().toString()));
            }
            ((PrivateHotelListActivity) context).loadData(1);
        } else {
            // 如果用户没有确认，恢复为保存的日期
            if (!TextUtils.isEmpty(savedCheckIn) && !TextUtils.isEmpty(savedCheckOut)) {
                searchCondition.setStartTime(savedCheckIn);
                searchCondition.setEndTime(savedCheckOut);
                // 清除脏数据标记
                searchCondition.setDirty(false);
            }
        }
    }

    /**
     * Reads the count from the singleton, not from countText, so the button states match the shown
     * number only while the two agree.
     */
    public void updateCountButtons() {
        if (searchCondition.getRoomCount() == 1) {
            minusIcon.setEnabled(false);
            plusIcon.setEnabled(true);
            minusLayout.setEnabled(false);
            plusLayout.setEnabled(true);
        } else if (searchCondition.getRoomCount() == 9) {
            minusIcon.setEnabled(true);
            plusIcon.setEnabled(false);
            minusLayout.setEnabled(true);
            plusLayout.setEnabled(false);

        } else {
            minusIcon.setEnabled(true);
            plusIcon.setEnabled(true);
            minusLayout.setEnabled(true);
            plusLayout.setEnabled(true);
        }
    }

    public void updateDateDisplay(String checkInDate, String checkOutDate) {
        // Guards the substring calls below; only checkOutDate's length is checked, and a bad input
        // just logs and leaves the old text.
        if (TextUtils.isEmpty(checkInDate) || TextUtils.isEmpty(checkOutDate) || checkOutDate.length() < 5) {
            LogUtils2.logLongError("HotelListTitlePop", "时间字符串传递有误");
            return;
        }

        // The stay hint and the labels below use the singleton's getCheckInfo, not the parameters,
        // and need at least two entries in that array.
        DateRangeDialog.showStayHint(searchCondition.getCheckInfo(), tipLayout, null, tipsText);

        checkInText.setText(new StringBuilder(searchCondition.getCheckInfo()[0]).append(context.getResources().getString(R.string.private_hotel_search_in_home)));
        checkOutText.setText(new StringBuilder(searchCondition.getCheckInfo()[1]).append(context.getResources().getString(R.string.private_hotel_search_out_home)));

        // Drops the first five characters of the display date and shows the weekday beneath it.
        leftDateText.setText(HotelDateUtils.toDisplayDate(checkInDate).substring(5));
        this.leftWeekText.setText(HotelDateUtils.getWeekDay(checkInDate));
        rightDateText.setText(HotelDateUtils.toDisplayDate(checkOutDate).substring(5));
        rightWeekText.setText(HotelDateUtils.getWeekDay(checkOutDate));
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int view = v.getId();
        // A fast repeat on the same view id is ignored but still tracked.
        if (ClickGuard.isFastClickById(view)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (R.id.ll_hotel_list_tiltle_pop_time1 == view || R.id.ll_hotel_list_tiltle_pop_time2 == view) {
            // 保存当前日期，以防用户取消选择
            savedCheckIn = searchCondition.getStartTime();
            savedCheckOut = searchCondition.getEndTime();
            showDatePicker();
        } else if (R.id.tv_hotel_list_title_pop_ok == view) {
            // Must be set before dismiss, because dismiss reads it to pick the commit path.
            confirmed = true;
            dismiss();
        } else if (R.id.view_empty == view) {
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Same API 24 placement as in the sort popup: anchor top plus height plus yoff, x equal to
        // xoff.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0 + xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Zero-offset variant of the placement above.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }


    private void bindMinusClick() {
        minusLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // At "1" it does nothing but track; decreaseCount would also refuse to go below 1.
                if ("1".equals(countText.getText().toString())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    decreaseCount();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void bindPlusClick() {
        plusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // No text check here, because increaseCount itself stops at 9.
                increaseCount();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Hands the picker the singleton and onDateRangeSelected as its result callback.
     */
    private void showDatePicker() {
        DateRangeDialog.showDateRangePicker(context, searchCondition, this::onDateRangeSelected);
    }


    /**
     * Public so the list screen can set the night text before the popup shows.
     */
    public void setNightsText(String nightCount) {
        middleDateText.setText(nightCount);
    }

    /**
     * Only sets the text; button states change through updateCountButtons or the minus and plus
     * handlers.
     */
    public void setCountText(String count) {
        countText.setText(count);
    }

}
