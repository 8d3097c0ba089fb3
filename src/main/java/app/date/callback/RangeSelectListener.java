package app.date.callback;

import java.util.Date;

/** Told of a calendar range: the start once picked, and both ends once the range is complete. */
public interface RangeSelectListener {
    void onRangeSelected(Date startDate, Date endDate);

    void onRangeStartChanged(Date date);
}
