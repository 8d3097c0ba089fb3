/*
 * Builds one page per month, starting at the month of baseCalendar, and gives each page a 7-column
 * grid driven by its own CalendarAdapter. Binding computes a Sunday-first grid of 42 days around
 * the month and trims it to 35 when the last row lies entirely in the next month. Selection state
 * lives in public fields of this adapter, which is handed to every CalendarAdapter. dispatchClick
 * reports that state to the listener that matches config's select mode.
 */
package calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.calendar.CalendarDateUtils;
import calendar.listener.CalendarSelectListener;
import calendar.listener.MultiDateListener;
import calendar.listener.RangeSelectListener;
import calendar.model.DayInfo;
import calendar.model.DayItem;
import calendar.model.VerticalCalendarConfig;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    /**
     * Only its size is read here: each map entry adds one month page.
     */
    private HashMap<String, ArrayList<DayItem>> dayData;//数据
    private Calendar baseCalendar;//基准线
    private VerticalCalendarConfig config;
    private CalendarSelectListener clickListener;

    public MonthAdapter(HashMap<String, ArrayList<DayItem>> dayData, Calendar baseCalendar, VerticalCalendarConfig config) {
        this.dayData = dayData;
        this.baseCalendar = baseCalendar;
        this.config = config;
    }

    /**
     * Shared selection state for all month pages. Each page's CalendarAdapter receives this
     * adapter, so the fields outlive any single page binding.
     */
    public Date startDate = null, endDate = null;
    public Date selectedDate = null; // 单选日期
    public ArrayList<Date> selectedDates = new ArrayList<>(); // 多选日期
    public RangeSelectListener rangeListener;
    public MultiDateListener multiListener;

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView dayRecycler;

        public MonthViewHolder(@NonNull View view) {
            super(view);
            dayRecycler = view.findViewById(R.id.recyclerViewItem);
        }
    }

    @NonNull
    @Override
    public MonthAdapter.MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mn_item_calendar_vertical, parent, false);
        return new MonthAdapter.MonthViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return dayData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthAdapter.MonthViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // *****填充数据*****
        // 月份日历
        Calendar monthCal = (Calendar) baseCalendar.clone();
        // Page position is a month offset from the base, e.g. position 2 with a March base shows
        // May.
        monthCal.add(Calendar.MONTH, position);
        monthCal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this is how many days to step back to reach the
        // preceding Sunday. A month starting on Wednesday (4) steps back 3 days.
        int currentWeekDay = monthCal.get(Calendar.DAY_OF_WEEK) - 1;
        monthCal.add(Calendar.DAY_OF_MONTH, -currentWeekDay);
        // 生成 6 周共 42 天
        ArrayList<DayItem> dateMonthList = new ArrayList<>();
        int firstSundayCount = 0;
        while (dateMonthList.size() < 42) {
            Date currentDate = monthCal.getTime();
            DayInfo dayInfo = CalendarDateUtils.getDayInfo(currentDate);
            DayItem dayItem = new DayItem(currentDate, dayInfo);
            dateMonthList.add(dayItem);
            // 统计日期为 7 号的天数
            String firstSunday = String.valueOf(monthCal.getTime().getDate());
            // Within the grid the shown month's 7th always appears once; a second 7 can only be
            // the next month's 7th. Example: a 30-day month starting Sunday fills offsets 0–29,
            // the next month's 1–12 fill 30–41, and its 7th lands at offset 36.
            if (firstSunday.equals("7"))
                firstSundayCount++;
            // 加一天
            monthCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (firstSundayCount >= 2) {
            // 表示后面多了一周，需要扣除
            ArrayList<DayItem> delDateMonthList = new ArrayList<>();
            // A second 7th implies the shown month ended before the last row, so dropping the
            // final 7 entries removes a row made only of next-month days, leaving 35.
            for (int i = 0; i < dateMonthList.size() - 7; i++) {
                delDateMonthList.add(dateMonthList.get(i));
            }
            dateMonthList = new ArrayList<>(delDateMonthList);
        }
        // 基准日历
        Calendar weekCalendar = (Calendar) baseCalendar.clone();
        // 月数加减
        weekCalendar.add(Calendar.MONTH, position);
        // *****布局*****
        // 每行 7 天
        int spanCount = 7;
        // Seven spans give one row per week, matching the Sunday-first order of dateMonthList.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        holder.dayRecycler.setLayoutManager(layoutManager);
        // A new CalendarAdapter is built on every bind, with the base calendar shifted by the same
        // month offset so it knows which month the page represents.
        CalendarAdapter calendarAdapter = new CalendarAdapter(dateMonthList, this, weekCalendar, config);
        holder.dayRecycler.setAdapter(calendarAdapter);
    }

    /**
     * Unlike the other listener setters, this also rebinds every page.
     */
    public void setRangeListener(RangeSelectListener rangeListener) {
        this.rangeListener = rangeListener;
        notifyDataSetChanged();
    }

    /**
     * Mode 2 reports startDate/endDate, mode 3 the selectedDates list, modes 0 and 1 the single
     * selectedDate. Any other mode, or a missing listener for the mode, does nothing.
     */
    public void dispatchClick() {
        switch (config.getSelectMode()) {
            case 2:
                if (rangeListener == null) return;
                rangeListener.onRangeSelected(startDate, endDate);
                break;
            case 3:
                if (multiListener == null) return;
                multiListener.onMultiSelected(selectedDates);
                break;
            case 0:
            case 1:
                if (clickListener == null) return;
                clickListener.onCalendarSelected(selectedDate);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the range bounds but keeps selectedDate and selectedDates, then rebuilds every page
     * from the new base month.
     */
    public void updateData(HashMap<String, ArrayList<DayItem>> dayData,
                           Calendar baseCalendar,
                           VerticalCalendarConfig config) {
        this.dayData = dayData;
        this.baseCalendar = baseCalendar;
        this.config = config;
        this.startDate = null;
        this.endDate = null;
        notifyDataSetChanged();
    }

    public Calendar getBaseCalendar() {
        return baseCalendar;
    }

    public void setMultiListener(MultiDateListener listener) {
        this.multiListener = listener;
    }

    public void setClickListener(CalendarSelectListener clickListener) {
        this.clickListener = clickListener;
    }
}
