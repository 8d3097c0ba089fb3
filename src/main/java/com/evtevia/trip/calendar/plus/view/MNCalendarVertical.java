/*
 * Renders months as RecyclerView rows built in code: row n shows the month n months after
 * minDate's month, and the rows run through maxMonth's month, with at least one row. A tap on an
 * enabled day goes to onDayClick, which updates startDate and endDate, tells the
 * RangeSelectListener and redraws every row, so the highlight follows the stored dates. Every day
 * a cell shows or stores is a local midnight, which lets cells compare days with equals, before
 * and after.
 */
package com.evtevia.trip.calendar.plus.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.date.callback.RangeSelectListener;

/**
 * Vertical list of months, one row per month from the minimum date's month through the maximum
 * month. Single mode picks one day; range mode picks a start, then an end on or after it.
 * Days before the minimum date cannot be picked.
 */
public class MNCalendarVertical extends RecyclerView {

    public enum SelectMode { Single, Range }

    private SelectMode selectMode = SelectMode.Single;
    /**
     * Starts at today's midnight, and maxMonth starts equal to it, so a new view shows one month.
     */
    private Date minDate = startOfDay(new Date());
    private Date maxMonth = minDate;
    private RangeSelectListener listener;
    private Date startDate;
    private Date endDate;
    private final LinearLayoutManager layoutManager;
    private final MonthAdapter adapter = new MonthAdapter();

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setDateSelectMode(SelectMode mode) {
        selectMode = mode;
        startDate = null;
        endDate = null;
        adapter.notifyDataSetChanged();
    }

    public void setMinDate(Date date) {
        // Stored as midnight so that bound days, also midnights, compare cleanly, and the minimum
        // day itself stays enabled.
        minDate = startOfDay(date);
        adapter.notifyDataSetChanged();
    }

    public void setMaxCalendarMonth(Date date) {
        maxMonth = date;
        adapter.notifyDataSetChanged();
    }

    public void setDateSelectListener(RangeSelectListener listener) {
        this.listener = listener;
    }

    /** The first month row visible at the top of the list. */
    public int getCurrentRow() {
        // Returns RecyclerView.NO_POSITION (-1) when no row is laid out.
        return layoutManager.findFirstVisibleItemPosition();
    }

    /** The picked day (the start of a range), or null before a pick. */
    public Date getSelectDate() {
        return startDate;
    }

    /** Scrolls to the month row of date; a null date scrolls to the first month. */
    public void setCurrentViewWithDate(Date date) {
        // A date before minDate's month gives a negative row, and one after the last month a row
        // that is too large; both are clamped, e.g. -2 becomes 0.
        int row = date == null ? 0 : monthsBetween(minDate, date);
        layoutManager.scrollToPositionWithOffset(Math.max(0, Math.min(row, adapter.getItemCount() - 1)), 0);
    }

    private void onDayClick(Date day) {
        // Sets the end only while a range is open and the day is not before its start, so the
        // start day may also be the end. E.g. with the start on the 5th, tapping the 3rd restarts
        // at the 3rd, and tapping the 8th then closes the range. Single mode always takes the else
        // branch.
        if (selectMode == SelectMode.Range && startDate != null && endDate == null && !day.before(startDate)) {
            endDate = day;
            if (listener != null) listener.onRangeSelected(startDate, endDate);
        } else {
            startDate = day;
            endDate = null;
            if (listener != null) listener.onRangeStartChanged(day);
        }
        adapter.notifyDataSetChanged();
    }

    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static int monthsBetween(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        // Counts calendar months and ignores days: December of one year to January of the next
        // gives 12 + 0 - 11 = 1.
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // When maxMonth is before minDate the count is zero or less, so one row is still kept.
            return Math.max(1, monthsBetween(minDate, maxMonth) + 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // Rows are recycled, so the old header and cells are removed and rebuilt on each bind.
            row.removeAllViews();
            Context context = row.getContext();
            Calendar month = Calendar.getInstance();
            month.setTime(minDate);
            // Day 1 keeps the month stable when position is added and gives the weekday of the
            // first, which the blank count needs.
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, position);

            TextView header = new TextView(context);
            header.setGravity(Gravity.CENTER);
            header.setPadding(0, 24, 0, 24);
            header.setText(String.format(Locale.CHINA, "%d年%d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
            row.addView(header);

            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(7);
            row.addView(grid);
            // A seventh of the screen width, not of this view's width.
            int cellWidth = getResources().getDisplayMetrics().widthPixels / 7;
            // Leading empty cells for a Sunday-first week: a first falling on a Wednesday (4)
            // gives 3.
            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < blanks + days; i++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 20, 0, 20);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = cellWidth;
                cell.setLayoutParams(params);
                grid.addView(cell);
                // Blank cells are still added so the days land in the right columns, but they get
                // no text and no click.
                if (i < blanks) continue;
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, i - blanks + 1);
                Date date = day.getTime();
                cell.setText(String.valueOf(i - blanks + 1));
                boolean enabled = !date.before(minDate);
                boolean selected = date.equals(startDate) || date.equals(endDate);
                boolean inRange = startDate != null && endDate != null && date.after(startDate) && date.before(endDate);
                // Disabled grey text wins over selected white; the background still marks a
                // selection.
                cell.setTextColor(!enabled ? Color.LTGRAY : selected ? Color.WHITE : Color.BLACK);
                cell.setBackgroundColor(selected ? Color.parseColor("#3D7EFF") : inRange ? Color.parseColor("#E3ECFF") : Color.TRANSPARENT);
                if (enabled) {
                    // Only enabled days get a listener, so onDayClick never receives a day that
                    // was before minDate when the row was bound.
                    cell.setOnClickListener((View v) -> onDayClick(date));
                }
            }
        }
    }
}
