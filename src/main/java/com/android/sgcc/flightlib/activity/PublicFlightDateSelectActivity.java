/*
 * Lets the user pick a departure date, or departure and return dates for a round trip, on a
 * vertical calendar limited to today through one year ahead. The calendar reports picks through
 * the RangeSelectListener callbacks, which record the dates and selection flags and then refresh
 * the submit button. On confirm the dates go into the shared FlightBookingManager, the matching
 * flight list screen opens, and this screen closes.
 */
package com.android.sgcc.flightlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sgcc.flightlib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evtevia.trip.calendar.plus.view.MNCalendarVertical;
import app.date.callback.RangeSelectListener;
import app.flight.api.FlightBookingManager;
import navigation.FlightNavigator;
import toast.ToastUtils2;
import app.util.DateUtils;
import app.util.LogUtils2;

import java.util.Date;

public class PublicFlightDateSelectActivity extends Activity implements RangeSelectListener {
    private MNCalendarVertical calendar;
    private View clearButton;
    private View confirmButton;
    private ImageView backImage;
    /**
     * Together with endSelected, these flags decide whether the submit button is enabled.
     */
    private boolean startSelected;
    private boolean endSelected;
    private FlightBookingManager flightManager;
    private boolean isRoundTrip;
    private TextView titleText;
    private View submitButton;
    private boolean selectingEnd;
    private boolean selectingStart;
    private Date startDate;
    private Date endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.public_flight_layout_calendar);
        this.flightManager = FlightBookingManager.getInstance();
        // The trip type is read once here to pick the calendar mode, while hasSelectedDates reads
        // the manager again on each call.
        this.isRoundTrip = this.flightManager.isRoundTrip();
        this.initViews();
    }

    private void bindListeners() {
        if (this.backImage != null) {
            this.backImage.setOnClickListener(this::onBackClick);
        }
        this.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        // submitButton must already be found, so bindListeners runs at the end of initViews.
        this.submitButton.setOnClickListener(this::onConfirmClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void refreshCalendar() {
        LogUtils2.logDebug("calendar.getCurrentRow() = " + this.calendar.getCurrentRow());
        // Scrolls the calendar to the month of its selected date.
        this.calendar.setCurrentViewWithDate(this.calendar.getSelectDate());
    }

    private boolean hasSelectedDates() {
        // A round trip needs both ends picked; a one-way trip needs only the start.
        if (this.flightManager.isRoundTrip()) {
            return this.startSelected && this.endSelected;
        }
        return this.startSelected;
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onRangeSelected(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startSelected = true;
        this.endSelected = true;
        this.updateSubmitButton();
        // The log shows the end date less 86,400,000 ms, that is 24 hours earlier, as a day of the
        // week.
        LogUtils2.logDebug("dateSelected 往返 " + (startDate == null ? "" : this.flightManager.getDayWeek(startDate)) + " - " + this.flightManager.getDayWeek(new Date(endDate.getTime() - 86400000L)));
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        if (this.hasSelectedDates()) {
            // The flight lists search the day kept as the deadline, and the return leg's day.
            this.flightManager.setDeadline(this.startDate.getTime());
            // Round trips also store both dates as departure and return times before opening the
            // return flight list.
            if (this.isRoundTrip) {
                this.flightManager.setDepartureTime(this.startDate.getTime());
                this.flightManager.setReturnTime(this.endDate.getTime());
                FlightNavigator.openReturnFlightList(this, false, "", "");
            } else {
                FlightNavigator.openFlightList(this);
            }
            // The calendar closes once the next screen has been started.
            this.finish();
        } else {
            ToastUtils2.show("请选择日期");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRangeStartChanged(Date date) {
        this.startDate = date;
        this.startSelected = true;
        // A new start date clears the end flag, so on a round trip the button stays disabled until
        // onRangeSelected reports both dates.
        this.endSelected = false;
        this.updateSubmitButton();
        LogUtils2.logDebug("dateStart" + (date == null ? "" : this.flightManager.getDayWeek(date)) + "-结束");
    }

    private void initViews() {
        this.calendar = findViewById(R.id.calendar_vertical);
        // Range mode for round trips, Single mode otherwise.
        this.calendar.setDateSelectMode(this.isRoundTrip ? MNCalendarVertical.SelectMode.Range : MNCalendarVertical.SelectMode.Single);
        this.calendar.setMinDate(DateUtils.today());
        // The last month shown is the one containing the date 365 days from today.
        this.calendar.setMaxCalendarMonth(DateUtils.today(+365));
        this.calendar.setDateSelectListener( this );
        this.titleText = findViewById(R.id.tv_title);
        this.titleText.setText(this.isRoundTrip ? "选择日期" : "选择日期");
        this.submitButton = this.findViewById(R.id.tv_public_flight_submit);
        // Disabled until a callback reports a complete selection.
        this.submitButton.setEnabled(false);
        this.backImage = findViewById(R.id.iv_back);
        this.bindListeners();
    }

    public void updateSubmitButton() {
        this.submitButton.setEnabled(this.hasSelectedDates());
    }
}
