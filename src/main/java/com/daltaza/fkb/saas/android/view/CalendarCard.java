/*
 * A custom View that draws one month as six rows of seven square cells, each cellWidth (view width
 * / 7) on a side, and reports taps on day cells through DateSelectListener. initMonthDays builds
 * WeekRow and DayCell objects from the static currentDate, which all instances share and which
 * each constructor resets through initPaint. prevMonth, nextMonth and refresh rebuild the grid and
 * invalidate, and onDraw lets each DayCell paint itself. onTouchEvent turns a tap into a column
 * and row for onDayClicked, which in range mode forwards only dates between rangeStart and
 * rangeEnd, compared as yyyyMMdd integers in GMT+8.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.util.DateUtils;
import app.navigation.CalendarDate;

public class CalendarCard extends View {

    /**
     * Because it is static, every CalendarCard sees and moves the same month, and building another
     * instance resets it for all of them.
     */
    private static CalendarDate currentDate;
    /**
     * Rebuilt by every initMonthDays call; cells left null are skipped when drawing and tapping.
     */
    private final WeekRow[] weeks = new WeekRow[6];
    private Paint textPaint, circlePaint;
    private int touchSlop;
    /**
     * Set on ACTION_DOWN; the tapped cell comes from the press point, not the release point.
     */
    private BigDecimal downX, downY;
    private DateSelectListener listener;//选择时间监听事件
    private boolean sizeInitialized;
    /**
     * Side of one square cell in pixels, set in onSizeChanged and 0 until the first layout.
     */
    private int cellWidth;
    /**
     * Range mode needs rangeStart and rangeEnd, which only the five-argument constructor sets;
     * every draw and click in range mode reads both.
     */
    private boolean rangeMode = false;
    private Date rangeStart;
    private Date rangeEnd;

    /**
     * 设置区间模式
     */
    public void setRange(boolean rangeMode) {
        this.rangeMode = rangeMode;
    }

    /**
     * 初始化各个日期的天数
     */
    private void initMonthDays() {
        // nowDay is compared only when the shown month is the current month: the matching day
        // becomes TODAY and later days become UNREACH_DAY. The two cases cannot clash because one
        // needs equality and the other greater-than.
        int nowDay = DateUtils.getCurrentDayOfMonth();
        // January wraps to December of the previous year for the leading cells.
        int prevYear = currentDate.getMonth() == 1 ? currentDate.getYear() - 1 : currentDate.getYear();
        int prevMonth = currentDate.getMonth() == 1 ? 12 : currentDate.getMonth() - 1;
        int prev = DateUtils.getDaysInMonth(prevYear, prevMonth);
        int curr = DateUtils.getDaysInMonth(currentDate.getYear(), currentDate.getMonth());
        // weekIndex is the linear cell index (row * 7 + column) that receives day 1.
        int weekIndex = DateUtils.getFirstWeekdayOfMonth(currentDate.getYear(), currentDate.getMonth());
        boolean isCurrMonth = DateUtils.isCurrentMonth(currentDate.getYear(), currentDate.getMonth());
        int boundCurr = 0;
        for (int i = 0; i < weeks.length; i++) {
            weeks[i] = new WeekRow(i);
            //遍历每周的每一天
            for (int j = 0; j < 7; j++) {
                //当前月的日期
                int d = i * 7 + j;
                // Cells with d from weekIndex to weekIndex + curr - 1 hold days 1 to curr, counted
                // by boundCurr; for example, weekIndex 3 with a 30-day month puts day 1 at d 3 and
                // day 30 at d 32.
                if (d >= weekIndex && d < weekIndex + curr) {
                    boundCurr++;
                    CalendarDate date = CalendarDate.withDay(currentDate, boundCurr);
                    weeks[i].days[j] = new DayCell(date, DayType.CURRENT_MONTH_DAY, j, i);
                    if (isCurrMonth && boundCurr == nowDay) {
                        weeks[i].days[j] = new DayCell(date, DayType.TODAY, j, i);
                    }

                    if (isCurrMonth && boundCurr > nowDay) {
                        weeks[i].days[j] = new DayCell(date, DayType.UNREACH_DAY, j, i);
                    }
                }
                //前一月的日期
                else if (d < weekIndex) {
                    //前一个月
                    CalendarDate lastMonth = new CalendarDate(prevYear, prevMonth, prev - (weekIndex - d - 1));
                    // Leading cells count back from the previous month's last day: with prev 31
                    // and weekIndex 3, d 0, 1 and 2 get 29, 30 and 31.
                    weeks[i].days[j] = new DayCell(lastMonth, DayType.PAST_MONTH_DAY, j, i);
                }
                //后一月的日期
                else if (d >= weekIndex + curr && i != 5) {//最后一行之前能够展示下一月的时间
                    // Trailing cells restart at 1 (d 33 in the example above gives 33 - 3 - 30 + 1
                    // = 1), and December rolls over to January of the next year. The sixth row
                    // never gets them and keeps those cells null, while earlier rows are filled
                    // even when they lie wholly past the month.
                    CalendarDate nextMonth = new CalendarDate(currentDate.getMonth() + 1 > 12 ? currentDate.getYear() + 1 : currentDate.getYear(), currentDate.getMonth() + 1 > 12 ? 1 : currentDate.getMonth() + 1, d - weekIndex - curr + 1);
                    weeks[i].days[j] = new DayCell(nextMonth, DayType.NEXT_MONTH_DAY, j, i);
                }
            }
        }
        // Fires during construction when a listener was passed in, on every month change and on
        // every refresh, including the one after each tap.
        if (listener != null) {
            listener.onMonthChanged(currentDate);
        }
    }

    /**
     * Pads 0 to 9 to two digits so that the joined year, month and day compare numerically; month
     * 3 and day 7 add 0307 after the year.
     */
    private String formatTwoDigits(int num) {
        return num < 10 ? String.format("%02d", num) : num + "";
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#FF1A9697"));
        // The system tap tolerance in pixels; movement at or beyond it on either axis is not
        // treated as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Runs last, so the paints exist before the first grid build.
        initCurrentDate();
    }

    /**
     * 初始化操作
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        initMonthDays();
    }

    /**
     * 日期点击回调
     */
    private void onDayClicked(int covrX, int covrY) {
        // Indices past the grid, and the null trailing cells of the last row, are ignored.
        if (covrX < 7 && covrY < 6 && weeks[covrY] != null && weeks[covrY].days[covrX] != null) {
            CalendarDate calendarDate = weeks[covrY].days[covrX].date;
            // The column is stored on the date object held by the grid cell, which is the object
            // handed to the listener.
            calendarDate.setTag(covrX);
            if (listener != null) {
                if (rangeMode) {
                    // Both bounds are read in a fixed GMT+8 calendar and reduced to yyyyMMdd
                    // integers, so the time of day is ignored and both ends are inclusive; a date
                    // outside the range gets no callback.
                    Calendar rangeStartCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    rangeStartCalendar.setTime(rangeStart);
                    Integer startYear = rangeStartCalendar.get(Calendar.YEAR);
                    Integer startMonth = rangeStartCalendar.get(Calendar.MONTH) + 1;
                    Integer startDay = rangeStartCalendar.get(Calendar.DAY_OF_MONTH);

                    Calendar rangeEndCalendar = Calendar.getInstance((TimeZone.getTimeZone("GMT+8:00")));
                    rangeEndCalendar.setTime(rangeEnd);
                    Integer endYear = rangeEndCalendar.get(Calendar.YEAR);
                    Integer endMonth = rangeEndCalendar.get(Calendar.MONTH) + 1;
                    Integer endDay = rangeEndCalendar.get(Calendar.DAY_OF_MONTH);

                    String calendarDateStr = calendarDate.getYear() + formatTwoDigits(calendarDate.getMonth()) + formatTwoDigits(calendarDate.getDay());
                    String rangeStartStr = startYear + formatTwoDigits(startMonth) + formatTwoDigits(startDay);
                    String rangeEndStr = endYear + formatTwoDigits(endMonth) + formatTwoDigits(endDay);
                    Integer calendarDateInt = Integer.parseInt(calendarDateStr);
                    Integer rangeStartInt = Integer.parseInt(rangeStartStr);
                    Integer rangeEndInt = Integer.parseInt(rangeEndStr);

                    if (calendarDateInt >= rangeStartInt && calendarDateInt <= rangeEndInt) {
                        listener.onDateSelected(calendarDate);
                    } else {
                        //超出区间范围 不做处理
                    }
                } else {
                    listener.onDateSelected(calendarDate);
                }
            }
            // Runs whether or not a callback fired, and so also calls onMonthChanged again through
            // initMonthDays.
            refresh();
        }
    }

    /**
     * 上一月
     */
    public void prevMonth() {
        // Changes the shared static date, so every instance moves; January steps back to December
        // of the previous year.
        if (currentDate.getMonth() == 1) {
            currentDate.setMonth(12);
            currentDate.setYear(currentDate.getYear() - 1);
        } else {
            currentDate.setMonth(currentDate.getMonth() - 1);
        }
        refresh();
    }

    /**
     * 下一月
     */
    public void nextMonth() {
        // December steps forward to January of the next year, again on the shared date.
        if (currentDate.getMonth() == 12) {
            currentDate.setMonth(1);
            currentDate.setYear(currentDate.getYear() + 1);
        } else {
            currentDate.setMonth(currentDate.getMonth() + 1);
        }
        refresh();
    }

    public void refresh() {
        initMonthDays();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 6; i++) {
            if (weeks[i] != null) {
                weeks[i].draw(canvas);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses integer division: a 1080-pixel-wide view gives cellWidth 154, and 154 / 3 gives
        // text size 51 and a drawDay circle radius of 51. Rows use cellWidth as their height too,
        // so the view's height is never read.
        cellWidth = w / 7;
        if (!sizeInitialized) {
            sizeInitialized = true;
        }
        textPaint.setTextSize(cellWidth / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the gesture in this view, so ACTION_UP arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = BigDecimal.valueOf(event.getX());
                downY = BigDecimal.valueOf(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                BigDecimal distanceX = BigDecimal.valueOf(event.getX()).subtract(downX);
                BigDecimal distanceY = BigDecimal.valueOf(event.getY()).subtract(downY);
                // A release within touchSlop of the press on both axes counts as a tap; for
                // example, downX 400 with cellWidth 154 gives 2.59, which intValue truncates to
                // column 2.
                if (Math.abs(distanceX.doubleValue()) < touchSlop
                        && Math.abs(distanceY.doubleValue()) < touchSlop) {
                    int covrX = downX.divide(BigDecimal.valueOf(cellWidth), 2, BigDecimal.ROUND_DOWN).intValue();
                    int covrY = downY.divide(BigDecimal.valueOf(cellWidth), 2, BigDecimal.ROUND_DOWN).intValue();
                    onDayClicked(covrX, covrY);
                }
                break;
        }
        return true;
    }

    public CalendarCard(Context context) {
        super(context);
        initPaint(context);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public CalendarCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * The listener is set before initPaint, so onMonthChanged fires once during construction; the
     * attribute-based constructors have no listener and get no such call.
     */
    public CalendarCard(Context context, DateSelectListener listener) {
        super(context);
        this.listener = listener;
        initPaint(context);
    }

    /**
     * The only place where the range bounds are supplied; setRange alone leaves them as they were.
     */
    public CalendarCard(Context context, DateSelectListener listener, boolean rangeMode, Date rangeStart, Date rangeEnd) {
        super(context);
        this.listener = listener;
        this.rangeMode = rangeMode;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        initPaint(context);
    }

    /**
     * One grid row of seven cells; trailing cells in the last row may be null.
     */
    class WeekRow {

        int weekIndex;
        DayCell[] days = new DayCell[7];

        WeekRow(int weekIndex) {
            this.weekIndex = weekIndex;
        }

        void draw(Canvas canvas) {
            for (DayCell day : days) {
                if (day != null) {
                    day.drawDay(canvas);
                }
            }
        }

    }

    /**
     * A date together with its grid position and the type that drawDay uses to choose colours.
     */
    class DayCell {

        public CalendarDate date;
        public int column, row;
        public DayType dayType;

        DayCell(CalendarDate date, DayType dayType, int column, int row) {
            this.date = date;
            this.dayType = dayType;
            this.column = column;
            this.row = row;
        }

        void drawDay(Canvas canvas) {
            // prevSelPos comes from getPrevious on a fresh CalendarDate; the TODAY circle is drawn
            // only when it is null, and otherwise the cell matching it gets the circle.
            CalendarDate today = new CalendarDate();
            CalendarDate prevSelPos = today.getPrevious();
            if (rangeMode) {
                Calendar rangeStartCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                rangeStartCalendar.setTime(rangeStart);
                Integer startYear = rangeStartCalendar.get(Calendar.YEAR);
                Integer startMonth = rangeStartCalendar.get(Calendar.MONTH) + 1;
                Integer startDay = rangeStartCalendar.get(Calendar.DAY_OF_MONTH);

                Calendar rangeEndCalendar = Calendar.getInstance((TimeZone.getTimeZone("GMT+8:00")));
                rangeEndCalendar.setTime(rangeEnd);
                Integer endYear = rangeEndCalendar.get(Calendar.YEAR);
                Integer endMonth = rangeEndCalendar.get(Calendar.MONTH) + 1;
                Integer endDay = rangeEndCalendar.get(Calendar.DAY_OF_MONTH);

                String calendarDateStr = date.getYear() + formatTwoDigits(date.getMonth()) + formatTwoDigits(date.getDay());
                String rangeStartStr = startYear + formatTwoDigits(startMonth) + formatTwoDigits(startDay);
                String rangeEndStr = endYear + formatTwoDigits(endMonth) + formatTwoDigits(endDay);
                Integer calendarDateInt = Integer.parseInt(calendarDateStr);
                Integer rangeStartInt = Integer.parseInt(rangeStartStr);
                Integer rangeEndInt = Integer.parseInt(rangeEndStr);

                // In range mode the colour depends only on whether the date falls inside the
                // inclusive range, whatever month the cell belongs to; after that, only TODAY is
                // handled.
                if (calendarDateInt >= rangeStartInt && calendarDateInt <= rangeEndInt) {
                    textPaint.setColor(Color.parseColor("#333333"));
                } else {
                    textPaint.setColor(Color.parseColor("#999999"));
                }

                switch (dayType) {
                    case TODAY:
                        if (prevSelPos == null) {
                            textPaint.setColor(Color.parseColor("#fffffe"));
                            canvas.drawCircle((float) (cellWidth * (column + 0.5)), (float) ((row + 0.5) * cellWidth), cellWidth / 3, circlePaint);
                        }
                        break;
                }
            } else {
                // Outside range mode, leading and trailing cells share one colour, and both
                // current-month types share another.
                switch (dayType) {
                    case TODAY:
                        if (prevSelPos == null) {
                            textPaint.setColor(Color.parseColor("#fffffe"));
                            canvas.drawCircle((float) (cellWidth * (column + 0.5)), (float) ((row + 0.5) * cellWidth), cellWidth / 3, circlePaint);
                        }
                        break;
                    case PAST_MONTH_DAY:
                        textPaint.setColor(Color.parseColor("#999999"));
                        break;
                    case CURRENT_MONTH_DAY:
                        textPaint.setColor(Color.parseColor("#333333"));
                        break;
                    case NEXT_MONTH_DAY:
                        textPaint.setColor(Color.parseColor("#999999"));
                        break;
                    case UNREACH_DAY:
                        textPaint.setColor(Color.parseColor("#333333"));
                        break;
                }
            }

            // Checked after the type switch, so this highlight overrides any colour set above it.
            if (prevSelPos != null && prevSelPos.getYear() == date.getYear() && prevSelPos.getMonth() == date.getMonth() && prevSelPos.getDay() == date.getDay()) {
                canvas.drawCircle((float) (cellWidth * (column + 0.5)), (float) ((row + 0.5) * cellWidth), cellWidth / 3, circlePaint);
                textPaint.setColor(Color.parseColor("#fffffe"));
            }

            String dayNumStr = date.getDay() + "";
            // The text is centred horizontally with measureText; for example, column 2 with
            // cellWidth 154 centres it on x 385.
            canvas.drawText(dayNumStr, (float) ((column + 0.5) * cellWidth - textPaint.measureText(dayNumStr) / 2), (float) ((row + 0.7) * cellWidth - textPaint.measureText(dayNumStr, 0, 1) / 2), textPaint);
        }

    }

    /**
     * TODAY and UNREACH_DAY are assigned only when the shown month is the current month.
     */
    enum DayType {
        TODAY,
        CURRENT_MONTH_DAY,
        PAST_MONTH_DAY,
        NEXT_MONTH_DAY,
        UNREACH_DAY
    }

    /**
     * onMonthChanged receives the shared currentDate itself; onDateSelected receives the tapped
     * cell's date with its column stored as the tag.
     */
    public interface DateSelectListener {
        void onMonthChanged(CalendarDate month);

        void onDateSelected(CalendarDate date);
    }
}
