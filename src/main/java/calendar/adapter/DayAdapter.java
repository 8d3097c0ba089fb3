/*
 * Renders one calendar cell per entry of the dates list and turns taps into date selection. Each
 * bind resets the recycled cell, greys it out when its month differs from the shown calendar, and
 * lets the min/max range decide clickability when both bounds are set. It then marks the selection
 * through bindDayCell. Single-select mode compares against selectedDate; multi-select mode
 * compares against the selectedDates list. Entries from dayEvents whose day key matches switch the
 * cell to its labelled layout. A click updates the selection, notifies the listeners and rebinds
 * every cell.
 */
package calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.calendar.CalendarDateUtils;
import app.calendar.CalendarFindDataKt;
import app.util.DateUtils;
import calendar.data.CalendarDayItem;
import calendar.listener.CalendarSelectListener;
import calendar.listener.DateLongClickListener;
import calendar.listener.DateSelectListener;
import calendar.listener.SelectedDatesListener;
import calendar.model.CalendarConfig;

public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Date> dates;
    private ArrayList<Object> extraData;
    private Date selectedDate;
    private CalendarSelectListener clickListener;
    private DateLongClickListener longClickListener;
    /**
     * Only its month is read, to decide which cells belong to the displayed month; the year is not
     * compared.
     */
    private Calendar calendar;
    private CalendarConfig config;
    private DateSelectListener dateSelectListener;

    // 多选支持
    private List<Date> selectedDates = new ArrayList<>();
    private SelectedDatesListener multiSelectListener;

    /**
     * config must be non-null before the first bind, since onBindViewHolder reads colours and the
     * select mode from it unconditionally.
     */
    public DayAdapter(Context context, ArrayList<Date> dates, ArrayList<Object> extraData, Calendar calendar, Date selectedDate, CalendarConfig config) {
        this.context = context;
        this.dates = dates;
        this.extraData = extraData;
        this.calendar = calendar;
        this.selectedDate = selectedDate;
        this.config = config;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
    }

    public void setConfig(CalendarConfig config) {
        this.config = config;
        notifyDataSetChanged();
    }

    public void setExtraData(ArrayList<Object> extraData) {
        this.extraData = extraData;
        notifyDataSetChanged();
    }

    /**
     * Same effect as setSelectedDate: replaces the single-select date and rebinds all cells.
     */
    public void setDefaultDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DayViewHolder) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            Date date = dates.get(position);
            // Formatted key used to match this cell against selected dates and day events; two
            // dates count as the same cell exactly when DateUtils.dateFormat renders them
            // identically.
            String dateKey = DateUtils.dateFormat.format(date);
            // 设置日期
            dayViewHolder.dayText.setText(String.valueOf(date.getDate()));
            dayViewHolder.dayText.setTextColor(config.getDayTextColor());
            dayViewHolder.noAmountDayText.setText(String.valueOf(date.getDate()));
            dayViewHolder.noAmountDayText.setTextColor(config.getDayTextColor());
            // Holders are recycled, so backgrounds, text colours and layout visibility left from a
            // previous date are reset here before any state is applied.
            dayViewHolder.dayText.setBackgroundResource(R.color.mn_calendar_color_white);
            dayViewHolder.noAmountDayText.setBackgroundResource(R.color.mn_calendar_color_white);
            dayViewHolder.noAmountLayout.setVisibility(View.VISIBLE);
            dayViewHolder.amountLayout.setVisibility(View.GONE);
            // 设置背景颜色和字体颜色
            boolean clickAble = true;
            if (date.getMonth() != calendar.getTime().getMonth()) {
                clickAble = false;
                dayViewHolder.dayText.setTextColor(config.getDisabledTextColor());
                dayViewHolder.noAmountDayText.setTextColor(config.getDisabledTextColor());
            }
            // When both bounds are set this overrides the month check: an out-of-month date inside
            // the range gets the normal colour back and becomes clickable, and an in-month date
            // outside it is disabled.
            if (config.getMinDate() != null && config.getMaxDate() != null) {
                // 设置了最小和最大日期时，只有范围内的日期可点击
                boolean inRange = date.getTime() >= config.getMinDate().getTime() && date.getTime() <= config.getMaxDate().getTime();
                if (inRange) {
                    dayViewHolder.dayText.setTextColor(config.getDayTextColor());
                    dayViewHolder.noAmountDayText.setTextColor(config.getDayTextColor());
                } else {
                    dayViewHolder.dayText.setTextColor(config.getDisabledTextColor());
                    dayViewHolder.noAmountDayText.setTextColor(config.getDisabledTextColor());
                }
                // The cast requires this cell's view context to be an AppCompatActivity, otherwise
                // binding throws ClassCastException.
                CalendarFindDataKt.showRestFlag(dayViewHolder.restIcon, date, inRange, (AppCompatActivity) dayViewHolder.restIcon.getContext());
                clickAble = inRange;
            }

            // 处理选中状态
            if (config.isMultiSelect()) {
                // In multi-select mode selectedDate is ignored for highlighting.
                highlightSelected(dayViewHolder, dateKey);
            } else {
                bindDayCell(selectedDate, dayViewHolder, dateKey);
            }

            // 不可点击时不添加点击事件
            if (!clickAble) {
                // Listeners are cleared explicitly because a recycled holder may still carry the
                // lambdas bound for a clickable date.
                dayViewHolder.itemView.setOnClickListener(null);
                dayViewHolder.itemView.setOnLongClickListener(null);
                return;
            }
            // The lambda captures position at bind time and reads the date from the list again
            // when tapped.
            dayViewHolder.itemView.setOnClickListener(view -> {
                Date tempDate = dates.get(position);
                if (config.isMultiSelect()) {
                    if (isDateSelected(tempDate)) {
                        // Walks backwards so removing an entry does not shift indices still to be
                        // visited, and removes every entry on the same day, not just the first.
                        for (int i = selectedDates.size() - 1; i >= 0; i--) {
                            if (CalendarDateUtils.isSameDay(tempDate, selectedDates.get(i))) selectedDates.remove(i);
                        }
                    } else {
                        selectedDates.add(tempDate);
                    }
                    if (multiSelectListener != null)
                        multiSelectListener.onSelectedDatesChanged(selectedDates);
                } else {
                    if (clickListener != null)
                        clickListener.onCalendarSelected(tempDate);
                    // dateSelectListener is called without a null check, so it must be set before
                    // a single-select click happens.
                    selectedDate = tempDate;
                    dateSelectListener.onDateSelected(selectedDate);
                }
                // The full dataset refresh is what clears the old highlight from the previously
                // selected cell.
                notifyItemChanged(position);
                notifyDataSetChanged();
            });

            // Long press goes through onItemLongClick, which consumes the event.
            dayViewHolder.itemView.setOnLongClickListener(view -> onItemLongClick(position, view));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mn_item_calendar, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * Per-day labels; a cell shows the label of every event whose timestamp formats to its key, so
     * with duplicates the last match wins.
     */
    private List<CalendarDayItem> dayEvents = new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen; a null argument throws.
     */
    public void setDayEvents(List<CalendarDayItem> events) {
        dayEvents.clear();
        dayEvents.addAll(events);
        notifyDataSetChanged(); // 刷新 RecyclerView
    }

    /**
     * Keeps the caller's list itself, so clicks add to and remove from that same list. Null is
     * ignored, and no rebind is triggered here.
     */
    public void setSelectedDates(List<Date> selectedDates) {
        if (selectedDates != null) this.selectedDates = selectedDates;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Caches the views of mn_item_calendar. The cell has two alternative layouts, noAmountLayout
     * and amountLayout, and bindDayCell shows the second when a day event matches.
     */
    private static class DayViewHolder extends RecyclerView.ViewHolder {
        private TextView dayText;
        private ImageView restIcon;
        private TextView amountText;
        private final View noAmountLayout;
        private final TextView noAmountDayText;
        private final View amountLayout;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tvDay);
            amountText = itemView.findViewById(R.id.amount);
            noAmountLayout = itemView.findViewById(R.id.noAmountLayout);
            noAmountDayText = itemView.findViewById(R.id.noAmountDay);
            amountLayout = itemView.findViewById(R.id.amountLayout);
            restIcon = itemView.findViewById(R.id.itemRest);

        }
    }

    public void setClickListener(CalendarSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(DateLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    public void setMultiSelectListener(SelectedDatesListener listener) {
        this.multiSelectListener = listener;
    }

    /**
     * With an empty selection it still calls bindDayCell once with null so day events are drawn.
     * Otherwise it stops at the first selected date matching the key; when none match, event
     * rendering repeats once per selected date with the same result.
     */
    private void highlightSelected(DayViewHolder holder, String key) {
        if (selectedDates.isEmpty()) bindDayCell(null, holder, key);
        for (Date date : selectedDates) {
            if (bindDayCell(date, holder, key)) {
                break;
            }
        }
    }

    /**
     * Returns true when date is non-null and has the same formatted key as the cell. In that case
     * it applies the selected background and text colour. In every case it applies the matching
     * day-event label and layout.
     */
    private boolean bindDayCell(Date date, DayViewHolder holder, String dateStr) {
        boolean hasAmount = false;
        if (date != null && dateStr.equals(DateUtils.dateFormat.format(date))) {
            holder.noAmountDayText.setBackgroundResource(R.mipmap.cn_select_icon);
            holder.dayText.setBackgroundResource(R.mipmap.cn_select_icon);
            holder.noAmountDayText.setTextColor(config.getSelectedTextColor());
            holder.dayText.setTextColor(config.getSelectedTextColor());
            hasAmount = true;
        }

        // 隐藏默认补班标志
        holder.amountText.setVisibility(View.INVISIBLE);
        // 设置补班图标
        for (CalendarDayItem item : dayEvents) {
            // Example: an item whose timestamp falls on the same calendar day as the cell yields
            // the same formatted string and labels this cell.
            String itemDate = DateUtils.dateFormat.format(new Date(item.getTimestamp()));
            if (dateStr.equals(itemDate)) {
                holder.amountText.setText(item.getLabel());
                holder.amountText.setVisibility(View.VISIBLE);
                holder.amountLayout.setVisibility(View.VISIBLE);
                holder.noAmountLayout.setVisibility(View.GONE);
                // The changed-day background replaces the selected icon on dayText, using the
                // selected variant only when this call matched a selected date.
                if (item.isChanged()) {
                    if (hasAmount) {
                        holder.dayText.setBackgroundResource(R.mipmap.cn_select_change);
                    } else {
                        holder.dayText.setBackgroundResource(R.mipmap.cn_no_select_change);
                    }
                }
            }
        }
        return hasAmount;
    }

    /**
     * Day equality here uses CalendarDateUtils.isSameDay, whereas highlighting compares formatted
     * keys.
     */
    private boolean isDateSelected(Date date) {
        for (Date d : selectedDates) {
            if (CalendarDateUtils.isSameDay(date, d)) return true;
        }
        return false;
    }

    /**
     * Returns true even without a listener, so the long press is always consumed and never falls
     * through to the click handler.
     */
    private boolean onItemLongClick(int position, View view) {
        if (longClickListener != null) {
            Date date = dates.get(position);
            longClickListener.onDateLongClick(date);
        }
        return true;
    }

}
