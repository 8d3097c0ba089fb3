package listener;

import java.util.Date;

/**
 * Told the day picked.
 */
public interface CalendarSelectListener {
    void onDateSelected(Date date);
}
