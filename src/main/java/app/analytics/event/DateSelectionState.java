/*
 * Holds date-selection data in static lists, a one-slot pending date array and a string map, so
 * all callers share the same mutable instances.
 */
package app.analytics.event;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateSelectionState {
    /**
     * Set once when the class loads and not final, so callers may reassign it.
     */
    public static Date today = new Date(System.currentTimeMillis());
    public static final List<Date> selectedDates = new ArrayList<>();
    public static final List<Date> tempDates = new ArrayList<>();
    public static final Date[] pendingDate = new Date[1];
    public static final List<Date> rangeDates = new ArrayList<>();
    public static final Map<String,String> extras = new HashMap<>();
}
