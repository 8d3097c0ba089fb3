package listener;

import java.util.Date;

/**
 * Click and long click on a day of a calendar.
 */
public interface CalendarItemClickListener {
    void onItemClick(Date date);

    void onItemLongClick(Date date);
}
