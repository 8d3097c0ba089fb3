// Stand-in for MNCalendar's vertical month adapter: one row per month, row n is the start month plus n.
package calendar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

public abstract class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The month shown in row 0. */
    public abstract Calendar getStartCalendar();
}
