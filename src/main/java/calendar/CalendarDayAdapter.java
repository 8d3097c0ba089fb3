/*
 * Binds one cell per date in a calendar grid, drawing the day number, optional lunar text, an
 * event label and the selection highlight, and turns taps into selection changes. Each bind first
 * resets the recycled cell, then applies event, month, range, holiday and selection styling in
 * that order, so later steps override earlier text colours. Single mode keeps its selection in
 * selectedDate, and multi-select keeps it in selectedDates; config.isMultiSelect() picks which one
 * applies. Taps report to listeners set after construction and then rebind the whole grid.
 */
package calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evtevia.trip.calendar.plus.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.date.callback.DateChooseListener;
import listener.DateRangeListener;
import app.date.callback.MultiDateListener;
import app.util.DateUtils;
import calendar.model.CalendarConfig;
import calendar.model.CalendarDate;
import calendar.model.CalendarEvent;
import calendar.util.CalendarUtils;
import calendar.util.DateFormatPattern;

public class CalendarDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Position indexes this list directly, so its size is the item count.
     */
    private final ArrayList<Date> dates;
    private Date selectedDate;
    private ArrayList<CalendarEvent> events;
    /**
     * The current time of this calendar supplies the month that counts as in-month for every cell.
     */
    private final Calendar calendar;
    private CalendarConfig config;

    public CalendarDayAdapter(Context context,
                              ArrayList<Date> dates,
                              ArrayList<CalendarEvent> events,
                              Calendar calendar,
                              Date selectedDate,
                              CalendarConfig config) {
        this.context = context;
        this.dates = dates;
        this.events = events;
        this.calendar = calendar;
        this.selectedDate = selectedDate;
        this.config = config;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Rebinds the whole grid because the previously selected cell must lose its highlight as well.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedDate(Date newDate) {
        this.selectedDate = newDate;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setConfig(CalendarConfig config) {
        this.config = config;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEvents(ArrayList<CalendarEvent> newEvents) {
        // A null list is allowed; bind then shows no events at all.
        this.events = newEvents;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCurrentDate(Date date) {
        this.selectedDate = date;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DayViewHolder) {
            DayViewHolder dayHolder = (DayViewHolder) holder;
            Date currentDate = dates.get(position);
            // Two dates count as the same cell exactly when their DAY_PATTERN strings are equal.
            // The event and selection checks both rely on this comparison.
            String formattedDate = DateUtils.formatDate(DateFormatPattern.DAY_PATTERN, currentDate);

            // Holders are recycled, so every state a previous date may have set is reset here
            // before this date is styled.
            dayHolder.eventText.setVisibility(View.GONE);
            dayHolder.background.setBackground(ContextCompat.getDrawable(context, R.drawable.mn_item_bg));
            GradientDrawable background = (GradientDrawable) dayHolder.background.getBackground();
            background.setColor(Color.WHITE);
            dayHolder.lunarText.setVisibility(View.VISIBLE);
            dayHolder.dayText.setText(String.valueOf(currentDate.getDate()));
            dayHolder.dayText.setTextColor(config.getDayTextColor());
            dayHolder.lunarText.setTextColor(config.getLunarTextColor());

            // 处理日历事件显示
            if (events != null && !events.isEmpty()) {
                for (int i = 0; i < events.size(); i++) {
                    CalendarEvent event = events.get(i);
                    Date startDate = event.getDate();
                    // Each matching event is written in turn. When several events fall on one day,
                    // the last one in the list is the one shown.
                    if (DateUtils.formatDate(DateFormatPattern.DAY_PATTERN, startDate).equals(formattedDate)) {
                        dayHolder.eventText.setVisibility(View.VISIBLE);

                        GradientDrawable eventBackground = (GradientDrawable) dayHolder.eventText.getBackground();
                        // Colours come from strings, and Color.parseColor throws
                        // IllegalArgumentException for a string it cannot parse.
                        eventBackground.setColor(Color.parseColor(event.getBackgroundColor()));

                        dayHolder.eventText.setTextColor(Color.parseColor(event.getTextColor()));
                        dayHolder.eventText.setText(event.getText());
                    }
                }
            }

            Date today = calendar.getTime();
            boolean isClickable = true;

            // 处理非本月日期
            if (currentDate.getMonth() != today.getMonth()) {
                isClickable = false;
                dayHolder.dayText.setTextColor(config.getOutOfMonthColor());
            }

            // 处理超出日期范围的情况
            if (config.getStartDate() != null && config.getEndDate() != null) {
                // Bounds are inclusive and compared in milliseconds. For example, an end of 00:00
                // on a day includes a cell at 00:00 that day but excludes a later time on it.
                if (currentDate.getTime() < config.getStartDate().getTime() || currentDate.getTime() > config.getEndDate().getTime()) {
                    isClickable = false;
                    dayHolder.dayText.setTextColor(config.getOutOfMonthColor());
                } else {
                    isClickable = true;
                    // The holiday colour goes only to in-range dates that are also in the
                    // reference month.
                    if (CalendarUtils.isHoliday(currentDate) && currentDate.getMonth() == today.getMonth()) {
                        dayHolder.dayText.setTextColor(config.getHolidayColor());
                    }
                }
            }

            // 处理选中日期的显示
            if (config.isMultiSelect()) {
                highlightSelectedDates(dayHolder, formattedDate);
            } else if (selectedDate != null) {
                highlightDate(selectedDate, dayHolder, formattedDate);
            }

            // 处理农历显示
            if (config.isShowLunar()) {
                // Fields are read in the device zone, like the day number. MONTH is zero-based:
                // March gives 2, which is passed on as 3.
                Calendar lunarCalendar = Calendar.getInstance();
                lunarCalendar.setTime(currentDate);
                int year = lunarCalendar.get(Calendar.YEAR);
                int month = lunarCalendar.get(Calendar.MONTH) + 1;
                int day = lunarCalendar.get(Calendar.DAY_OF_MONTH);

                CalendarDate cd = new CalendarDate(year, month, day);
                String formattedChineseDate = CalendarUtils.formatChineseDate(CalendarUtils.getLunarDate(cd).text);
                dayHolder.lunarText.setText(formattedChineseDate);
            } else {
                dayHolder.lunarText.setVisibility(View.GONE);
            }

            // Cells that cannot be clicked have their listeners cleared in this bind.
            if (!isClickable) {
                dayHolder.itemView.setOnClickListener(null);
                dayHolder.itemView.setOnLongClickListener(null);
                return;
            }

            // 设置点击事件
            dayHolder.itemView.setOnClickListener(view -> {
                Date clickedDate = dates.get(position);
                if (config.isMultiSelect()) {
                    if (isDateSelected(clickedDate)) {
                        // The loop walks backwards so that removing index i does not shift entries
                        // it has not yet checked. It removes every entry on the clicked day, not
                        // just the first.
                        for (int i = selectedDates.size() - 1; i >= 0; i--) {
                            if (CalendarUtils.isSameDay(clickedDate, selectedDates.get(i))) {
                                selectedDates.remove(i);
                            }
                        }
                    } else {
                        selectedDates.add(clickedDate);
                    }
                    if (multiSelectListener != null) {
                        // The listener receives the adapter's own list, not a copy, so later taps
                        // change the list it holds.
                        multiSelectListener.onDatesSelected(selectedDates);
                    }
                } else {
                    // In single mode the click reports an end date first, then stores the
                    // selection, then calls rangeListener with the same date.
                    if (dateClickListener != null) {
                        dateClickListener.onEndDateChanged(clickedDate);
                    }
                    selectedDate = clickedDate;
                    rangeListener.onDateChosen(clickedDate);
                }
                notifyItemChanged(position);
                // The full refresh repaints every cell, so the highlight moves off the day that
                // was selected before.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            dayHolder.itemView.setOnLongClickListener(view -> onItemLongClick(position, view));
        }
    }

    /**
     * A long press reports the cell's date as a start date and returns true. That consumes the
     * press, so it is not also handled as a click.
     */
    private boolean onItemLongClick(int position, View view) {
        if (dateClickListener != null) {
            Date clickedDate = dates.get(position);
            dateClickListener.onStartDateChanged(clickedDate);
        }
        return true;
    }

    /**
     * This is a same-day test, so entries with different times on one day all match.
     */
    private boolean isDateSelected(Date date) {
        for (Date selectedDate : selectedDates) {
            if (CalendarUtils.isSameDay(date, selectedDate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The loop stops at the first selected date that matches this cell, since any later match
     * would paint the same highlight.
     */
    private void highlightSelectedDates(DayViewHolder holder, String formattedDate) {
        for (Date selectedDate : selectedDates) {
            if (highlightDate(selectedDate, holder, formattedDate)) {
                break;
            }
        }
    }

    /**
     * Paints the cell as selected only when targetDate formats to this cell's day string. It
     * returns whether it painted, so callers can stop searching.
     */
    private boolean highlightDate(Date targetDate, DayViewHolder holder, String formattedDate) {
        String targetDateString = DateUtils.formatDate(DateFormatPattern.DAY_PATTERN, targetDate);
        if (targetDateString.equals(formattedDate)) {
            GradientDrawable background = (GradientDrawable) holder.background.getBackground();
            background.setColor(config.getSelectedBackgroundColor());
            holder.dayText.setTextColor(config.getSelectedTextColor());
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses one layout; the adapter defines no other view types.
        View view = inflater.inflate(R.layout.mn_city_item_calendar, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    private static class DayViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayText;
        private final TextView lunarText;
        private final TextView eventText;
        private final View background;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tvDay);
            lunarText = itemView.findViewById(R.id.tvDay_lunar);
            eventText = itemView.findViewById(R.id.tv_event);
            background = itemView.findViewById(R.id.iv_item_bg);
        }
    }

    /**
     * dateClickListener and multiSelectListener may stay null, because each use of them checks for
     * null first.
     */
    private DateRangeListener dateClickListener;
    private DateChooseListener rangeListener;
    private MultiDateListener multiSelectListener;
    /**
     * Starts empty; setSelectedDates can replace it by reference.
     */
    private List<Date> selectedDates = new ArrayList<>();

    public void setDateClickListener(DateRangeListener listener) {
        this.dateClickListener = listener;
    }

    public void setRangeListener(DateChooseListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    public void setMultiSelectListener(MultiDateListener listener) {
        this.multiSelectListener = listener;
    }

    /**
     * A null list is ignored and the current selection is kept. A non-null list is kept by
     * reference, so later taps change the caller's list. No redraw is requested here.
     */
    public void setSelectedDates(List<Date> selectedDates) {
        if (selectedDates != null) {
            this.selectedDates = selectedDates;
        }
    }
}
