package listener;

import java.util.Date;

/**
 * Told the picked date range, or the single date picked.
 */
public interface DateRangeListener {
    void onRangeSelected(Date start, Date end);

    void onSingleSelected(Date date);
}
