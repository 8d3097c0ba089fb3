// Stand-in for MNCalendar MNCalendar: a one-month day grid with month switching, per-day event texts and a tap listener.
package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;
import com.maning.calendarlibrary.model.MNCalendarEventModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows one month with a title, arrows that move it a month back or forward, a weekday header and
 * a MonthGridView grid. Each setter that changes the month, selection, events or config calls
 * render, which rebuilds the whole grid. A day cell gets the first matching event's text on a
 * second line, is disabled outside the config's start and end days, and is highlighted when it is
 * the selected day. Tapping a day selects it, re-renders, then calls the listener.
 */
public class MNCalendar extends LinearLayout {

    private final TextView titleView;
    private final MonthGridView grid;
    private final Calendar current = Calendar.getInstance();
    private MNCalendarConfig config = new MNCalendarConfig();
    private Date selectedDate;
    private final List<MNCalendarEventModel> events = new ArrayList<>();
    private OnCalendarItemClickListener listener;

    public MNCalendar(Context context) {
        this(context, null);
    }

    public MNCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = arrow(context, "‹", -1);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView next = arrow(context, "›", 1);
        header.addView(prev);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.parseColor("#949999"));
            week.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(week);
        grid = new MonthGridView(context);
        addView(grid);
        render();
    }

    private TextView arrow(Context context, String text, int delta) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        t.setPadding(pad, 0, pad, 0);
        t.setOnClickListener(v -> {
            current.add(Calendar.MONTH, delta);
            render();
        });
        return t;
    }

    public void setConfig(MNCalendarConfig config) {
        this.config = config == null ? new MNCalendarConfig() : config;
        render();
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(Date date) {
        if (date != null) current.setTime(date);
        render();
    }

    public Date getCurrentDate() {
        return current.getTime();
    }

    public void setSelectDate(Date date) {
        selectedDate = date;
        if (date != null) current.setTime(date);
        render();
    }

    /** Selects the day, or clears the selection when null. */
    public void setSelectedCalendar(Date date) {
        selectedDate = date;
        render();
    }

    public Date getSelectDate() {
        return selectedDate;
    }

    public void setEventDatas(List<MNCalendarEventModel> eventDatas) {
        events.clear();
        if (eventDatas != null) events.addAll(eventDatas);
        render();
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        this.listener = listener;
    }

    private boolean selectable(Date day) {
        Date start = config.getStartDate(), end = config.getEndDate();
        if (start != null && MonthGridView.dayStart(day).before(MonthGridView.dayStart(start))) return false;
        return end == null || !MonthGridView.dayStart(day).after(MonthGridView.dayStart(end));
    }

    private void render() {
        titleView.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(current.getTime()));
        grid.show(current.get(Calendar.YEAR), current.get(Calendar.MONTH), new MonthGridView.DayBinder() {
            @Override
            public void bind(TextView cell, Date day) {
                String text = cell.getText().toString();
                for (MNCalendarEventModel e : events) {
                    if (MonthGridView.sameDay(e.getEventDate(), day) && e.getEventInfo() != null) {
                        text = text + "\n" + e.getEventInfo();
                        break;
                    }
                }
                cell.setText(text);
                boolean enabled = selectable(day);
                cell.setEnabled(enabled);
                if (!enabled) cell.setTextColor(MonthGridView.COLOR_DISABLED);
                if (MonthGridView.sameDay(day, selectedDate)) {
                    cell.setBackground(MonthGridView.round(MonthGridView.COLOR_SELECTED));
                    cell.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onDayClick(Date day) {
                selectedDate = day;
                render();
                if (listener != null) listener.onClick(day);
            }
        });
    }
}
