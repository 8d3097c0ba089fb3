// Stand-in for MNCalendar OnCalendarIntervalClickListener: told every day picked in multi-day mode.
package com.maning.calendarlibrary.listeners;

import java.util.ArrayList;
import java.util.Date;

public interface OnCalendarIntervalClickListener {
    void onIntervalDates(ArrayList<Date> dates);
}
