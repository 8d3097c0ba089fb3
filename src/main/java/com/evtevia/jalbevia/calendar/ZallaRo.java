/*
 * Builds a month view in code: a fixed row of seven weekday names, Sunday first, over a
 * seven-column RecyclerView grid fed by ZallaRoAdapter. currentDate picks the month, and fillMonth
 * turns it into 42 consecutive days in dates and sets the shared calendar. Every month change runs
 * through showDate, which refills, redraws and notifies the change listener. Selection, config and
 * day clicks are passed on to the adapter.
 */
package com.evtevia.jalbevia.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import listener.CalendarItemClickListener;
import model.CalendarConfig;
import zallaro.ZallaRoAdapter;

/**
 * Month calendar: a row of weekday names over a seven-column grid of the six weeks that hold the
 * displayed month, drawn by ZallaRoAdapter with the given CalendarConfig.
 */
public class ZallaRo extends LinearLayout {

    /**
     * Told the new displayed month (a date in it) whenever the calendar moves to another month.
     */
    public interface OnCalendarChangeListener {
        void onCalendarChange(Date date);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Refilled in place by fillMonth, never replaced, so the list handed to the adapter at
     * construction is the one that gets refilled.
     */
    private final ArrayList<Date> dates = new ArrayList<>();
    private final Calendar calendar = Calendar.getInstance();
    private Date currentDate = new Date();
    private CalendarConfig config = new CalendarConfig();
    private final ZallaRoAdapter adapter;
    private OnCalendarChangeListener changeListener;

    public ZallaRo(Context context) {
        this(context, null);
    }

    public ZallaRo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView weekView = new TextView(context);
            weekView.setText(name);
            weekView.setGravity(Gravity.CENTER);
            weekView.setTextColor(Color.parseColor("#636666"));
            // Width 0 with weight 1 splits the row into seven equal columns, matching the grid's
            // seven spans.
            weekRow.addView(weekView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 7));
        grid.setNestedScrollingEnabled(false);
        // Fills dates and calendar before the adapter is built, so both already hold the current
        // month when passed in.
        fillMonth();
        adapter = new ZallaRoAdapter(context, dates, calendar, currentDate, config);
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Puts the displayed month into calendar and the 42 days from the Sunday on or before its
     * first day into dates, each at local midnight.
     */
    private void fillMonth() {
        calendar.setTime(currentDate);
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // SUNDAY is 1, so a month whose first falls on a Wednesday (4) moves back 3 days, and a
        // Sunday first stays put.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        dates.clear();
        // Six weeks always suffice: at most 6 leading days plus 31 days is 37 cells.
        for (int i = 0; i < 42; i++) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Uses its own Calendar, so the shared calendar changes only in fillMonth; day 1 is set first,
     * so the new currentDate is the first of the target month, e.g. the 31st plus one month gives
     * the 1st of the next.
     */
    private void moveMonth(int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, amount);
        showDate(cal.getTime());
    }

    private void showDate(Date date) {
        currentDate = date;
        fillMonth();
        adapter.notifyDataSetChanged();
        // Fires on each showDate, including a setCurrentDate that stays inside the shown month.
        if (changeListener != null) {
            changeListener.onCalendarChange(currentDate);
        }
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    /**
     * Shows the month of date (today when null) with date as the selected day.
     */
    public void setCurrentDate(Date date) {
        Date target = date == null ? new Date() : date;
        // The selection is set before showDate, so its redraw already shows the new selected day.
        adapter.setSelectedDate(target);
        showDate(target);
    }

    public void showNextMonth() {
        moveMonth(1);
    }

    public void showLastMonth() {
        moveMonth(-1);
    }

    public void refresh() {
        // Redraws only; dates and the month are left as they are.
        adapter.notifyDataSetChanged();
    }

    public void setConfig(CalendarConfig config) {
        // A null config is ignored and the previous one is kept.
        if (config == null) {
            return;
        }
        this.config = config;
        adapter.setConfig(config);
    }

    public void setOnCalendarItemClickListener(CalendarItemClickListener listener) {
        adapter.setDateListener(listener);
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        this.changeListener = listener;
    }
}
