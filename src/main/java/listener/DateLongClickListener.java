package listener;

import java.util.Date;

/**
 * Told the day that was long pressed.
 */
public interface DateLongClickListener {
    void onDateSelected(Date date);
}
