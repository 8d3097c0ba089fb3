/*
 * Renders the day cells of one month in a RecyclerView grid and turns taps into selection changes
 * for four modes read from CalendarConfig2: a config-driven single selection (0), a tapped single
 * selection (1), a start/end range (2) and a toggled set of dates (3). onBindViewHolder hides
 * cells outside the displayed month and calls one bind method per mode, splitting range mode by
 * which of start and end are set. It then posts layoutBackgrounds to size the background layers
 * once the cell is measured. Selection is held both in the MonthAdapter passed in as state, which
 * the click handler reads, and in the config, which most bind methods read. onDayClick updates
 * them and, in several paths, calls notifyDataSetChanged on this adapter and the MonthAdapter so
 * every cell is rebound. Dates are compared through DateUtils against a today value fixed in the
 * constructor.
 */
package calendar.adapter;

import app.calendar.CalendarFindDataKt;
import app.util.DateUtils;
import app.ext.DateExtKt;
import hint.HintAction;
import model.CalendarConfig2;
import model.DayItem;
import util.DateHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Each entry of days is one grid cell, and getItemCount is the list size. Cells from neighbouring
 * months are therefore bound as well, and onBindViewHolder then hides them.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayViewHolder> {

    /**
     * The constructor replaces this value; the initializer only feeds the format call there. Every
     * before, after and same-day check against today uses this fixed value, so a new day starts
     * only when a new adapter is built.
     */
    private Date today = new Date();

    /**
     * Cell models in grid order. The positions used by onBindViewHolder, onDayClick and
     * bindDayMarker index this list, and the bind methods write each item's enabled flag.
     */
    private final ArrayList<DayItem> days;
    /**
     * Shared selection holder for the month list. onDayClick reads and writes its selectedDate,
     * startDate, endDate and selectedDates and calls its dispatchClick and notifyDataSetChanged.
     * bindSelectableDay reads its selectedDate.
     */
    private final MonthAdapter state;
    /**
     * Marks the displayed month. Only its MONTH field is read, in onBindViewHolder, to decide
     * which cells stay visible.
     */
    private final Calendar calendar;
    /**
     * Source of the mode, colours, labels, region bounds, hints and the config-side copy of the
     * selection. The bind methods read it, and mode 2 and mode 3 taps write it.
     */
    private final CalendarConfig2 config;

    public CalendarAdapter(ArrayList<DayItem> items, MonthAdapter state, Calendar calendar, CalendarConfig2 config) {
        this.days = items;
        this.state = state;
        this.calendar = calendar;
        // Formatting now and parsing it back with the same pattern keeps only the fields that
        // pattern holds. When the pattern is date-only, today carries no time of day into the
        // comparisons.
        SimpleDateFormat format = DateHelper.dateFormat;
        this.today = DateExtKt.parseOrNow(format, format.format(today));
        this.config = config;
    }

    /**
     * Caches the cell's views. These are the day number, the lunar or label line below it, four
     * background layers (full band, circle, left half, right half) that layoutBackgrounds sizes
     * later, and the marker view used by bindDayMarker.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayView;
        private final TextView lunarView;
        private final ImageView rangeBgView;
        private final ImageView circleBgView;
        private final ImageView leftBgView;
        private final ImageView rightBgView;
        private final ImageView restView;
        DayViewHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.item_cv_day_view);
            lunarView = itemView.findViewById(R.id.item_cv_chinese_calendar_day_view);
            rangeBgView = itemView.findViewById(R.id.item_cv_bg_view);
            circleBgView = itemView.findViewById(R.id.item_cv_bg_circle_view);
            leftBgView = itemView.findViewById(R.id.item_cv_left_bg_view);
            rightBgView = itemView.findViewById(R.id.item_cv_right_bg_view);
            restView = itemView.findViewById(R.id.itemRest);
        }
    }

    /**
     * Inflates one day cell per holder; no view type is used.
     */
    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. Passing the parent
        // still lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mn_item_calendar_vertical_item, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * The order of steps matters. The shared reset and day number come first, then the
     * mode-specific method, which may override text, colours, layout params and the enabled flag.
     * The deferred background sizing, the click listener and the optional marker follow.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        final DayItem item = days.get(position);
        final Date date = item.getDate();

        // Calendar fields are read in a fixed GMT+8 zone rather than the device zone, the same
        // zone bindLunarText uses, so the number and the lunar text describe the same day.
        Calendar itemCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        itemCal.setTime(date);

        // The range band and half bands are hidden first because holders are recycled. The range
        // branches show them again only where they apply.
        holder.rangeBgView.setVisibility(View.GONE);
        holder.leftBgView.setVisibility(View.GONE);
        holder.rightBgView.setVisibility(View.GONE);
        // The day number is set once for every mode before branching; the bind methods only
        // restyle it.
        holder.dayView.setText(String.valueOf(itemCal.get(Calendar.DAY_OF_MONTH)));

        // 当前的模式
        int mode = config.getMode();
        // Only the month field is compared with the displayed calendar. A cell from the previous
        // or next month is set GONE but still bound, and onDayClick ignores taps on it through
        // item.isCurrentMonth().
        if (itemCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {//本月
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        // Mode 0 binds against config.getCurrentSelection(), mode 1 against state.selectedDate,
        // mode 2 against the start/end pair and mode 3 against the selected-date list. Any other
        // value only logs and leaves the cell with the shared reset.
        switch (mode) {
            case 0:
                bindEdgeDay(holder, item);
                bindLunarText(holder, date, config.getCurrentSelection());
                break;
            case 1:
                bindSelectableDay(holder, item);
                break;
            case 2: // 范围
                Date startDate = config.getStartDate();
                Date endDate = config.getEndDate();
                // The four flags cover every combination: neither set, only start, only end, both.
                // For example, a start with a null end picks bindCheckInState, which marks the
                // start cell and enables later days so one can be picked as the end.
                boolean isEmpty = (startDate == null && endDate == null);
                boolean isCheckIn = (startDate != null && endDate == null);
                boolean isCheckOut = (startDate == null && endDate != null);
                if (isEmpty) {
                    bindNoRangeDay(holder, item, date);
                } else if (isCheckIn) {
                    bindCheckInState(holder, item, date);
                } else if (isCheckOut) {
                    bindCheckOutState(holder, item, date);
                } else {
                    bindRangeState(holder, item, date);
                }
                break;
            case 3: // 多选
                bindHolidayDay(holder, item);
                break;
            default:
                Log.d("MNCalendar", "未知模式");
                break;
        }

        // Posted so it runs after the cell has been laid out. While binding, getWidth and
        // getHeight can still be 0, which would size every background layer to 0.
        holder.itemView.post(() -> layoutBackgrounds(holder));

        // The position is captured at bind time, and onDayClick uses it to index days when the tap
        // happens.
        final int adapterPosition = holder.getBindingAdapterPosition();
        holder.itemView.setOnClickListener(v -> onDayClick(adapterPosition, mode, v));

        // The marker is opt-in through the config. It runs after the mode binding, which never
        // touches restView.
        if (config.isShowRestFlag()) {
            bindDayMarker(holder, date, position);
        }
    }

    /**
     * 入住和离店日期都已选择
     */
    private void bindRangeState(DayViewHolder holder, DayItem item, Date date) {
        // Binds a cell when both start and end are set. With a complete region, days outside it
        // are disabled first. Inside the region, or with no region, checks run in a fixed order:
        // same-day start and end, then start day, then end day, then ordinary days. A day that is
        // both start and end therefore gets the combined label, not the start label.
        Context context = holder.itemView.getContext();
        boolean isRegional = config.isRegional(); // 是否是区域
        Date startRegion = config.getRegionStart();
        Date endRegion = config.getRegionEnd();
        // A region counts only when regional mode is on and both bounds are present; otherwise the
        // whole region branch is skipped.
        boolean hasCompleteRegion = (isRegional && startRegion != null && endRegion != null);
        boolean canPast = config.isPastSelectable();
        Date startDate = config.getStartDate();
        Date endDate = config.getEndDate();
        boolean isCheckIn = DateUtils.isSameDay(startDate, date);
        boolean isEnd = DateUtils.isSameDay(endDate, date);
        // True only when start and end fall on this same day. onDayClick creates that state only
        // when allowsEdgeExtend is on.
        boolean isSameDay = DateUtils.isSameDay(date,startDate) && DateUtils.isSameDay(date,endDate);

        if (hasCompleteRegion) { // 有区域
            // 判断该点是否可以点击
            boolean before = DateUtils.isBefore(date, startRegion);
            boolean after = DateUtils.isAfter(date, endRegion);
            // Days outside the region get plain lunar text and no circle or band, and the model
            // records them as disabled.
            if (before || after) { // 在区域之前或之后
                holder.dayView.setTextColor(config.getDisabledTextColor());
                // Resets the number to centred, because a recycled cell may still carry the
                // top-aligned params of a selected cell.
                setDayTextLayout(Gravity.CENTER,0, holder);
                holder.circleBgView.setVisibility(View.GONE);
                holder.rangeBgView.setVisibility(View.GONE);
                bindLunarText(holder, date, null);
                item.setEnabled(false);
            } else if (isSameDay) {
                holder.dayView.setTextColor(
                        ContextCompat.getColor(context, android.R.color.white));
                // In the same-day case the number moves to the top with the 12 dimension as its
                // margin. The fixed label sits at the bottom with the same margin, both white over
                // the circle drawable.
                int dp12 = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
                setDayTextLayout(Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp12, holder);
                holder.lunarView.setText("去/返");
                holder.circleBgView.setVisibility(View.VISIBLE);
                holder.circleBgView.setBackgroundResource(R.drawable.image_choice_date_bg);
                // Fresh params pin the label to the bottom centre. Without them, the params last
                // set on this recycled lunarView would stay.
                FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                llp.gravity = Gravity.BOTTOM | Gravity.CENTER;
                llp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
                holder.lunarView.setLayoutParams(llp);
                holder.lunarView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                item.setEnabled(true);
            } else if (isCheckIn) { // 显示入住
                // The start day shows the circle with config.getCheckOutLabel() as its text. true
                // adds the right half band, which joins the full bands of the days after it.
                showCheckOutLabel(holder, true);
                item.setEnabled(true);
            }else if (isEnd) {   // 显示离店
                // The end day shows the circle with config.getRestLabel(). true adds the left half
                // band, which joins the band of the day before it.
                showRestLabel(holder, true);
                item.setEnabled(true);
            } else {
                // On ordinary days inside the region, today keeps the selected colour even within
                // the range, and other days use the normal colour.
                int color = DateUtils.isSameDay(date,today) ? config.getSelectedTextColor() : config.getNormalTextColor();
                holder.dayView.setTextColor(color);
                setDayTextLayout(Gravity.CENTER,0, holder);
                holder.circleBgView.setVisibility(View.GONE);
                boolean isAfterCheckIn = DateUtils.isAfter(date, startDate);
                boolean isBeforeCheckOut= DateUtils.isBefore(date, endDate);
                // The test is strictly between start and end, so the start and end cells never get
                // the full band; they get half bands from the label methods. For example, start on
                // the 3rd and end on the 6th gives full bands on the 4th and 5th.
                if (isAfterCheckIn && isBeforeCheckOut) {
                    holder.rangeBgView.setVisibility(View.VISIBLE);
                    // 处理背景色
                    holder.rangeBgView.setBackgroundColor(
                            ContextCompat.getColor(context,
                                    R.color.mn_calendar_date_range_color)
                    );
                } else {
                    holder.rangeBgView.setVisibility(View.GONE);
                }
                bindLunarText(holder, date, null);
                item.setEnabled(true);
            }
        } else { // 没有区域
            if (isSameDay) { // 去/返是同一天
                holder.dayView.setTextColor(
                        ContextCompat.getColor(context, android.R.color.white));
                int dp12 = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
                setDayTextLayout(Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp12, holder);
                holder.lunarView.setText("去/返");
                holder.lunarView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                llp.gravity = Gravity.BOTTOM | Gravity.CENTER;
                llp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
                holder.lunarView.setLayoutParams(llp);
                holder.circleBgView.setVisibility(View.VISIBLE);
                holder.circleBgView.setBackgroundResource(R.drawable.image_choice_date_bg);
                item.setEnabled(true);
            } else if (isCheckIn) { // 显示入住
                showCheckOutLabel(holder, true);
                item.setEnabled(true);
            } else if (isEnd) {   // 显示离店
                showRestLabel(holder, true);
                item.setEnabled(true);
            } else { // 普通
                // On an ordinary day with no region, today is always enabled. Other days are
                // enabled when past selection is allowed or when they are not before today. The
                // local boolean shadows the field, which is why the field is read as this.today.
                int color;
                boolean today = DateUtils.isSameDay(date,this.today);
                if (today) {
                    color = config.getSelectedTextColor();
                    item.setEnabled(true);
                } else {
                    boolean before = DateUtils.isBefore(date, this.today);
                    if (canPast) { // 可选
                        color = config.getNormalTextColor();
                        item.setEnabled(true);
                    } else {
                        if (before) { // 今天之前
                            color = config.getDisabledTextColor();
                            item.setEnabled(false);
                        } else {
                            color = config.getNormalTextColor();
                            item.setEnabled(true);
                        }
                    }
                }
                holder.dayView.setTextColor(color);
                setDayTextLayout(Gravity.CENTER,0, holder);
                holder.circleBgView.setVisibility(View.GONE);
                // The band rule here matches the region branch: full band only strictly between
                // start and end.
                boolean isLarge = DateUtils.isAfter(date, startDate);
                boolean isBeforeEnd= DateUtils.isBefore(date, endDate);
                if (isLarge && isBeforeEnd) {
                    holder.rangeBgView.setVisibility(View.VISIBLE);
                    // 处理背景色
                    holder.rangeBgView.setBackgroundColor(
                            ContextCompat.getColor(context,
                                    R.color.mn_calendar_date_range_color)
                    );
                } else {
                    holder.rangeBgView.setVisibility(View.GONE);
                }
                bindLunarText(holder, date, null);
            }
        }
    }

    /**
     * 没有离店日期，只有入住日期
     */
    private void bindCheckInState(DayViewHolder holder, DayItem item, Date date) {
        // Binds a cell when only the start is set. It marks the start cell and enables or disables
        // the others so the next tap can pick an end. No band is shown, because there is no end
        // yet and onBindViewHolder has already hidden all bands.
        boolean isRegional = config.isRegional();
        Date startRegional = config.getRegionStart();
        Date endRegional = config.getRegionEnd();
        boolean hasFullRegional = isRegional && (startRegional != null && endRegional != null);
        boolean canPast = config.isPastSelectable();
        Date startDate = config.getStartDate();
        boolean isBefore = DateUtils.isBefore(date, today); // 今天之前
        boolean isChecked = DateUtils.isSameDay(startDate, date); // 入住
        // Called before the branches with startDate so the start cell's lunar line gets the
        // selected styling. showCheckOutLabel then replaces that cell's text and layout.
        bindLunarText(holder, date, startDate);
        if (hasFullRegional) { // 有完整的开始和结束日期
            // 判断该点是否可以点击
            boolean before = DateUtils.isBefore(date, startRegional);
            boolean after = DateUtils.isAfter(date, endRegional);
            // Outside the region the day is disabled whatever isPastSelectable says; the region
            // takes precedence over the past-day rule.
            if (before || after) { // 在区域之前或之后
                holder.dayView.setTextColor(config.getDisabledTextColor());
                setDayTextLayout(Gravity.CENTER,0, holder);
                holder.circleBgView.setVisibility(View.GONE);
                item.setEnabled(false);
            } else if (isChecked) {//入住
                // false keeps the right half band hidden, because there is no end to connect to
                // yet.
                showCheckOutLabel(holder, false);
                item.setEnabled(true);
            } else { // 区域内
                if (DateUtils.isSameDay(date,today)) {
                    holder.dayView.setTextColor(config.getSelectedTextColor());
                } else {
                    holder.dayView.setTextColor(config.getNormalTextColor());
                }
                setDayTextLayout(Gravity.CENTER,0, holder);
                holder.circleBgView.setVisibility(View.GONE);
                item.setEnabled(true);
            }
        } else { // 没有完整的开始和结束日期
            if (isChecked) { // 入住
                showCheckOutLabel(holder, false);
                item.setEnabled(true);
            } else { // 普通
                // Past days follow isPastSelectable. Today and later days are always enabled, and
                // today uses the selected colour.
                if (isBefore) { // 今天之前
                    if (canPast) { // 可以
                        holder.dayView.setTextColor(config.getNormalTextColor());
                        item.setEnabled(true);
                    } else {
                        holder.dayView.setTextColor(config.getDisabledTextColor());
                        item.setEnabled(false);
                    }
                    setDayTextLayout(Gravity.CENTER,0, holder);
                    holder.circleBgView.setVisibility(View.GONE);
                } else { // 今天及之后
                    if (DateUtils.isSameDay(today, date)) {
                        holder.dayView.setTextColor(config.getSelectedTextColor());
                    } else {
                        holder.dayView.setTextColor(config.getNormalTextColor());
                    }
                    setDayTextLayout(Gravity.CENTER,0, holder);
                    holder.circleBgView.setVisibility(View.GONE);
                    item.setEnabled(true);
                }
            }
        }

    }

    /**
     * 没有入住日期，只有离店日期
     */
    private void bindCheckOutState(DayViewHolder holder, DayItem item, Date date) {
        // Counterpart of bindCheckInState for a set end with no start. The end cell gets the rest
        // label without a half band. Other cells are coloured and enabled by the region rule or by
        // the past-day rule.
        boolean isRegional = config.isRegional();
        Date startRegional = config.getRegionStart();
        Date endRegional = config.getRegionEnd();
        boolean isRegion = isRegional && (startRegional != null && endRegional != null);
        boolean canPast = config.isPastSelectable();
        Date endDate = config.getEndDate();
        boolean isBefore = DateUtils.isBefore(date, today);
        boolean isChecked = DateUtils.isSameDay(endDate, date);

        // Lunar styling is keyed on the end date here, as bindCheckInState keys it on the start
        // date.
        bindLunarText(holder, date, endDate);
        if (isRegion) { // 有区域
            // 判断该点是否可以点击
            boolean before = DateUtils.isBefore(date, startRegional);
            boolean after = DateUtils.isAfter(date, endRegional);
            if (before || after) { // 在区域之前或之后
                holder.dayView.setTextColor(config.getDisabledTextColor());

                holder.circleBgView.setVisibility(View.GONE);

                item.setEnabled(false);
            } else if (isChecked) { // 离店
                // false hides the left half band, because no start exists for it to join.
                showRestLabel(holder, false);
                item.setEnabled(true);
            } else {
                if (DateUtils.isSameDay(date,today)) {
                    holder.dayView.setTextColor(config.getSelectedTextColor());
                } else {
                    holder.dayView.setTextColor(config.getNormalTextColor());
                }
                setDayTextLayout(Gravity.CENTER,0, holder);
                holder.circleBgView.setVisibility(View.GONE);
                item.setEnabled(true);
            }
        } else { // 没有区域
            if (isChecked) { // 离店
                showRestLabel(holder, false);
                item.setEnabled(true);
            } else { // 普通
                if (isBefore) { // 今天之前
                    if (canPast) {
                        holder.dayView.setTextColor(config.getNormalTextColor());
                        item.setEnabled(true);
                    } else {
                        holder.dayView.setTextColor(config.getDisabledTextColor());
                        item.setEnabled(false);
                    }
                    setDayTextLayout(Gravity.CENTER,0, holder);
                    holder.circleBgView.setVisibility(View.GONE);
                } else { // 今天及之后
                    if (DateUtils.isSameDay(today, date)) {
                        holder.dayView.setTextColor(config.getSelectedTextColor());
                    } else {
                        holder.dayView.setTextColor(config.getNormalTextColor());
                    }
                    setDayTextLayout(Gravity.CENTER,0, holder);
                    holder.circleBgView.setVisibility(View.GONE);
                    item.setEnabled(true);
                }
            }
        }

    }


    /**
     * 设置日期标签样式
     */
    private void setDayTextLayout(int gravity, int topMargin, DayViewHolder holder) {
        // Builds new params on each call instead of editing the old ones, so nothing from a
        // recycled cell carries over. Callers use two forms: centred with margin 0, or top-centred
        // with the 12 dimension as margin.
        FrameLayout.LayoutParams dayLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dayLp.gravity = gravity;
        dayLp.topMargin = topMargin;
        holder.dayView.setLayoutParams(dayLp);
    }

    /**
     * 设置农历文本
     */
    private void bindLunarText(DayViewHolder holder, Date date, Date selectedDate) {
        // Writes the lunar text for the date's year, month and day into lunarView, then styles it.
        // If selectedDate is the same day, the text turns white with the 12 dimension as bottom
        // margin. Otherwise it takes the configured lunar colour with the smaller 8 dimension.
        // Callers that show their own label afterwards overwrite the text.
        Context context = holder.itemView.getContext();

        // 设置农历
        Calendar itemCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        itemCal.setTime(date);
        int year = itemCal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 gives 1 to 12 for DateUtils.setLunarText.
        int month = itemCal.get(Calendar.MONTH) + 1;
        int day = itemCal.get(Calendar.DAY_OF_MONTH);
        DateUtils.setLunarText(holder.lunarView, year, month, day);
        int dp8 = (int) context.getResources().getDimensionPixelSize(R.dimen.distance_8);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        llp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        int color;
        if (DateUtils.isSameDay(selectedDate, date)) { // selected
            int dp12 = (int) context.getResources().getDimensionPixelSize(R.dimen.distance_12);
            color = ContextCompat.getColor(context, android.R.color.white);

            llp.bottomMargin = dp12;
        } else {
            color = config.getLunarTextColor();
            llp.bottomMargin = dp8;
        }

        holder.lunarView.setTextColor(color);
        holder.lunarView.setLayoutParams(llp);
    }

    /**
     * Styles the end-of-range cell: white number at the top, config.getRestLabel() at the bottom
     * and the circle drawable. isLeft adds the left half band so the cell joins the band of the
     * day before; false hides it, which is used when only the end is set.
     */
    private void showRestLabel(DayViewHolder holder, boolean isLeft) {
        Context context = holder.itemView.getContext();
        holder.dayView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        int dp12 = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
        setDayTextLayout(Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp12, holder);
        holder.lunarView.setVisibility(View.VISIBLE);
        holder.lunarView.setText(config.getRestLabel());
        holder.lunarView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        llp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        llp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
        holder.lunarView.setLayoutParams(llp);
        holder.circleBgView.setVisibility(View.VISIBLE);
        holder.circleBgView.setBackgroundResource(R.drawable.image_choice_date_bg);
        // The full band is hidden here as well as in onBindViewHolder, because this cell uses a
        // half band instead.
        holder.rangeBgView.setVisibility(View.GONE); // 隐藏范围背景

        if (isLeft) {
            holder.leftBgView.setVisibility(View.VISIBLE);
            holder.leftBgView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.mn_calendar_date_range_color)
            );
        } else {
            holder.leftBgView.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the start-of-range cell the same way, with config.getCheckOutLabel() as its text.
     * isRight adds the right half band so the cell joins the band of the following day; false
     * hides it, which is used while no end is chosen.
     */
    private void showCheckOutLabel(DayViewHolder holder, boolean isRight) {
        Context context = holder.itemView.getContext();
        holder.dayView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        int dp12 = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
        setDayTextLayout(Gravity.CENTER_HORIZONTAL | Gravity.TOP, dp12, holder);
        holder.lunarView.setVisibility(View.VISIBLE);
        holder.lunarView.setText(config.getCheckOutLabel());
        holder.lunarView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        llp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
        holder.lunarView.setLayoutParams(llp);
        holder.circleBgView.setVisibility(View.VISIBLE);
        holder.circleBgView.setBackgroundResource(R.drawable.image_choice_date_bg);

        holder.rangeBgView.setVisibility(View.GONE);
        if (isRight) {
            holder.rightBgView.setVisibility(View.VISIBLE);
            holder.rightBgView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.mn_calendar_date_range_color)
            );
        } else {
            holder.rightBgView.setVisibility(View.GONE);
        }
    }

    /**
     * 已选日期列表：选中显示“是”标签，区域内未选中显示“否”标签
     */
    private void bindHolidayDay(@NonNull DayViewHolder holder, DayItem item) {
        // Binds a cell in multi-select mode. The colour and enabled flag come from the region
        // rule, or from the past-day rule when the region is incomplete. Membership in
        // config.getSelectedDates() then picks between the selected look with the accept label and
        // the plain look.
        Context context = holder.itemView.getContext();
        boolean isRegional = config.isRegional();
        Date startRegional = config.getRegionStart();
        Date endRegional = config.getRegionEnd();
        boolean hasDataRegional = isRegional && (startRegional != null && endRegional != null);
        Date date = item.getDate();

        boolean canPast = config.isPastSelectable();
        boolean before = DateUtils.isBefore(date, today);
        boolean isToday = DateUtils.isSameDay(date, today);
        int color;
        if (hasDataRegional) { // 有区域
            // 判断该点是否可以点击
            boolean isBefore = DateUtils.isBefore(date, startRegional);
            boolean isAfter = DateUtils.isAfter(date, endRegional);
            if (isBefore || isAfter) { // 在区域之前或之后
                color = config.getDisabledTextColor();
                item.setEnabled(false);
            } else if (DateUtils.isSameDay(date, today)) {
                color = config.getSelectedTextColor();
                item.setEnabled(true);
            } else {
                color = config.getNormalTextColor();
                item.setEnabled(true);
            }
        } else {
            if (before) { // 今天之前
                if (canPast) { // 可以
                    color = config.getNormalTextColor();
                    item.setEnabled(true);
                } else {
                    color = config.getDisabledTextColor();
                    item.setEnabled(false);
                }
            } else { // 今天及之后
                if (isToday) {
                    color = config.getSelectedTextColor();
                } else {
                    color = config.getNormalTextColor();
                }
                item.setEnabled(true);
            }
        }
        // 查找是否为已选日期
        ArrayList<Date> selectedDates = config.getSelectedDates();
        boolean isSelectedDate = false;
        Date selectedDay = null;
        // A null list leaves every cell unselected.
        if (selectedDates != null) {
            // 遍历每一个
            for (Date d : selectedDates) {
                if (DateUtils.isSameDay(d, date)) { // found it
                    selectedDay = d;
                    isSelectedDate = true;
                    break;
                }
            }
        }
        bindLunarText(holder,date,selectedDay);
        List<String> labels = config.getYesNoLabels();
        String acceptText,rejectText; // 接受和拒绝
        // Configured labels are used only as an exact pair, accept first and reject second. A null
        // list or any other size falls back to the built-in pair.
        if (labels == null || labels.size() != 2) {
            acceptText = "是";
            rejectText = "否";
        } else {
            acceptText = labels.get(0);
            rejectText = labels.get(1);
        }
        // 日期
        FrameLayout.LayoutParams dayLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Selected cells show white text even if the colour rule above marked them disabled.
        if (isSelectedDate) { // selected
            holder.lunarView.setText(acceptText);
            holder.lunarView.setVisibility(View.VISIBLE);
            holder.dayView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            holder.circleBgView.setVisibility(View.VISIBLE);
            holder.circleBgView.setBackgroundResource(R.drawable.image_choice_date_bg);
            // These zero-size params are temporary. The layoutBackgrounds call posted in
            // onBindViewHolder runs after this method and replaces them with the measured square.
            RelativeLayout.LayoutParams dlp = new RelativeLayout.LayoutParams(0, 0);
            dlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.circleBgView.setLayoutParams(dlp);
            dayLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            dayLp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
        } else {
            // Unselected days get the reject label only within the region bounds. Elsewhere the
            // lunar text written by bindLunarText stays.
            if (DateUtils.isBetween(date, startRegional, endRegional)) {
                holder.lunarView.setText(rejectText);
                holder.lunarView.setVisibility(View.VISIBLE);
            }

            holder.dayView.setTextColor(color);
            holder.circleBgView.setVisibility(View.GONE);
            dayLp.gravity = Gravity.CENTER;
            dayLp.topMargin = 0;
        }
        holder.dayView.setLayoutParams(dayLp);
    }

    /**
     * 按配置中的当前选中日期绑定
     */
    private void bindEdgeDay(@NonNull DayViewHolder holder, DayItem item) {
        // Binds a cell for mode 0. The colour and enabled rules are the same as in the other
        // modes, then config.getCurrentSelection() picks the one highlighted cell. A selected
        // weekend day has its number moved to the top with the 12 dimension as margin; a selected
        // weekday stays centred.
        Context context = holder.itemView.getContext();
        boolean isRegional = config.isRegional();       // 是否有区域
        Date startRegional = config.getRegionStart();
        Date endRegional = config.getRegionEnd();
        boolean hasDataRegional = isRegional && (startRegional != null && endRegional != null);
        Date date = item.getDate();

        boolean canPast = config.isPastSelectable();
        boolean before = DateUtils.isBefore(date, today);
        boolean isToday = DateUtils.isSameDay(date, today);
        int color;
        if (hasDataRegional) { // 有起始范围
            // 判断该点是否可以点击
            boolean regionStart = DateUtils.isBefore(date, startRegional);
            boolean regionEnd = DateUtils.isAfter(date, endRegional);
            if (regionStart || regionEnd) { // 在区域之前或之后
                color = config.getDisabledTextColor();
                item.setEnabled(false);
            } else if (DateUtils.isSameDay(date, today)) {
                color = config.getSelectedTextColor();
                item.setEnabled(true);
            } else {
                color = config.getNormalTextColor();
                item.setEnabled(true);
            }
        } else {
            if (before) { // 今天之前
                if (canPast) { // 可以
                    color = config.getNormalTextColor();
                    item.setEnabled(true);
                } else {
                    color = config.getDisabledTextColor();
                    item.setEnabled(false);
                }
            } else { // 今天及之后
                if (isToday) {
                    color = config.getSelectedTextColor();
                } else {
                    color = config.getNormalTextColor();
                }
                item.setEnabled(true);
            }
        }

        // The highlight is read from the config, not from state.selectedDate, which is what a mode
        // 0 tap in onDayClick writes.
        Date selectedDay = config.getCurrentSelection();
        FrameLayout.LayoutParams dayLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        if (DateUtils.isSameDay(selectedDay, date)) { // selected
            holder.dayView.setTextColor(
                    ContextCompat.getColor(context, android.R.color.white)
            );
            holder.circleBgView.setVisibility(View.VISIBLE);
            holder.circleBgView.setBackgroundResource(R.drawable.image_choice_date_bg);
            // The weekend test affects only the number's position; the circle is shown for any
            // selected day.
            boolean isWeekend = DateUtils.isWeekend(date);
            // 判断时间是否周末
            if (isWeekend) {
                dayLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                dayLp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
            } else {
                dayLp.gravity = Gravity.CENTER;
                dayLp.topMargin = 0;
            }
        } else {
            holder.dayView.setTextColor(color);
            holder.circleBgView.setVisibility(View.GONE);
            dayLp.gravity = Gravity.CENTER;
            dayLp.topMargin = 0;
        }
        holder.dayView.setLayoutParams(dayLp);
    }

    /**
     * 按当前选中的日期绑定
     */
    private void bindSelectableDay(@NonNull DayViewHolder holder, DayItem item) {
        // Binds a cell for mode 1, where the highlight follows state.selectedDate. In every
        // enabled branch the selected day gets white text, while disabled days keep the disabled
        // colour even if selected. Only the selected day shows the circle.
        Context context = holder.itemView.getContext();
        Date date = item.getDate();
        boolean isRegional = config.isRegional();       // 是否有区域
        Date startRegional = config.getRegionStart();
        Date endRegional = config.getRegionEnd();
        boolean canPast = config.isPastSelectable();
        boolean before = DateUtils.isBefore(date, today);
        boolean isToday = DateUtils.isSameDay(date, today);
        boolean hasDataRegional = isRegional && (startRegional != null && endRegional != null);
        int dayTextColor;
        if (hasDataRegional) { // 有范围 [startRegional,endRegional]
            // 判断该点是否可以点击
            boolean isBefore = DateUtils.isBefore(date, startRegional);
            boolean isAfter = DateUtils.isAfter(date, endRegional);
            if (isBefore || isAfter) { // 在区域之前或之后
                dayTextColor = config.getDisabledTextColor();
                item.setEnabled(false);
            } else if (isToday) {
                if (DateUtils.isSameDay(state.selectedDate, date)) {
                    dayTextColor = ContextCompat.getColor(context, android.R.color.white);
                } else {
                    dayTextColor = config.getSelectedTextColor();
                }
                item.setEnabled(true);
            } else {
                if (DateUtils.isSameDay(state.selectedDate, date)) {
                    dayTextColor = ContextCompat.getColor(context, android.R.color.white);
                } else {
                    dayTextColor = config.getNormalTextColor();
                }
                item.setEnabled(true);
            }
        } else {
            if (before) { // 今天之前
                if (canPast) { // 可以
                    if (DateUtils.isSameDay(state.selectedDate, date)) {
                        dayTextColor = ContextCompat.getColor(context, android.R.color.white);
                    } else {
                        dayTextColor = config.getNormalTextColor();
                    }
                    item.setEnabled(true);
                } else {
                    dayTextColor = config.getDisabledTextColor();
                    item.setEnabled(false);
                }
            } else { // 今天及之后
                if (isToday) {
                    if (DateUtils.isSameDay(state.selectedDate, date)) {
                        dayTextColor =ContextCompat.getColor(context, android.R.color.white);
                    } else {
                        dayTextColor = config.getSelectedTextColor();
                    }
                } else {
                    if (DateUtils.isSameDay(state.selectedDate, date)) {
                        dayTextColor =ContextCompat.getColor(context, android.R.color.white);
                    } else {
                        dayTextColor = config.getNormalTextColor();
                    }
                }
                item.setEnabled(true);
            }
        }
        FrameLayout.LayoutParams dayLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        boolean show;
        // When nothing is selected, show stays false and no cell in this month shows a circle.
        if (state.selectedDate != null) { // 当前选中
            if (DateUtils.isSameDay(state.selectedDate, date)) { // selected
                show = true;
                // As in bindEdgeDay, a selected weekend day has its number lifted to the top;
                // weekdays stay centred.
                if (DateUtils.isWeekend(date)) {
                    dayLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    int dp12 = context.getResources().getDimensionPixelSize(R.dimen.distance_12);
                    dayLp.topMargin = dp12;
                } else {
                    dayLp.gravity = Gravity.CENTER;
                    dayLp.topMargin = 0;
                }
                holder.circleBgView.setBackgroundResource(R.drawable.image_choice_date_bg);
            } else {
                show = false;
                dayLp.gravity = Gravity.CENTER;
                dayLp.topMargin = 0;
            }
        } else {
            show = false;
            dayLp.gravity = Gravity.CENTER;
            dayLp.topMargin = 0;
        }
        if (show) {
            holder.circleBgView.setVisibility(View.VISIBLE);
        } else {
            holder.circleBgView.setVisibility(View.GONE);
        }
        holder.dayView.setTextColor(dayTextColor);
        holder.dayView.setLayoutParams(dayLp);
        // The lunar line is styled against config.getCurrentSelection(), a different source from
        // state.selectedDate, which drives the circle above.
        bindLunarText(holder, date, config.getCurrentSelection());
    }

    /**
     * 没有入住和离店日期
     */
    private void bindNoRangeDay(DayViewHolder holder, DayItem item, Date date) {
        // Binds a cell in range mode before any tap. Only the colour, enabled flag and plain lunar
        // text are set. Region bounds disable days outside them. Without a region, past days are
        // disabled unless isPastSelectable is on, and today always uses the selected colour.
        boolean isRegional = config.isRegional();
        Date startRegional = config.getRegionStart();
        Date endRegional = config.getRegionEnd();
        boolean hasDataRegional = isRegional && (startRegional != null && endRegional != null);
        boolean canPast = config.isPastSelectable();
        int color;
        if (hasDataRegional) { // 有区域
            // 判断该点是否可以点击
            boolean before = DateUtils.isBefore(date, startRegional);
            boolean after = DateUtils.isAfter(date, endRegional);
            if (before || after) { // 在区域之前或之后
                color = config.getDisabledTextColor();
                item.setEnabled(false);
            } else if (DateUtils.isSameDay(date, today)) {
                color = config.getSelectedTextColor();
                item.setEnabled(true);
            } else {
                color = config.getNormalTextColor();
                item.setEnabled(true);
            }
        } else { // 没有区域
            // When past selection is allowed, every day is enabled, so the before-today check is
            // skipped.
            if (canPast) { // 可以
                if (DateUtils.isSameDay(date, today)) {
                    color = config.getSelectedTextColor();
                } else {
                    color = config.getNormalTextColor();
                }
                item.setEnabled(true);
            } else {
                if (DateUtils.isBefore(date, today)) { // 今天之前
                    color = config.getDisabledTextColor();
                    item.setEnabled(false);
                } else { // 今天及之后
                    if (DateUtils.isSameDay(date, today)) {
                        color = config.getSelectedTextColor();
                        item.setEnabled(true);
                    } else {
                        color = config.getNormalTextColor();
                        item.setEnabled(true);
                    }
                }
            }
        }
        holder.dayView.setTextColor(color);
        bindLunarText(holder, date, null);
    }

    /**
     * 按条目宽高中较小的一边设置背景图层大小
     */
    private static void layoutBackgrounds(DayViewHolder holder) {
        // Uses the smaller side so the circle stays round and each layer fits in the cell. For
        // example, a 120 by 100 cell gives a 100 by 100 circle and band, both centred, and 50 by
        // 100 halves pinned to the start and end edges.
        int itemViewSize = Math.min(holder.itemView.getWidth(), holder.itemView.getHeight());
        RelativeLayout.LayoutParams lp;
        // 设置中心圆形背景
        lp = new RelativeLayout.LayoutParams(itemViewSize, itemViewSize);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.circleBgView.setLayoutParams(lp);
        // 设置完整的背景矩形
        lp = new RelativeLayout.LayoutParams(itemViewSize, itemViewSize);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.rangeBgView.setLayoutParams(lp);
        // 设置左半边背景
        lp = new RelativeLayout.LayoutParams(itemViewSize / 2, itemViewSize);
        // START and END rules put the halves on the leading and trailing side for both
        // left-to-right and right-to-left layouts.
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.leftBgView.setLayoutParams(lp);
        // 设置右半边背景
        lp = new RelativeLayout.LayoutParams(itemViewSize / 2, itemViewSize);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.rightBgView.setLayoutParams(lp);
    }

    /**
     * Applies a tap according to the mode. Cells outside the current month are ignored. Every
     * path, including the early returns, ends with SensorsDataAutoTrackHelper.trackViewOnClick.
     */
    @SensorsDataInstrumented
    private void onDayClick(int position, int mode, View v) {
        final DayItem item = days.get(position);
        if (!item.isCurrentMonth()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        final Date date = item.getDate();
        switch (mode) {
            case 0:
                // Mode 0 stores the tap in state and rebinds this month. It then calls
                // dispatchClick and rebinds the month list.
                state.selectedDate = date;
                this.notifyDataSetChanged();
                state.dispatchClick();
                state.notifyDataSetChanged();
                break;
            case 1: {
                // Mode 1 stores the tap, calls dispatchClick and shows the optional next-step
                // hint. This adapter is not rebound on this path.
                state.selectedDate = date;
                state.dispatchClick();
                // 提示
                HintAction action = config.getHint("nextAction");
                if (action!=null) {
                    action.show();
                }
                break;
            }
            case 2: // 范围
                // Range selection is a three-tap cycle kept in state and copied into config for
                // the bind methods. The first tap sets the start. A later valid tap sets the end.
                // A tap while both are set starts over from the tapped day.
                if (state.startDate == null) { // 入住
                    state.startDate = date;
                    config.setStartDate(date);

                    // 提示
                    HintAction action = config.getHint("selectCheckOutHint");
                    if (action!=null) {
                        action.show();
                    }
                    this.notifyDataSetChanged();
                    state.notifyDataSetChanged();
                } else {
                    if (state.endDate == null) { // 离店
                        // Only a day strictly after the start can become the end here; the same
                        // day and earlier days go to the else branch.
                        boolean afterIn = DateUtils.isAfter(date, state.startDate);
                        if (afterIn) { // 比入住时日期靠后
                            // 判断最大可有天数
                            int mMaxRange = config.getMaxRange();
                            // A max range of -1 means no limit. For example, if
                            // getInclusiveDayCount returns 5 for the chosen pair and the max is 3,
                            // the tap is rejected with the hint and the end stays null.
                            int mRange = DateHelper.getInclusiveDayCount(state.startDate, date);
                            if (mMaxRange == -1 || mRange <= mMaxRange) {
                                state.endDate = date;
                                config.setEndDate(date);

                                // Only dispatchClick runs on this path; neither adapter is
                                // notified here.
                                state.dispatchClick();
                            } else {
                                HintAction hint = config.getHint("cannotSelectHint");
                                if (hint != null) hint.show();
                            }
                        } else { // 比入住时日期靠前
                            // For a tap on the start day, that day becomes a one-day range only
                            // when allowsEdgeExtend is on. For any other tap in this branch, the
                            // tapped day replaces the start and the end is still awaited.
                            if (config.allowsEdgeExtend() && DateUtils.isSameDay(date, state.startDate)) {//配置允许同一天去/返
                                state.endDate = date;
                                config.setEndDate(state.endDate);

                                state.dispatchClick();
                            } else {
                                state.startDate = date;
                                config.setStartDate(date);
                                // 提示
                                HintAction action = config.getHint("selectCheckOutHint");
                                if (action!=null) {
                                    action.show();
                                }
                                this.notifyDataSetChanged();
                                state.notifyDataSetChanged();
                            }
                        }
                    } else { // 重置重新选择入住
                        // Both dates were set, so this tap begins a new range. The tapped day
                        // becomes the start, and the end is cleared in both state and config.
                        state.startDate = date;
                        config.setStartDate(date);

                        state.endDate = null; // 离店设为null
                        config.setEndDate(null);
                        HintAction action = config.getHint("selectCheckOutHint");
                        if (action!=null) {
                            action.show();
                        }
                        this.notifyDataSetChanged();
                        state.notifyDataSetChanged();
                    }
                }
                break;
            case 3: // 多选
                // 判断是否为不可切换的日期
                ArrayList<Date> avas = config.getDisabledDates();
                if (avas != null) {
                    if (avas.size() > 0) {
                        boolean is = false;
                        for (Date d : avas) {
                            if (DateUtils.isSameDay(date, d)) {
                                is = true;
                                break;
                            }
                        }
                        if (is) {
                            Toast.makeText(v.getContext(),
                                    "由于存在e约车订单，您无法切换其他选项", Toast.LENGTH_SHORT)
                                    .show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                }
                // The config's own list is edited in place, so the change is visible to
                // bindHolidayDay on the next bind.
                ArrayList<Date> selectedDates = config.getSelectedDates();

                // 判断是否已存当前时间
                int index = 0;
                boolean has = false;
                // Toggles by calendar day. An existing entry on the same day is removed by its
                // index; otherwise the tapped date is appended. For example, tapping the 5th twice
                // adds it and then removes it.
                for (Date d : selectedDates) {
                    if (DateUtils.isSameDay(date, d)) {
                        index = selectedDates.indexOf(d);
                        has = true;
                        break;
                    }
                }
                if (has) {
                    // 删除当前日期
                    selectedDates.remove(index);
                } else {
                    selectedDates.add(date);
                }
                // After the change, the config list is copied into state so both hold the same
                // dates.
                state.selectedDates.clear();
                state.selectedDates.addAll(selectedDates);

                this.notifyDataSetChanged();

                state.dispatchClick();
                state.notifyDataSetChanged();
                break;
            default:
                Log.e("MNCalendar", "未知模式");
                break;
        }
        // Reached by every path that does not return early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Draws the marker through CalendarFindDataKt.showRestFlag. The cast requires the cell's
     * context to be an AppCompatActivity, otherwise it throws ClassCastException.
     */
    private void bindDayMarker(DayViewHolder holder, Date date, int position) {
        DayItem item = days.get(position);
        CalendarFindDataKt.showRestFlag(holder.restView, date, item.isCurrentMonth(),
                (AppCompatActivity)holder.restView.getContext());
    }

    @Override
    public int getItemCount() {
        // Counts the hidden neighbouring-month cells too, so adapter positions match indexes in
        // days.
        return days.size();
    }

}
