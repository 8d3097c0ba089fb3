/*
 * Bottom-styled month calendar dialog whose content view is built once in the constructor. The
 * previous and next month buttons step the pager one page back or forward. Page selection, day
 * clicks, titles and showing are handled by native methods. Each click is also reported to the
 * analytics tracker.
 */
package com.jalbevia.trip.reimbursement.date;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

import app.calendar.legacy.CalendarDateAlt;
import app.calendar.legacy.ViewPagerArrayAdapterAlt;

/**
 文件描述：日期月份选择dialog
 */
public class RTSDateMonthDialog extends Dialog implements View.OnClickListener, CalendarCard.OnDayClickListener {

    @SuppressWarnings("unused")
    enum SlideDirection {
        RIGHT, LEFT, NO_SLIDE
    }

    /**
     * Callback contract for reporting the picked day as a CalendarDateAlt.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDateAlt date);
    }

    private ViewPagerArrayAdapterAlt<CalendarCard> cardPool;
    private TextView titleView;
    private ViewPager pager;
    private TextView subtitleView;
    private Date selectedDate;
    private SlideDirection slideDirection = SlideDirection.NO_SLIDE;
    private int animDuration = 300;
    private boolean slideEnabled = true;
    private OnDateSelectedListener dateListener;

    public RTSDateMonthDialog(Context context) {
        super(context, R.style.rts_bottom_menu);

        setContentView(createView(context));
    }

    @SuppressWarnings("all")
    private native View createView(Context context);

    private native void selectPage(int offset);

    private native void refreshTitle();

    private native void scrollToPage(int position);

    @Override
    public native void onDayClick(CalendarDateAlt date);

    @Override
    public native void onDayLongClick(CalendarDateAlt date);

    @Override
    public native void setTitle(CharSequence title);

    @Override
    public native void setTitle(int titleId);

    @Override
    public native void show();

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Stepping one page relies on ViewPager clamping the index, so previous on the first page
        // or next on the last page leaves the pager where it is.
        if (id == R.id.btn_pre_month) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);

        } else if (id == R.id.btn_next_month) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);

        }
        // Reached for every click, whichever button was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
