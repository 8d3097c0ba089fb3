// Stand-in for MNCalendar OnCalendarItemClickListener: told which day was tapped.
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarItemClickListener {
    void onClick(Date date);

    default void onLongClick(Date date) {
    }
}
