// Part of the MNCalendar stand-in: draws one month as a week-row grid of day cells.
package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Rebuilds a month as rows of seven cells, Sunday first, padding cells before day 1 and after the
 * last day; a month starting Wednesday with 31 days gives (3+31+6)/7 = 5 rows. The binder styles
 * each day and, by leaving it enabled, lets taps reach onDayClick.
 */
class MonthGridView extends LinearLayout {

    interface DayBinder {
        /** Fills one day cell: its texts, colours and whether it can be tapped. */
        void bind(TextView cell, Date day);

        void onDayClick(Date day);
    }

    static final int COLOR_SELECTED = Color.parseColor("#16C9C5");
    static final int COLOR_RANGE = Color.parseColor("#D0F4F3");
    static final int COLOR_TEXT = Color.parseColor("#313333");
    static final int COLOR_DISABLED = Color.parseColor("#C4C7C7");

    MonthGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    static Date dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static boolean sameDay(Date a, Date b) {
        return a != null && b != null && dayStart(a).getTime() == dayStart(b).getTime();
    }

    static GradientDrawable round(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(8f);
        return d;
    }

    void show(int year, int month, DayBinder binder) {
        removeAllViews();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cells = ((firstWeekday + days + 6) / 7) * 7;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int dayOfMonth = i - firstWeekday + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= days) {
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                final Date day = c.getTime();
                cell.setText(String.valueOf(dayOfMonth));
                cell.setTextColor(COLOR_TEXT);
                binder.bind(cell, day);
                if (cell.isEnabled()) cell.setOnClickListener(v -> binder.onDayClick(day));
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
