/*
 * Binds each day cell of one month grid and handles taps on it. Look and behaviour are chosen per
 * bind and per tap by the configured calendar type: a read-only date range, approval picking of
 * one allowed date, a clock view with a highlighted day, or multiple choice. Selection state lives
 * in static fields of DateSelectionState (allowed dates, the pending approval date, the clock day,
 * the chosen dates and their groups), so onBindViewHolder reads what onItemClick writes. A tap
 * updates that state, calls the registered listeners, then asks the list to rebind, which is how
 * highlights change.
 */
package zallaro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.jalbevia.calendar.R;
import com.evtevia.jalbevia.calendar.helper.DateStatusHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import app.analytics.event.DateSelectionState;
import app.util.DateUtils;
import app.util.LogUtils2;
import calendar.utils.FindDataUtilsKt;
import listener.CalendarItemClickListener;
import listener.DateLongClickListener;
import listener.MultiChoiceListener;
import model.CalendarConfig;
import toast.ToastUtils2;

/**
 * 自定义日历适配器
 */
public class ZallaRoAdapter extends RecyclerView.Adapter<ZallaRoAdapter.DayViewHolder> {

    private final Context context; // 上下文
    private final LayoutInflater inflater; // 布局填充器
    /**
     * Cells in grid order; a position indexes straight into this list, and its size is the item
     * count.
     */
    private final ArrayList<Date> dates; // 日期列表
    /**
     * Only its MONTH field is read: a cell whose month equals it counts as the shown month, and
     * the others are leading or trailing days of neighbouring months.
     */
    private final Calendar calendar; // 日历
    /**
     * Captured once when the adapter is built, so the today background in CLOCK mode stays on that
     * day until a new adapter is made.
     */
    private final Date today = new Date(); // 今天
    /**
     * Written by setSelectedDate, setDefaultDate and CLOCK taps; no cell binding reads it.
     */
    private Date selectedDate; // 选中的日期
    /**
     * In CLOCK mode every bind overwrites this, so it only holds the position of the cell bound or
     * tapped last.
     */
    private int selectedPosition = RecyclerView.NO_POSITION; // 选中的位置
    private CalendarItemClickListener dateListener; // 日期点击、长按
    private DateLongClickListener dateRangeListener; // 日期选中
    /**
     * Receives the whole chosen-date collection after each multiple-choice toggle.
     */
    private MultiChoiceListener choiceListener; // 多选
    private CalendarConfig config; // 配置信息

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param dates        日期列表
     * @param calendar     日历
     * @param selectedDate 选中的日期
     * @param config       配置信息
     */
    public ZallaRoAdapter(Context context, ArrayList<Date> dates,
                                 Calendar calendar, Date selectedDate, CalendarConfig config) {
        this.context = context;
        this.dates = dates;
        this.calendar = calendar;
        this.selectedDate = selectedDate;
        this.config = config;
        this.inflater = LayoutInflater.from(context);

        // Logs the limit used by the summary check in multiple choice and the mode that drives
        // both binding and tap handling.
        LogUtils2.logDebugWithTag("ZallaRoAdapter", "maxSelectCount = " + config.getMaxSelectCount());
        LogUtils2.logDebugWithTag("ZallaRoAdapter", "ZallaRoType = " + config.getCalendarType().name());
    }

    /**
     * 设置日期点击监听器
     *
     * @param listener CalendarItemClickListener
     */
    public void setDateListener(CalendarItemClickListener listener) {
        // Called on taps in CLOCK, APPROVAL_CLICK and MULTIPLE_CHOICE_DATE modes and on every long
        // press.
        this.dateListener = listener;
    }

    /**
     * 设置日期选中监听器
     *
     * @param listener DateLongClickListener
     */
    public void setDateRangeListener(DateLongClickListener listener) {
        // Receives onDateSelected only from CLOCK taps.
        this.dateRangeListener = listener;
    }

    /**
     * 设置选中的日期
     *
     * @param date Date
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedDate(Date date) {
        // Rebinds all cells, though binding does not read selectedDate.
        this.selectedDate = date;
        notifyDataSetChanged();
    }

    /**
     * 设置日历配置信息
     *
     * @param config CalendarConfig
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setConfig(CalendarConfig config) {
        // A new config can switch the calendar type, so every cell must be rebound.
        this.config = config;
        notifyDataSetChanged();
    }

    /**
     * 设置默认日期
     *
     * @param defaultDate 默认日期
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDefaultDate(Date defaultDate) {
        this.selectedDate = defaultDate;
        notifyDataSetChanged();
    }

    /**
     * 创建日期的ViewHolder
     */
    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.patrol_item_calendar, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * 设置item的显示内容 ,这里我们实现高亮效果，以及设置点击回调.
     */
    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // The date comes from the holder's current binding position rather than the position
        // argument.
        Date date = dates.get(holder.getBindingAdapterPosition());
        // Both dates go through the same formatter, so later equality checks compare formatted
        // text rather than exact instants.
        String dateDateStr = DateUtils.dateFormat.format(date);
        String todayStr = DateUtils.formatDate(DateUtils.dateFormat, today);

        // Day and month of the cell are read in a fixed GMT+8 zone, whatever the device zone is.
        Calendar itemCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        itemCalendar.setTime(date);
        int dayOfItem = itemCalendar.get(Calendar.DAY_OF_MONTH);
        int monthOfItem = itemCalendar.get(Calendar.MONTH);
        holder.dayText.setText(String.valueOf(dayOfItem));

        //是否可以点击
        boolean enableClick = true;
        // Cells start clickable. Each mode may clear enableClick, and the end of this method
        // attaches or removes the listeners from it.
        final int whiteColor = ContextCompat.getColor(context, android.R.color.white);
        // Only the month number is compared, not the year.
        final boolean isCurrentMonth = monthOfItem == calendar.get(Calendar.MONTH);

        // 按日历类型绑定
        switch (config.getCalendarType()) {
            // DATE_RANGE shows the configured range; taps on clickable cells only log and are
            // tracked, because onItemClick returns early for this mode.
            case DATE_RANGE:
                holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                holder.clockStatusView.setVisibility(ImageView.INVISIBLE);

                Date startDate = config.getStartDate();
                Date endDate = config.getEndDate();

                // 确保startDate和endDate都不为null
                if (startDate == null || endDate == null) {
                    // Without both bounds, every cell uses the current-month colour on white and
                    // stays clickable, because the break skips the enableClick reset.
                    holder.dayText.setTextColor(config.getCurrentMonthTextColor());
                    holder.itemView.setBackgroundColor(whiteColor);
                    break;
                }

                // 将date转换为long进行比较
                long dateMillis = date.getTime();
                // Bounds are inclusive to the millisecond: with a start of 1000 and an end of
                // 5000, a cell at 5000 is inside, while one at 5001 is outside and loses its click
                // listeners.
                long startMillis = startDate.getTime();
                long endMillis = endDate.getTime();

                // judge current date is in startDate and endDate
                if (dateMillis >= startMillis && dateMillis <= endMillis) { // 日期在范围之间

                    // 确定日期属于当前月份、上个月或下个月
                    if (monthOfItem == calendar.get(Calendar.MONTH)) { // In current month
                        // In-range days of the shown month get white text on the range colour;
                        // in-range days of other months stay plain.
                        holder.dayText.setTextColor(whiteColor);
                        holder.itemView.setBackgroundColor(config.getRangeBgColor());
                    } else { // In other month
                        holder.dayText.setTextColor(config.getDefaultTextColor());
                        holder.itemView.setBackgroundColor(whiteColor);
                    }
                } else {

                    // 确定日期属于当前月份、上个月或下个月
                    if (monthOfItem == calendar.get(Calendar.MONTH)) { // In current month
                        holder.dayText.setTextColor(config.getCurrentMonthTextColor());
                    } else { // In other month
                        holder.dayText.setTextColor(config.getDefaultTextColor());
                    }
                    holder.itemView.setBackgroundColor(whiteColor);
                    // 范围外的日期不可点击
                    enableClick = false;
                }
                break;
            // APPROVAL_CLICK: a cell is clickable only if rangeDates contains its Date, which
            // means equal instants rather than the same formatted day.
            case APPROVAL_CLICK:
                holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                holder.clockStatusView.setVisibility(ImageView.INVISIBLE);

                enableClick = DateSelectionState.rangeDates.contains(date);

                if (enableClick) {// 在可选日期范围内

                    // 确定日期属于当前月份、上个月或下个月
                    if (monthOfItem == calendar.get(Calendar.MONTH)) { // In current month
                        holder.dayText.setVisibility(View.VISIBLE);
                        // The single pending date in pendingDate[0] is marked by the approval
                        // background; other allowed days keep the same text colour on white.
                        if (dateDateStr.equals(DateUtils.formatDate(DateUtils.dateFormat, DateSelectionState.pendingDate[0]))) {
                            holder.dayText.setTextColor(config.getSelectedTextColor());
                            holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                            holder.itemView.setBackgroundColor(config.getApprovalBgColor());
                        } else {
                            holder.dayText.setTextColor(config.getSelectedTextColor());
                            holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                            holder.itemView.setBackgroundColor(whiteColor);
                        }

                        // bind clock status
                        Drawable drawableStatus = DateStatusHelper.getClockStatusDrawableByDate(context, date);
                        // Current-month cells show the clock status drawable whether they are
                        // allowed or not.
                        holder.clockStatusView.setVisibility(ImageView.VISIBLE);
                        holder.clockStatusView.setImageDrawable(drawableStatus);
                    } else { // In other month
                        // Days of neighbouring months are removed from layout with GONE, along
                        // with their status icon.
                        holder.dayText.setVisibility(View.GONE);
                        holder.dayText.setTextColor(whiteColor);
                        holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                        holder.itemView.setBackgroundColor(whiteColor);
                        holder.clockStatusView.setVisibility(ImageView.GONE);
                    }
                } else { // 不在日期范围，直接设置背景为白色

                    // 确定日期属于当前月份、上个月或下个月
                    holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                    if (monthOfItem == calendar.get(Calendar.MONTH)) { // In current month
                        holder.dayText.setVisibility(View.VISIBLE);
                        holder.dayText.setTextColor(config.getDisabledTextColor());

                        // bind clock status
                        Drawable drawableStatus = DateStatusHelper.getClockStatusDrawableByDate(context, date);
                        holder.clockStatusView.setVisibility(ImageView.VISIBLE);
                        holder.clockStatusView.setImageDrawable(drawableStatus);
                    } else { // In other month
                        holder.dayText.setVisibility(View.GONE);
                        holder.dayText.setTextColor(whiteColor);
                        holder.clockStatusView.setVisibility(ImageView.GONE);
                    }

                    holder.itemView.setBackgroundColor(whiteColor);
                }

                bindRestFlag(holder, date, enableClick, isCurrentMonth);

                // Must run after dayText visibility is set, because the live marker appears only
                // when the flag equals 1 and the day number is visible.
                int isLiveValue = DateStatusHelper.findLiveFlagInClockInListByDate(dateDateStr);
                boolean isVisibility = holder.dayText.getVisibility() == View.VISIBLE;
                //上直播
                if (1 == isLiveValue && isVisibility) {
                    holder.liveView.setVisibility(View.VISIBLE);
                } else {
                    holder.liveView.setVisibility(View.GONE);
                }

                break;
            // CLOCK: the highlighted cell is the one whose formatted day matches the shared
            // DateSelectionState.today. selectedPosition is rewritten on every bind, so the
            // position test below is true only for that day.
            case CLOCK:
                if (dateDateStr.equals(DateUtils.formatDate(DateUtils.dateFormat, DateSelectionState.today))) {
                    selectedPosition = holder.getBindingAdapterPosition();
                } else {
                    selectedPosition = RecyclerView.NO_POSITION;
                }

                // Current-month cells take a status-based background, except the real today by
                // formatted day, which takes todayBgColor whether it is selected or not.
                int bgColor = DateStatusHelper.getReimbursementStatusBgColor(date);
                int todayBgColor = config.getTodayBgColor();

                // bind clock status
                Drawable drawableStatus = DateStatusHelper.getClockStatusDrawableByDate(context, date);

                // Records which of four branches ran: 1 is selected in month, 2 selected outside,
                // 3 unselected in month, 4 unselected outside. Cases 2 and 4 make the cell
                // unclickable.
                int caseFlag;
                // 绑定视图
                if (selectedPosition == holder.getBindingAdapterPosition()) { // 选中的日期

                    if (monthOfItem == calendar.get(Calendar.MONTH)) { // In current month
                        caseFlag = 1;
                        if (todayStr.equals(dateDateStr)) {
                            holder.itemView.setBackgroundColor(todayBgColor);
                        } else {
                            holder.itemView.setBackgroundColor(bgColor);
                        }
                        // Only the selected current-month cell shows dayBackground, with white
                        // text on top.
                        holder.dayBackground.setVisibility(ImageView.VISIBLE);
                        holder.dayText.setVisibility(View.VISIBLE);
                        holder.dayText.setTextColor(whiteColor);
                        holder.clockStatusView.setImageDrawable(drawableStatus);
                        holder.clockStatusView.setVisibility(ImageView.VISIBLE);
                    } else { // In other month
                        caseFlag = 2;
                        // Neighbouring-month cells go transparent and INVISIBLE rather than GONE,
                        // so they keep their space in the grid.
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                        holder.dayText.setVisibility(View.INVISIBLE);
                        holder.dayText.setTextColor(config.getDefaultTextColor());
                        holder.clockStatusView.setVisibility(ImageView.INVISIBLE);
                    }
                } else { // 未选中的日期

                    if (monthOfItem == calendar.get(Calendar.MONTH)) { // In current month
                        caseFlag = 3;
                        if (todayStr.equals(dateDateStr)) {
                            holder.itemView.setBackgroundColor(todayBgColor);
                        } else {
                            holder.itemView.setBackgroundColor(bgColor);
                        }
                        holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                        holder.dayText.setVisibility(View.VISIBLE);
                        holder.dayText.setTextColor(config.getCurrentMonthTextColor());
                        holder.clockStatusView.setImageDrawable(drawableStatus);
                        holder.clockStatusView.setVisibility(ImageView.VISIBLE);
                    } else { // In other month
                        caseFlag = 4;
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        holder.dayBackground.setVisibility(ImageView.INVISIBLE);
                        holder.dayText.setVisibility(View.INVISIBLE);
                        holder.dayText.setTextColor(config.getDefaultTextColor());
                        holder.clockStatusView.setVisibility(ImageView.INVISIBLE);
                    }
                }

                // Same live marker rule as APPROVAL_CLICK, again after visibility is set. After
                // it, clickability follows caseFlag, while bindRestFlag always receives true in
                // this mode.
                int isLiveFlag = DateStatusHelper.findLiveFlagInClockInListByDate(dateDateStr);
                boolean isCurrentMonthOrum = (holder.dayText.getVisibility() == View.VISIBLE);
                //上直播
                if (1 == isLiveFlag && isCurrentMonthOrum) {
                    holder.liveView.setVisibility(View.VISIBLE);
                } else {
                    holder.liveView.setVisibility(View.GONE);
                }

                // 非当月日期不可点击
                enableClick = caseFlag != 2 && caseFlag != 4;
                // 绑定休班图标
                bindRestFlag(holder, date, true, isCurrentMonth);

                break;
            // MULTIPLE_CHOICE_DATE: a cell is choosable when the helper allows its date and its
            // group matches the group already chosen, or nothing is chosen yet. enableClick is
            // never cleared here, so refused and neighbouring-month cells stay tappable and
            // onItemClick rejects them.
            case MULTIPLE_CHOICE_DATE:
                holder.restIcon.setVisibility(View.VISIBLE);
                holder.dayBackground.setVisibility(ImageView.INVISIBLE);

                boolean canChoice = DateStatusHelper.getCanChoiceByDate(date);
                String itemChooseGroup = DateStatusHelper.findChooseGroupByDate(dateDateStr);
                boolean isSameGroupOrNull = isSameChooseGroup(itemChooseGroup);
                LogUtils2.logInfoWithTag("ZallaRoAdapter",
                        "date = " + dateDateStr + ", itemChooseGroup = " + itemChooseGroup);

                if (canChoice && isSameGroupOrNull) {
                    if (isCurrentMonth) {
                        holder.dayText.setVisibility(View.VISIBLE);
                        // Chosen dates are found in tempDates by Date equality and drawn with the
                        // choose text colour on the range background.
                        if (DateSelectionState.tempDates.contains(date)) {
                            LogUtils2.logInfoWithTag("ZallaRoAdapter", "date = " + dateDateStr + ", set dayView color 001");
                            holder.dayText.setTextColor(config.getChooseTextColor());
                            holder.itemView.setBackgroundColor(config.getRangeBgColor());
                        } else {
                            LogUtils2.logInfoWithTag("ZallaRoAdapter", "date = " + dateDateStr + ", set dayView color 002");
                            holder.dayText.setTextColor(config.getSelectedTextColor());
                            holder.itemView.setBackgroundColor(whiteColor);
                        }
                    } else {
                        holder.dayText.setVisibility(View.GONE);
                        LogUtils2.logInfoWithTag("ZallaRoAdapter", "date = " + dateDateStr + ", set dayView color 003");
                        holder.dayText.setTextColor(whiteColor);
                        holder.itemView.setBackgroundColor(whiteColor);
                    }
                } else {
                    if (isCurrentMonth) {
                        holder.dayText.setVisibility(View.VISIBLE);
                        LogUtils2.logInfoWithTag("ZallaRoAdapter", "date = " + dateDateStr + ", set dayView color 004");
                        holder.dayText.setTextColor(config.getDisabledTextColor());
                    } else {
                        holder.dayText.setVisibility(View.GONE);
                        LogUtils2.logInfoWithTag("ZallaRoAdapter", "date = " + dateDateStr + ", set dayView color 005");
                        holder.dayText.setTextColor(whiteColor);
                    }

                    holder.itemView.setBackgroundColor(whiteColor);
                }

                bindRestFlag(holder, date, canChoice && isSameGroupOrNull, isCurrentMonth);

                // The live marker reads a different list than the other modes but uses the same
                // rule: flag 1 and a visible day number.
                int isLiveFlag22222 = DateStatusHelper.findLiveFlagInClockInFeeInfoListByDate(dateDateStr);
                boolean isCurrentMonthOrum22222 = (holder.dayText.getVisibility() == View.VISIBLE);
                //上直播
                if (1 == isLiveFlag22222 && isCurrentMonthOrum22222) {
                    holder.liveView.setVisibility(View.VISIBLE);
                } else {
                    holder.liveView.setVisibility(View.GONE);
                }

                // 绑定打卡状态
                bindClockStatus(holder, date, monthOfItem);
                break;
        }

        // 设置点击事件
        if (!enableClick) {
            // Holders are recycled, so a disabled cell must drop listeners that an earlier bind
            // may have set for another date.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }

        // These lambdas capture the date, month and formatted text from this bind, while the long
        // press looks the date up again by position.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, date, monthOfItem, dateDateStr, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(holder, view));
    }

    /**
     * 绑定休班图标
     *
     * @param holder          ViewHolder
     * @param date            日期
     * @param enableClick     是否可以点击
     * @param isCurrentMonth  是否是当前月
     */
    private void bindRestFlag(DayViewHolder holder, Date date, boolean enableClick, boolean isCurrentMonth) {
        // The cast requires the views to be inflated with an AppCompatActivity context; any other
        // context throws ClassCastException here.
        FindDataUtilsKt.showRestFlag(holder.restIcon, date, enableClick, isCurrentMonth,
                (AppCompatActivity) holder.restIcon.getContext());
    }

    /**
     * 绑定日历日期下打卡状态
     *
     * @param holder         ViewHolder
     * @param date           日期
     * @param monthOfItem    月份
     */
    private void bindClockStatus(DayViewHolder holder, Date date, int monthOfItem) {
        // Status icons appear only when the config title equals the summary title string and the
        // cell is in the shown month; otherwise the icon is INVISIBLE and keeps its space.
        if ("日历汇总".equals(config.getTitle())) {
            if (monthOfItem == calendar.get(Calendar.MONTH)) {

                Drawable drawableStatus = DateStatusHelper.getCalendarSummaryClockStatusDrawableByDate(context, date);
                holder.clockStatusView.setVisibility(ImageView.VISIBLE);
                holder.clockStatusView.setImageDrawable(drawableStatus);
            } else {
                holder.clockStatusView.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.clockStatusView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 点击事件
     *
     * @param holder          ViewHolder
     * @param date            日期
     * @param monthOfDate     月份
     * @param dateDateStr     日期
     * @param view            View
     */
    @SensorsDataInstrumented
    private void onItemClick(DayViewHolder holder, Date date, int monthOfDate, String dateDateStr, View view) {
        // 按日历类型处理点击
        switch (config.getCalendarType()) {
            // Returns before the rebind at the end, so the tap changes nothing.
            case DATE_RANGE:

                LogUtils2.logDebugWithTag("ZallaRo", "该模式下点击无效");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                return;
            case CLOCK:
                // Stores the tapped position and sets the shared DateSelectionState.today, which
                // each later bind compares against; only the tapped cell is notified below.
                selectedPosition = holder.getBindingAdapterPosition();
                DateSelectionState.today = date;

                if (dateListener != null) {
                    dateListener.onItemClick(date);
                }

                selectedDate = date;

                if (dateRangeListener != null) {
                    dateRangeListener.onDateSelected(date);
                }

                break;
            case APPROVAL_CLICK:
                // Rechecks membership, then stores the date in the one-slot pendingDate array that
                // binding compares against.
                if (DateSelectionState.rangeDates.contains(date)) {
                    DateSelectionState.pendingDate[0] = date;

                    if (dateListener != null) {
                        dateListener.onItemClick(date);
                    }
                } else {
                    LogUtils2.logLongError("ZallaRo", "该日期无法被选中");
                }
                break;
            case MULTIPLE_CHOICE_DATE:
                // 点击非当月日期，直接返回
                if (monthOfDate != calendar.get(Calendar.MONTH)) {
                    // Neighbouring-month days are refused here, because binding leaves them
                    // clickable in this mode.
                    LogUtils2.logLongError("ZallaRoAdapter", "该日期不是当前月份，不能选择");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // 判断选择是否超过最大数量
                if (Objects.equals(config.getTitle(), "日历汇总")) {
                    // Limit check only in summary mode: with a limit of 5 and 5 dates listed, a
                    // new date is refused with a toast. Tapping a date already listed passes, so
                    // it can be removed; isAdd is true when the date is already listed.
                    List<String> selectedDateList = DateStatusHelper.getSelectDateStrList();
                    // 判断已选是否包含当前选择的日期，要是包含，那操作就是取消，要是不包含，那就是选择
                    boolean isAdd = selectedDateList.contains(dateDateStr);
                    if (!(selectedDateList.size() < config.getMaxSelectCount()) && !isAdd) {
                        ToastUtils2.show("已达到最大汇总天数");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }

                // 判断能否选择
                boolean canChoice = DateStatusHelper.getCanChoiceByDate(date);
                // Same rule as binding: refused unless the date is allowed and in the locked
                // group, or no group is locked yet.
                String itemChooseGroup = DateStatusHelper.findChooseGroupByDate(dateDateStr);
                boolean isSameGroupOrNull = isSameChooseGroup(itemChooseGroup);
                if (!canChoice || !isSameGroupOrNull) {
                    LogUtils2.logLongError("ZallaRo", "该日期无法被选中");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    return;
                }

                //1.有就是取消 2.没有就是选择
                if (DateSelectionState.tempDates.contains(date)) {
                    // tempDates and extras change together. extras maps the formatted day to its
                    // group, and its entries decide the locked group in isSameChooseGroup.
                    DateSelectionState.tempDates.remove(date);
                    DateSelectionState.extras.remove(dateDateStr);
                } else {
                    DateSelectionState.tempDates.add(date);
                    DateSelectionState.extras.put(dateDateStr, itemChooseGroup);
                }

                int currentPosition = 0;
                // Every cell is rebound, because adding the first date or removing the last one
                // changes which group is locked, and so the colour of other cells.
                notifyItemRangeChanged(currentPosition, getItemCount());
                {
                    // Only logs the chosen groups and their count.
                    if (DateSelectionState.extras.isEmpty()) {// 没有选择任何选择类型
                        LogUtils2.logInfoWithTag("ZallaRoAdapter", "尚未选择选择类型");
                    } else {// 针对多选两个维度：1.选择类型集合、2.选中日期数量
                        LogUtils2.logInfoWithTag("ZallaRoAdapter", "已选择的选择类型 = " + DateSelectionState.extras);
                        LogUtils2.logInfoWithTag("ZallaRoAdapter", "已选择的选择类型数量 = " + DateSelectionState.extras.size());

                    }
                }
                // 告诉监听器列表变化了
                if (choiceListener != null) {
                    // Passes the shared collection itself; no copy is made here.
                    choiceListener.onChoiceChanged(DateSelectionState.tempDates);
                }

                if (dateListener != null) {
                    dateListener.onItemClick(date);
                }

                break;
        }

        // 更新RecyclerView
        notifyItemChanged(holder.getBindingAdapterPosition());

        // Tracking runs on every path, including each early return above, while those returns skip
        // the rebind just before it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 判断选择类型是否与已选的选择类型相同，尚未选择时返回true
     *
     * @param value 值
     * @return boolean
     */
    private boolean isSameChooseGroup(String value) {
        // With nothing chosen, any group is accepted. Otherwise the value is compared,
        // null-tolerantly through Objects.equals, with the group of the first entry the iterator
        // yields. That entry stands for all, because taps in this adapter add an entry only after
        // passing this check.
        Map<String, String> extraMap = DateSelectionState.extras;
        if (extraMap.isEmpty()) {
            return true;
        }

        Set<Map.Entry<String, String>> entries = extraMap.entrySet();
        Map.Entry<String, String> next = entries.iterator().next();
        String nextValue = next.getValue();
        return Objects.equals(value, nextValue);
    }

    /**
     * 长按事件
     *
     * @param holder ViewHolder
     * @param view   View
     * @return boolean
     */
    private boolean onItemLongClick(DayViewHolder holder, View view) {
        // Looks the date up by the current binding position at press time; returning true consumes
        // the long press, so no click follows it.
        if (dateListener != null) {
            Date date = dates.get(holder.getBindingAdapterPosition());
            dateListener.onItemLongClick(date);
        }

        return true;
    }

    /**
     * 设置多选监听
     *
     * @param listener MultiChoiceListener
     */
    public void setMultiChoiceListener(MultiChoiceListener listener) {
        this.choiceListener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Child views are looked up once per inflated cell; each bind changes their colours and
     * visibility in place.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {

        // 日期显示
        private final TextView dayText;
        // 日期点击状态
        private final ImageView dayBackground;
        //打卡状态(背景色)
        private final ImageView clockStatusView;
        // 上直播
        private final TextView liveView;
        // 休班标识
        private final ImageView restIcon;

        public DayViewHolder(View itemView) {
            super(itemView);

            dayText = itemView.findViewById(R.id.tv_day);
            dayBackground = itemView.findViewById(R.id.iv_day_of_bg);
            clockStatusView = itemView.findViewById(R.id.iv_clock_status_view);
            liveView = itemView.findViewById(R.id.item_patrol_line_day_live_view);
            restIcon = itemView.findViewById(R.id.ivRest);
        }

    }
}
