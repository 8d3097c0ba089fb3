/*
 * Fills a vertical list with one calendar month per row. Each bind formats the row title from the
 * base calendar shifted by the row's position. It then gives the row's inner seven-column grid a
 * new CostCentreHelper built from that month's day list, a shifted copy of the calendar, the
 * config and this adapter. The chosen dates live here in public fields shared by every row, and
 * dispatchSelection reports them to the listener as a start and end pair in range mode or as one
 * date otherwise. refresh swaps the data and calendar and rebinds every row.
 */
package zallaro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.jalbevia.calendar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.util.DateUtils;
import listener.DateRangeListener;
import model.MonthConfig;
import model.MonthDayItem;

/**
 * Description: 整个月的日历布局适配器
 */

public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Keyed by the row position as a decimal string; its entry count is also the row count.
     */
    private HashMap<String, ArrayList<MonthDayItem>> monthData;
    /**
     * Base month of row 0. Binding only reads clones of it, so this instance is never shifted
     * here.
     */
    private Calendar calendar;
    private LayoutInflater inflater;

    /**
     * Selection fields are per adapter, not per row, so one range can span several months; each
     * row's day adapter receives a reference to this adapter.
     */
    public Date startDate = null;

    public Date endDate = null;
    public Date singleDate = null;


    private MonthConfig config;
    public DateRangeListener rangeListener;


    public MonthAdapter(Context context,
                        HashMap<String, ArrayList<MonthDayItem>> monthData,
                        Calendar initCal,
                        MonthConfig config) {

        this.context = context;
        this.monthData = monthData;
        this.calendar = initCal;
        this.config = config;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the range ends along with the data, then rebinds all rows so each gets a new day
     * grid.
     */
    public void refresh(HashMap<String, ArrayList<MonthDayItem>> monthData,
                        Calendar initCal,
                        MonthConfig config) {
        this.monthData = monthData;
        this.calendar = initCal;
        this.config = config;
        this.startDate = null;
        this.endDate = null;

        notifyDataSetChanged();
    }

    /**
     * 绑定日历
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MonthViewHolder)) {
            return;
        }
        MonthViewHolder mHolder = (MonthViewHolder) holder;

        // 根据position，找到对应的月份
        Calendar calendarForPosition = (Calendar) calendar.clone();
        // 根据position调整月份
        calendarForPosition.add(Calendar.MONTH, position);

        // 获取这个月份的标题
        Date monthDate = calendarForPosition.getTime();

        // Row month is the base month plus position months: with a base of January, position 2
        // shows March, while the clone keeps the shared calendar at January.
        SimpleDateFormat format = DateUtils.createFormat(config.getTitleFormat());
        mHolder.titleView.setText(format.format(monthDate));
        mHolder.titleView.setTextColor(config.getTitleColor());

        // 从monthData获取对应月份的日期列表
        ArrayList<MonthDayItem> days = monthData.get(String.valueOf(position));

        // 创建RecyclerView的GridLayoutManager，用于展示日期
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        // Seven columns, one per weekday. The days shown come from the monthData key
        // String.valueOf(position), so position 2 reads key "2".
        mHolder.recyclerView.setLayoutManager(manager);

        // 创建子日历用于RecyclerView的Adapter
        Calendar subCal = (Calendar) calendar.clone();
        // 调整子日历的月份
        subCal.add(Calendar.MONTH, position);

        // 创建子Adapter并设置
        CostCentreHelper subAdapter = new CostCentreHelper(context, days, subCal, this, config);
        // A new day adapter is made on every bind, with its own shifted clone, the config and this
        // adapter.
        mHolder.recyclerView.setAdapter(subAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.patrol_item_calendar_vertical, parent, false);
        return new MonthViewHolder(itemView);
    }

    /**
     * In range mode both ends are sent even if one is still null; otherwise only singleDate is
     * sent. Nothing happens without a listener.
     */
    public void dispatchSelection() {
        if (rangeListener != null) {

            if (config.isRangeMode()) {
                rangeListener.onRangeSelected(startDate, endDate);
            } else {
                rangeListener.onSingleSelected(singleDate);
            }
        }
    }

    public void setRangeListener(DateRangeListener rangeListener) {
        this.rangeListener = rangeListener;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Keys are therefore expected to run from "0" to size minus 1.
        return monthData.size();
    }

    private static class MonthViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView recyclerView;

        public MonthViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            recyclerView = itemView.findViewById(R.id.recyclerViewItem);
        }
    }
}
