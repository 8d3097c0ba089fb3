/*
 * Shows a vertical list of months, each one a title above a seven-column grid of day cells. The
 * grid data comes from monthData, keyed by the position written as a string, and position n is the
 * month n months after startCalendar. Each bind builds a fresh MonthGridAdapter and hands it this
 * adapter. The public startDate, endDate and multiDate fields hold the selection, and
 * notifySelection reports it to the RangeSelectListener.
 */
package calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.trip.calendar.plus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import app.date.callback.RangeSelectListener;
import app.util.DateUtils;
import calendar.model.CalendarAdapterConfig;
import calendar.model.CalendarMonthData;
import calendar.util.CalendarUtils;

public class CalendarMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private CalendarAdapterConfig config;
    private final Context context;
    private HashMap<String, ArrayList<CalendarMonthData>> monthData;
    /**
     * The field is public as well as settable, but only setSelectionListener also triggers a
     * rebind.
     */
    public RangeSelectListener selectionListener;
    private Calendar startCalendar;

    public Date startDate = null;
    public Date endDate = null;
    public Date multiDate = null;

    public CalendarMonthAdapter(Context context,
                                HashMap<String, ArrayList<CalendarMonthData>> monthData,
                                Calendar calendar,
                                CalendarAdapterConfig config) {
        this.context = context;
        this.monthData = monthData;
        this.startCalendar = calendar;
        this.config = config;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mn_city_item_calendar_vertical, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MonthViewHolder) {
            MonthViewHolder monthHolder = (MonthViewHolder) holder;

            // 计算当前月份
            Calendar cal = (Calendar) startCalendar.clone();
            cal.add(Calendar.MONTH, position);
            Date calendarDate = cal.getTime();

            // 设置月份标题
            SimpleDateFormat sdf = DateUtils.createFormat(config.getTitlePattern());
            monthHolder.titleText.setText(sdf.format(calendarDate));
            monthHolder.titleText.setTextColor(config.getTitleColor());

            // Keys are the position as a decimal string. A missing or empty list gives an empty
            // grid, and a copy is passed so the grid never shares the map's list.
            ArrayList<CalendarMonthData> item = monthData.get(String.valueOf(position));
            ArrayList<CalendarMonthData> items = item == null || item.isEmpty() ?
                    new ArrayList<>() : new ArrayList<>(item);

            // 设置 RecyclerView 布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
            monthHolder.recyclerView.setLayoutManager(gridLayoutManager);

            // 创建并设置适配器
            Calendar currentMonthCalendar = (Calendar) startCalendar.clone();
            currentMonthCalendar.add(Calendar.MONTH, position);
            MonthGridAdapter monthGridAdapter = new MonthGridAdapter(
                    context, items, currentMonthCalendar, this, config);

            monthHolder.recyclerView.setAdapter(monthGridAdapter);
        }
    }

    // 获取某个日期的位置
    public int getPositionForDate(Date date) {
        // A null date maps to 0.
        if (date == null) return 0;

        // The reference date is entry 20 of the list keyed "0". The map needs that key and at
        // least 21 entries there, or this line throws.
        CalendarMonthData monthData = this.monthData.get("0").get(20);
        // Both calendars use GMT+8, so the day count does not depend on the device zone. The
        // result is CalendarUtils.daysBetween with the reference first and the given date second.
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        start.setTime(date);
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        end.setTimeInMillis(monthData.getDate().getTime());
        return CalendarUtils.daysBetween(end, start);
    }

    public void notifySelection() {
        if (selectionListener != null) {
            // In range mode the start/end pair is reported; outside range mode only multiDate is
            // reported.
            if (config.isRangeMode()) {
                selectionListener.onRangeSelected(startDate, endDate);
            } else {
                selectionListener.onRangeStartChanged(multiDate);
            }
        }
    }

    public void setSelectionListener(RangeSelectListener selectionListener) {
        this.selectionListener = selectionListener;
        // Triggers a full rebind after the listener changes.
        notifyDataSetChanged();
    }

    public void updateData(HashMap<String, ArrayList<CalendarMonthData>> monthData,
                           Calendar calendar,
                           CalendarAdapterConfig config) {
        this.monthData = monthData;
        this.startCalendar = calendar;
        this.config = config;
        // New data clears the range ends, while multiDate keeps its value.
        this.startDate = null;
        this.endDate = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is one month per map entry, so keys are expected to run from "0" to size − 1.
        return monthData.size();
    }

    private static class MonthViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final RecyclerView recyclerView;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_item_title);
            recyclerView = itemView.findViewById(R.id.recyclerViewItem);
        }
    }
}
