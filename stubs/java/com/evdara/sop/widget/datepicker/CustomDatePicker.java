// Stand-in for the cashier SDK's date picker: a date dialog limited to the given range; the picked day goes to the callback.
package com.evdara.sop.widget.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

public class CustomDatePicker {
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final long begin;
    private final long end;

    public CustomDatePicker(Context context, Callback callback, long begin, long end) {
        this.context = context;
        this.callback = callback;
        this.begin = begin;
        this.end = end;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
    }

    public void setScrollLoop(boolean scrollLoop) {
    }

    public void setCanShowAnim(boolean canShowAnim) {
    }

    /** Opens on the given day ("yyyy-MM-dd"). */
    public void show(String date) {
        Calendar day = Calendar.getInstance();
        long at = DateFormatUtils.str2Long(date, false);
        if (at != 0) {
            day.setTimeInMillis(at);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            callback.onTimeSelected(picked.getTimeInMillis());
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(begin);
        dialog.getDatePicker().setMaxDate(end);
        dialog.show();
    }
}
