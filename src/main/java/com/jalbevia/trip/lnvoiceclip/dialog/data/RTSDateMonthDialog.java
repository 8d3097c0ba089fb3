/*
 * Presents a full-width dialog at the bottom of the screen for picking one day from a swipeable
 * month calendar. Three CalendarCard views sit in a ViewPager that starts at page 300. Each page
 * change is compared with the previous position to find the direction, and the card at that page
 * modulo three shifts the month that all cards share. Cards report month changes, which update the
 * year-month label, and taps, which are checked against minDate and allowFuture before the dialog
 * dismisses and forwards the date to selectListener.
 */
package com.jalbevia.trip.lnvoiceclip.dialog.data;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalbevia.trip.lnvoiceclip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

import app.calendar.picker.CalendarDate;
import app.calendar.picker.ViewPagerArrayAdapter;
import app.util.DateUtils;

/**
 * 功能描述：可选单个日期的对话框
 */
public class RTSDateMonthDialog extends Dialog implements View.OnClickListener, CalendarCard.CalendarListener {
    private ViewPager pager;
    private TextView yearMonthView;
    private TextView titleView;
    /**
     * Last known pager position; the next selected page is compared with it to tell forward from
     * backward.
     */
    private int currentPosition = 300;
    private SlideDirection slideDirection = SlideDirection.NO_SLIDE;
    private ViewPagerArrayAdapter<CalendarCard> cardAdapter;
    private Date minDate;
    private boolean allowFuture = true;
    private DateSelectListener selectListener;

    public RTSDateMonthDialog(Context context) {
        super(context, R.style.rts_bottom_menu);
        View contentView = createView(context);
        setContentView(contentView);
    }

    private View createView(Context context) {
        View view = View.inflate(context, R.layout.rts_view_date_month_dialog, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        pager = (ViewPager) view.findViewById(R.id.vp_calendar);
        ImageButton btnPreMonth = (ImageButton) view.findViewById(R.id.btn_pre_month);
        ImageButton btnNextMonth = (ImageButton) view.findViewById(R.id.btn_next_month);
        yearMonthView = (TextView) view.findViewById(R.id.main_year_month);

        btnPreMonth.setOnClickListener(this);
        btnNextMonth.setOnClickListener(this);

        CalendarCard[] views = new CalendarCard[3];
        for (int i = 0; i < views.length; i++) {
            // Each card gets this dialog as its listener, so month changes and taps from any card
            // arrive here.
            views[i] = new CalendarCard(context, this);
        }

        cardAdapter = new ViewPagerArrayAdapter<>(views);
        setupPager();
        return view;
    }

    private void updateSlideDirection(int i) {
        // An equal position leaves the direction unchanged, and slideCards resets it to NO_SLIDE
        // afterwards, so no month shift happens.
        if (i > currentPosition) {
            slideDirection = SlideDirection.RIGHT;
        } else if (i < currentPosition) {
            slideDirection = SlideDirection.LEFT;
        }
        currentPosition = i;
    }

    private void setupPager() {
        pager.setAdapter(cardAdapter);
        pager.setCurrentItem(currentPosition);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                updateSlideDirection(i);
                slideCards(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void slideCards(int i) {
        CalendarCard[] views = cardAdapter.getViews();
        if (slideDirection == SlideDirection.RIGHT) {
            // Moving from page 300 to 301, for example, calls showNextMonth on views[301 % 3],
            // which is views[1].
            views[i % views.length].showNextMonth();
        } else if (slideDirection == SlideDirection.LEFT) {
            views[i % views.length].showPreviousMonth();
        }
        slideDirection = SlideDirection.NO_SLIDE;
    }

    @Override
    public void onDateSelected(CalendarDate date) {
        // The date's text has its slashes turned into dashes before it is parsed with
        // DateUtils.dateFormat.
        String selectedDate = date.toString().replaceAll("/", "-");
        Date date1 = DateUtils.parseDateOrNow(DateUtils.dateFormat, selectedDate);
        if (minDate != null) {
            // Days earlier than minDate are ignored, and the dialog stays open.
            if (minDate.getTime() > date1.getTime()) return;
        }
        // With allowFuture false, days earlier than today are ignored.
        if (!allowFuture) {
            Date today = DateUtils.parseDateOrNow(DateUtils.dateFormat, DateUtils.getTodayWithWeekday());
            if (today.getTime() > date1.getTime()) return;
        }
        // The dialog dismisses even without a listener, and the listener receives the card's
        // CalendarDate, not the parsed Date.
        dismiss();
        if (selectListener == null) return;
        selectListener.onDateSelected(date);
    }


    @Override
    public void onMonthChanged(CalendarDate currentMonth) {
        String yearMonthStr = String.format("%s年%s月", currentMonth.getYear(), currentMonth.getMonth());
        yearMonthView.setText(yearMonthStr);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the month buttons change state here; moving the pager one page fires
        // onPageSelected, which shifts the month.
        if (id == R.id.btn_pre_month) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        } else if (id == R.id.btn_next_month) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void setTitle(CharSequence text) {
        // Before createView has set titleView, the call is ignored.
        if (titleView == null) return;
        titleView.setText(text);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the screen width at the bottom; with no window
        // the dialog is not shown.
        layoutParams.width = -1;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        super.show();
    }

    @Override
    public void setTitle(int text) {
        setTitle(getContext().getString(text));
    }

    enum SlideDirection {
        RIGHT, LEFT, NO_SLIDE
    }

    public interface DateSelectListener {
        void onDateSelected(CalendarDate date);
    }
}
