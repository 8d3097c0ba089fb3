/*
 * Draws one month as a 6-by-7 grid of day cells and turns taps into date selections. buildMonth
 * fills weekRows from the month held in the static currentMonth, which every instance shares, and
 * reports that month through onMonthChanged. onDraw asks each row, and each row each cell, to
 * paint itself using the cellSize set in onSizeChanged. A tap detected in onTouchEvent maps to a
 * cell, is passed to onDateSelected and triggers a rebuild. showPreviousMonth and showNextMonth
 * shift the shared month and rebuild.
 */
package com.jalbevia.trip.lnvoiceclip.dialog.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.calendar.picker.CalendarDate;
import app.util.DateUtils;

public class CalendarCard extends View {
    private boolean sizeInitialized;
    private Paint textPaint;
    private Paint circlePaint;
    private int viewWidth, viewHeight, cellSize;
    /**
     * Static, so every CalendarCard reads and moves the same month object, and each newly built
     * card resets it to today's month.
     */
    private static CalendarDate currentMonth;
    /**
     * Six rows of seven cells hold the whole grid; slots left null are skipped both when drawing
     * and when tapped.
     */
    private WeekRow[] weekRows = new WeekRow[6];
    private CalendarListener dateListener;
    private int touchSlop;
    private float downX, downY;

    /**
     * Only this constructor sets the listener, and it does so before initPaints, so the first
     * build already reports its month; the other constructors build with no listener.
     */
    public CalendarCard(Context context, CalendarListener dateColorListener) {
        super(context);
        dateListener = dateColorListener;
        initPaints(context);
    }

    public CalendarCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void initPaints(Context context) {

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#FF1A9697"));

        // A press and release that move less than this distance count as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        resetToToday();
    }

    public CalendarCard(Context context) {
        super(context);
        initPaints(context);
    }

    private void resetToToday() {
        currentMonth = new CalendarDate();
        buildMonth();
    }

    /**
     * Grid example: a 30-day month with offset 3 after a 31-day month puts 29, 30 and 31 in
     * indices 0 to 2, days 1 to 30 in indices 3 to 32, and next-month days 1 and 2 in indices 33
     * and 34; indices 35 to 41 form row 5, where next-month days are never placed, so those cells
     * stay null.
     */
    private void buildMonth() {
        int currentDay = DateUtils.getCurrentDayOfMonth();
        // The month before January is December of the year before; it supplies both the previous
        // month's length and the leading cells.
        int prevYear = currentMonth.getMonth() == 1 ? currentMonth.getYear() - 1 : currentMonth.getYear();
        int prevMonth = currentMonth.getMonth() == 1 ? 12 : currentMonth.getMonth() - 1;
        int preMonthTotalDay = DateUtils.getDaysInMonth(prevYear, prevMonth);
        int currentMonthTotalDay = DateUtils.getDaysInMonth(currentMonth.getYear(), currentMonth.getMonth());
        // 当前月份第一天是周几
        int offset = DateUtils.getFirstWeekdayOfMonth(currentMonth.getYear(), currentMonth.getMonth());
        // True only when the shown month is the present month, and only then are TODAY and
        // UNREACH_DAY assigned.
        boolean isCurrentDay = DateUtils.isCurrentMonth(currentMonth.getYear(), currentMonth.getMonth());
        int dayIndex = 0;
        for (int i = 0; i < 6; i++) {
            weekRows[i] = new WeekRow(i);
            for (int j = 0; j < 7; j++) {
                int index = i * 7 + j;
                if (index >= offset && index < offset + currentMonthTotalDay) {
                    // 当前月份的日
                    dayIndex++;
                    CalendarDate date = CalendarDate.withDay(currentMonth, dayIndex);
                    weekRows[i].cells[j] = new DayCell(date, DayType.CURRENT_MONTH_DAY, j, i);
                    // These later assignments replace the plain cell, so today becomes TODAY and
                    // days after today in the present month become UNREACH_DAY.
                    if (isCurrentDay && dayIndex == currentDay) {
                        // 当前月份的日期是当前日
                        weekRows[i].cells[j] = new DayCell(date, DayType.TODAY, j, i);
                    }
                    if (isCurrentDay && dayIndex > currentDay) {
                        // 今天之后的日期
                        weekRows[i].cells[j] = new DayCell(date, DayType.UNREACH_DAY, j, i);
                    }
                } else if (index < offset) {
                    // 上一个月的日
                    CalendarDate date = new CalendarDate(prevYear, prevMonth, preMonthTotalDay
                            - (offset - index - 1));
                    // Leading cells count back from the previous month's last day: index offset-1
                    // gets that last day, and index 0 gets the last day minus (offset-1).
                    weekRows[i].cells[j] = new DayCell(date, DayType.PAST_MONTH_DAY, j, i);
                } else if (index >= offset + currentMonthTotalDay) {
                    // 下一个月的日期
                    if (i != 5) {
                        // Counts from 1 at the first cell after the month's last day, and fills
                        // rows 0 to 4 only.
                        int nextMonthDay = index - offset - currentMonthTotalDay + 1;
                        int year = currentMonth.getYear();
                        int month = currentMonth.getMonth() + 1;
                        if (month > 12) {
                            year = year + 1;
                            month = 1;
                        }
                        CalendarDate date = new CalendarDate(year, month, nextMonthDay);
                        weekRows[i].cells[j] = new DayCell(date, DayType.NEXT_MONTH_DAY, j, i);
                    }
                }
            }
        }
        // Runs on every build, including the one from the constructor, so the listener hears about
        // each refresh and month shift.
        if (dateListener != null) {
            dateListener.onMonthChanged(currentMonth);
        }
    }

    public interface CalendarListener {
        /**
         * 月份变化回调
         */
        void onMonthChanged(CalendarDate date);

        void onDateSelected(CalendarDate date);
    }

    class WeekRow {
        DayCell[] cells = new DayCell[7];
        int rowIndex;

        WeekRow(int rowIndex) {
            this.rowIndex = rowIndex;
        }

        void draw(Canvas canvas) {
            for (DayCell dayCell : cells) {
                if (dayCell != null) {
                    dayCell.draw(canvas);
                }
            }
        }
    }


    enum DayType {
        TODAY, CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, UNREACH_DAY
    }

    class DayCell {
        public int row, column;
        public DayType type;
        public CalendarDate date;

        DayCell(CalendarDate date, DayType type, int column, int row) {
            this.date = date;
            this.type = type;
            this.column = column;
            this.row = row;
        }

        void draw(Canvas canvas) {
            // When the value from getParent() is null, the TODAY type decides the highlight;
            // otherwise the circle goes on whichever cell matches that value's year, month and
            // day.
            CalendarDate todayCalendar = new CalendarDate().getParent();
            switch (type) {
                case TODAY:
                    if (todayCalendar == null) {
                        textPaint.setColor(Color.parseColor("#fffffe"));
                        canvas.drawCircle((float) ((column + 0.5) * cellSize), (float) ((row + 0.5) * cellSize), cellSize / 3,
                                circlePaint);
                    }
                    break;
                case UNREACH_DAY:
                case CURRENT_MONTH_DAY:
                    textPaint.setColor(Color.parseColor("#333333"));
                    break;

                case NEXT_MONTH_DAY:
                case PAST_MONTH_DAY:
                    textPaint.setColor(Color.parseColor("#999999"));
                    break;
            }
            if (todayCalendar != null && todayCalendar.getYear() == date.getYear()
                    && todayCalendar.getMonth() == date.getMonth() && todayCalendar.getDay() == date.getDay()) {
                canvas.drawCircle((float) ((column + 0.5) * cellSize), (float) ((row + 0.5) * cellSize), cellSize / 3, circlePaint);
                textPaint.setColor(Color.parseColor("#fffffe"));
            }


            String day = date.getDay() + "";
            // The text is centred horizontally, so with cellSize 100 in column 2 it centres on x
            // 250. The baseline sits at 70 percent of the cell minus half the width of the first
            // digit.
            float xOffset = textPaint.measureText(day) / 2;
            float yOffset = textPaint.measureText(day, 0, 1) / 2;

            canvas.drawText(day, (float) ((column + 0.5) * cellSize - xOffset), (float) ((row + 0.7) * cellSize - yOffset),
                    textPaint);

        }
    }

    /**
     * x is the column and y the row; nothing is selected for the null slots of row 5 or for points
     * past the grid.
     */
    private void onCellClicked(int x, int y) {
        if (x < 7 && y < 6) {
            WeekRow weekRow = weekRows[y];
            if (weekRow != null) {
                DayCell cell = weekRow.cells[x];
                if (cell == null) {
                    return;
                }
                CalendarDate date = cell.date;
                // The tapped column index is stored through setWeekOfYear before the date is
                // handed to the listener.
                date.setWeekOfYear(x);
                if (dateListener != null) {
                    dateListener.onDateSelected(date);
                }
                refresh();
            }
        }
    }

    /**
     * Changes the shared month in place, so all cards move, but only this card is rebuilt and
     * repainted.
     */
    public void showPreviousMonth() {
        if (currentMonth.getMonth() == 1) {
            currentMonth.setMonth(12);
            currentMonth.setYear(currentMonth.getYear() - 1);
        } else {
            currentMonth.setMonth(currentMonth.getMonth() - 1);
        }
        refresh();
    }

    public void showNextMonth() {
        if (currentMonth.getMonth() == 12) {
            currentMonth.setMonth(1);
            currentMonth.setYear(currentMonth.getYear() + 1);
        } else {
            currentMonth.setMonth(currentMonth.getMonth() + 1);
        }
        refresh();
    }

    /**
     * The grid must be rebuilt before invalidate so that the next onDraw paints the new month.
     */
    public void refresh() {
        buildMonth();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 6; i++) {
            if (weekRows[i] != null) {
                weekRows[i].draw(canvas);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Cells are square, one seventh of the width: a 700-pixel width gives cellSize 100 and a
        // text size of 33. Rows use the same cellSize, so the grid is 6 × cellSize tall whatever
        // the view height.
        cellSize = viewWidth / 7;
        if (!sizeInitialized) {
            sizeInitialized = true;
        }
        textPaint.setTextSize(cellSize / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                float offsetX = upX - downX;
                float offsetY = upY - downY;
                // Only a press and release within the touch slop on both axes count as a tap. The
                // cell comes from the press point, so a press at (250, 130) with cellSize 100
                // selects column 2, row 1.
                if (Math.abs(offsetX) < touchSlop && Math.abs(offsetY) < touchSlop) {
                    int x = (int) (downX / cellSize);
                    int y = (int) (downY / cellSize);
                    onCellClicked(x, y);
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the gesture coming to this view, so ACTION_UP
        // arrives after ACTION_DOWN.
        return true;
    }
}
