// Stand-in for MNCalendar OnCalendarRangeChooseListener: told the first and last day of a chosen range.
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarRangeChooseListener {
    void onRangeDate(Date startDate, Date endDate);
}
