// Stand-in for MNCalendar MNCalendarVertical: a scrolling list of months to pick one day, a range of days or several days.
package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.listeners.OnCalendarIntervalClickListener;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Lists months in a RecyclerView from the benchmark date's month, one MonthGridView each, at least
 * one month. setConfig copies the prior choices from the config and must precede init, which sets
 * the adapter and scrolls to the selected day or range start. With an interval listener and
 * multi-choice, taps toggle days up to the maximum count; else with a range listener, taps set a
 * start then a later end, restarting when the span exceeds the maximum; otherwise a tap picks one
 * day. Days before today, unless allowed, or outside the controlled range are disabled, and each
 * tap redraws every month.
 */
public class MNCalendarVertical extends LinearLayout {

    private final RecyclerView recyclerView;
    private MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();
    private OnCalendarItemClickListener itemClickListener;
    private OnCalendarRangeChooseListener rangeChooseListener;
    private OnCalendarIntervalClickListener intervalClickListener;
    private Date selectedDate;
    private Date rangeStart;
    private Date rangeEnd;
    private final ArrayList<Date> intervalDates = new ArrayList<>();

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        int pad = dp(8);
        week.setPadding(0, pad, 0, pad);
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < 7; i++) {
            TextView t = new TextView(context);
            t.setText(names[i]);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(i == 0 || i == 6 ? Color.parseColor("#16C9C5") : Color.parseColor("#313333"));
            week.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(week);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setConfig(MNCalendarVerticalConfig config) {
        this.config = config == null ? new MNCalendarVerticalConfig() : config;
        selectedDate = this.config.getLastChoiceDate();
        rangeStart = this.config.getStartDate();
        rangeEnd = this.config.getEndDate();
        intervalDates.clear();
        if (this.config.getLastChoiceDateList() != null) intervalDates.addAll(this.config.getLastChoiceDateList());
    }

    public MNCalendarVerticalConfig getConfig() {
        return config;
    }

    /** Builds the month list from the config; call after setConfig. */
    public void init() {
        recyclerView.setAdapter(new MonthAdapter());
        Date focus = selectedDate != null ? selectedDate : rangeStart;
        if (focus != null) {
            int index = monthIndex(focus);
            if (index > 0) recyclerView.scrollToPosition(index);
        }
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener listener) {
        rangeChooseListener = listener;
    }

    public void setOnCalendarIntervalClickListener(OnCalendarIntervalClickListener listener) {
        intervalClickListener = listener;
    }

    private Calendar firstMonth() {
        Calendar c = Calendar.getInstance();
        c.setTime(config.getBenchmarkDate());
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    private int monthIndex(Date date) {
        Calendar first = firstMonth();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return (c.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + c.get(Calendar.MONTH) - first.get(Calendar.MONTH);
    }

    private boolean selectable(Date day) {
        Date d = MonthGridView.dayStart(day);
        if (!config.isCanChoiceBeforeToday() && d.before(MonthGridView.dayStart(new Date()))) return false;
        if (config.isControlRange()) {
            if (config.getStartRangeDate() != null && d.before(MonthGridView.dayStart(config.getStartRangeDate()))) return false;
            if (config.getEndRangeDate() != null && d.after(MonthGridView.dayStart(config.getEndRangeDate()))) return false;
        }
        return true;
    }

    private boolean inInterval(Date day) {
        for (Date d : intervalDates) if (MonthGridView.sameDay(d, day)) return true;
        return false;
    }

    private void bindDay(TextView cell, Date day) {
        boolean enabled = selectable(day);
        cell.setEnabled(enabled);
        if (!enabled) {
            cell.setTextColor(MonthGridView.COLOR_DISABLED);
            return;
        }
        String number = cell.getText().toString();
        if (intervalClickListener != null && !config.isSingleChoose()) {
            if (inInterval(day)) selected(cell);
        } else if (rangeChooseListener != null && !config.isSingleChoose()) {
            boolean start = MonthGridView.sameDay(day, rangeStart);
            boolean end = MonthGridView.sameDay(day, rangeEnd);
            if (start || end) {
                selected(cell);
                String label = start && end ? config.getStartDateText() + "/" + config.getEndDateText()
                        : start ? config.getStartDateText() : config.getEndDateText();
                cell.setText(number + "\n" + label);
            } else if (rangeStart != null && rangeEnd != null && day.after(rangeStart) && day.before(rangeEnd)) {
                cell.setBackgroundColor(MonthGridView.COLOR_RANGE);
            }
        } else if (MonthGridView.sameDay(day, selectedDate)) {
            selected(cell);
        }
    }

    private static void selected(TextView cell) {
        cell.setBackground(MonthGridView.round(MonthGridView.COLOR_SELECTED));
        cell.setTextColor(Color.WHITE);
    }

    private void onDayClick(Date day) {
        if (intervalClickListener != null && !config.isSingleChoose()) {
            Date found = null;
            for (Date d : intervalDates) if (MonthGridView.sameDay(d, day)) found = d;
            if (found != null) {
                intervalDates.remove(found);
            } else if (config.getMaximumSelectionDays() < 0 || intervalDates.size() < config.getMaximumSelectionDays()) {
                intervalDates.add(day);
            }
            refresh();
            intervalClickListener.onIntervalDates(new ArrayList<>(intervalDates));
        } else if (rangeChooseListener != null && !config.isSingleChoose()) {
            if (rangeStart == null || rangeEnd != null || day.before(rangeStart)
                    || (!config.isCanChoiceSameDay() && MonthGridView.sameDay(day, rangeStart))) {
                rangeStart = day;
                rangeEnd = null;
                refresh();
                return;
            }
            long days = (MonthGridView.dayStart(day).getTime() - MonthGridView.dayStart(rangeStart).getTime()) / 86400000L + 1;
            if (config.getMaximumSelectionDays() > 0 && days > config.getMaximumSelectionDays()) {
                rangeStart = day;
                refresh();
                return;
            }
            rangeEnd = day;
            refresh();
            rangeChooseListener.onRangeDate(rangeStart, rangeEnd);
        } else {
            selectedDate = day;
            refresh();
            if (itemClickListener != null) itemClickListener.onClick(day);
            if (config.isHasTime()) config.runAction("nextAction");
        }
    }

    private void refresh() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private final class MonthAdapter extends calendar.CalendarAdapter {
        @Override
        public Calendar getStartCalendar() {
            return firstMonth();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(0, dp(10), 0, dp(10));
            item.addView(title);
            item.addView(new MonthGridView(parent.getContext()));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout item = (LinearLayout) holder.itemView;
            Calendar month = firstMonth();
            month.add(Calendar.MONTH, position);
            ((TextView) item.getChildAt(0)).setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
            ((MonthGridView) item.getChildAt(1)).show(month.get(Calendar.YEAR), month.get(Calendar.MONTH),
                    new MonthGridView.DayBinder() {
                        @Override
                        public void bind(TextView cell, Date day) {
                            bindDay(cell, day);
                        }

                        @Override
                        public void onDayClick(Date day) {
                            MNCalendarVertical.this.onDayClick(day);
                        }
                    });
        }

        @Override
        public int getItemCount() {
            return Math.max(1, config.getMonthCount());
        }
    }
}
