/*
 * A full-width bottom dialog that shows a one-month calendar and lets the user pick a single day.
 * Three CalendarCard views are reused inside a ViewPager: each page change records which way the
 * user slid, then moves the card now on screen one month forward or back. The previous and next
 * buttons simply move the pager one page. A tapped date is rejected if it falls before minDate or,
 * when past dates are disallowed, before today. Otherwise the dialog closes and passes the date to
 * OnDateSelectedListener.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ViewArrayPagerAdapter;
import app.navigation.CalendarDate;
import app.util.DateUtils;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.view.CalendarCard;

import java.util.Date;

public class DateMonthDialog extends Dialog implements View.OnClickListener, CalendarCard.DateSelectListener {

    private TextView titleView;
    private ViewPager viewPager;
    private ViewArrayPagerAdapter<CalendarCard> cardAdapter;
    private TextView yearMonthView;

    /**
     * The starting pager position; each position is shown by card position % 3, so 300 uses card 0
     * and 301 uses card 1.
     */
    private int currentPage = 300;
    private DateMonthDialog.OnDateSelectedListener listener;
    private Date minDate;
    enum SlideDirection {
        RIGHT, LEFT, NO_SLIDE;
    }
    private SlideDirection slideDirection = SlideDirection.NO_SLIDE;

    boolean rangeEnabled = false;
    Date startDate;
    Date endDate;
    private boolean allowPastDates = true;

    public DateMonthDialog(@NonNull Context context) {
        super(context, R.style.bottom_menu);
        setContentView(createContentView(context));
    }

    private View createContentView(Context context) {
        final View view = View.inflate(context, R.layout.view_date_month_dialog, null);
        titleView = view.findViewById(R.id.tv_title);

        Button sureBtn = view.findViewById(R.id.btn_sure);
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        viewPager = view.findViewById(R.id.vp_calendar);
        ImageButton preButton = view.findViewById(R.id.btn_pre_month);
        ImageButton nextButton = view.findViewById(R.id.btn_next_month);
        yearMonthView = view.findViewById(R.id.main_year_month);
        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // rangeEnabled, startDate and endDate are read here, during construction, so only the
        // values they hold at that moment affect the cards.
        CalendarCard[] views = new CalendarCard[3];
        for(int i = 0; i < 3; i++) {
            if (rangeEnabled) {
                views[i] = new CalendarCard(context, this, true, startDate, endDate);
            } else {
                views[i] = new CalendarCard(context, this);
            }

        }
        cardAdapter = new ViewArrayPagerAdapter<>(views);

        setupPager();
        return view;
    }

    /**
     * Equal positions leave slideDirection unchanged; only a move to a higher or lower page sets
     * it.
     */
    private void onPageChanged(int position) {
        if(position > currentPage) {
            slideDirection = SlideDirection.RIGHT;
        }else if(position < currentPage) {
            slideDirection = SlideDirection.LEFT;
        }
        currentPage = position;
    }

    private void setupPager() {
        viewPager.setAdapter(cardAdapter);
        viewPager.setCurrentItem(currentPage);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int index) {
                onPageChanged(index);
                slideCards(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    // The pager cycles through three cards; move the now visible card one month in the slide direction
    private void slideCards(int position){
        CalendarCard[] views = cardAdapter.getViews();
        if(slideDirection == SlideDirection.RIGHT) {
            views[position % views.length].nextMonth();
        } else if(slideDirection == SlideDirection.LEFT) {
            views[position % views.length].prevMonth();
        }
        // Resetting the direction ensures a card is shifted once per real page change and not
        // again on a later event.
        slideDirection = SlideDirection.NO_SLIDE;
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        if(titleView == null) return;
        titleView.setText(title);
    }

    @Override
    public void show() {
        final Window window = getWindow();
        if (window == null) return;
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        super.show();
    }


    @Override
    public void onMonthChanged(CalendarDate date) {
        // Formats the header as year followed by month, using the values CalendarCard reports.
        String value = String.format("%s年%s月", date.getYear(), date.getMonth());
        yearMonthView.setText(value);
    }

    @Override
    public void onDateSelected(CalendarDate calendarDate) {
        // The card's date text has its slashes swapped for dashes so it matches the format given
        // to the parser.
        Date date = DateUtils.parseDateOrNow(DateUtils.dateFormat, calendarDate.toString().replaceAll("/", "-"));
        // A tap before minDate is ignored and the dialog stays open.
        if (minDate != null && minDate.getTime() > date.getTime()) {
            return;
        }

        // Reject days before today unless past dates are allowed
        if (!allowPastDates) {
            // Formatting and re-parsing today drops the time of day, so today itself passes. For
            // example, at 15:30 "now" becomes midnight, which is not later than a date of today.
            Date now = DateUtils.parseDateOrNow(DateUtils.dateFormat, DateUtils.formatDate(DateUtils.dateFormat, new Date()));
            if (now.getTime() > date.getTime()) {
                return;
            }
        }

        // The dialog closes before the listener is called, and a tap is still accepted when no
        // listener is set.
        dismiss();

        if (listener == null) return;
        listener.onDateSelected(calendarDate);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Sure and cancel both only dismiss; a date reaches the listener only through
        // onDateSelected.
        int id = view.getId();
        if (id == R.id.btn_pre_month) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else if (id == R.id.btn_next_month) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else if (id == R.id.btn_cancel || id == R.id.btn_sure) {
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnDateSelectedListener(DateMonthDialog.OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDate date);
    }

}
