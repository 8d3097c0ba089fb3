/*
 * A bottom popup that lets the user pick one day, a set of days, a day range, or a day plus a
 * clock time. It uses a vertical month calendar and, in the date-time mode, a wheel time picker.
 * Public properties are written before the popup is shown; each setter stores its value and
 * forwards it into one shared config object, mnCalendarVerticalConfig. When R runs, it compares
 * config.getSelectMode() with the DateType values, shows or hides the date and time tabs, wires that mode's
 * listeners and hands the config to calendarView. Every path that ends a selection goes through
 * dismissPicker, and results leave only through the three on...Callback properties.
 */
package com.evtevia.ui.window

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.json.LoginGuard
import app.json.getScreenHeight
import app.json.printStackTraceIfDebug
import app.picker.DateType
import app.util.DateUtils

import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupStatus
import com.maning.calendarlibrary.MNCalendarVertical
import com.evtevia.ui.R
import com.evtevia.ui.decoration.MonthDecoration

import com.maning.calendarlibrary.listeners.ActionCallback
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class VerticalTimeSelectorView(context: Context) : BottomPopupView(context) {

    var title: String = "选择日期"

    var mode: DateType = DateType.DATE
        set(value) {
            field = value

            when (value) {
                DateType.DATE -> {
                    isDateMode = true
                    hasTime = false
                    mnCalendarVerticalConfig.setSingleChoose(true)
                    mnCalendarVerticalConfig.setHasTime(false)
                }
                DateType.DATE_INTERVAL -> {
                    isDateMode = false
                    hasTime = false
                    mnCalendarVerticalConfig.setSingleChoose(false)
                    mnCalendarVerticalConfig.setHasTime(false)
                }
                DateType.DATE_TIME -> {
                    isDateMode = true
                    hasTime = true
                    mnCalendarVerticalConfig.setSingleChoose(true)
                    mnCalendarVerticalConfig.setHasTime(true)
                }
                DateType.DATE_RANGE -> {
                    isDateMode = false
                    hasTime = false
                    mnCalendarVerticalConfig.setSingleChoose(false)
                    mnCalendarVerticalConfig.setHasTime(false)
                }
                else -> {
                }
            }

            mnCalendarVerticalConfig.setSelectMode(value.getValue())
        }

    /**
     * Forwarded unchanged through setOptionsList; a null list is passed on as null.
     */
    var optionsList: List<String>? = null
        set(value) {
            field = value
            mnCalendarVerticalConfig.setOptionsList(value)
        }

    /**
     * 维护当前选中的日期
     */
    var lastChoiceDate: Date? = null
        set(value) {
            field = value

            // Seeding selectedDate here means the date-time callback reports this date if the user
            // confirms without tapping a day.
            selectedDate = value

            mnCalendarVerticalConfig.setLastChoiceDate(value)
        }

    /**
     * 选择日期时，使用默认日期
     * 设置默认的开始日期
     */
    var defaultStartDate: Date? = null
        set(value) {
            mnCalendarVerticalConfig.setStartDate(value)
            field = value
        }

    /**
     * 选择日期时，使用默认日期
     * 设置默认的结束日期
     */
    var defaultEndDate: Date? = null
        set(value) {
            mnCalendarVerticalConfig.setEndDate(value)
            field = value
        }

    /**
     * Also seeds selectedTime. The wheel picker reads this property only once, when timePickerView
     * is first built, so a change made after the time tab has opened does not move the wheel.
     */
    var lastChoiceTime: Date? = null
        set(value) {
            field = value

            selectedTime = value
        }

    /**
     * 维护上次选择的日期集合
     */
    var lastChoiceDateList: ArrayList<Date>? = null
        set(value) {
            field = value
            // Seeding selectedDateList means a confirm in interval mode with no taps returns this
            // same list, and the subtitle count starts from its size.
            selectedDateList = value
            mnCalendarVerticalConfig.setLastChoiceDateList(value)
        }

    var agreeCarList: ArrayList<Date>? = null
        set(value) {
            field = value
            // Forwarded through setAgreeCarList; nothing else in this class reads the stored list.
            mnCalendarVerticalConfig.setAgreeCarList(value)
        }

    /**
     * 基准日期，默认当前时间
     */
    var benchmarkDate: Date = Date()
        set(value) {
            field = value
            mnCalendarVerticalConfig.setBenchmarkDate(value)
        }

    /**
     * 展示月份数量，默认12
     */
    var calendarCountMonth: Int = 12
        set(value) {
            field = value
            mnCalendarVerticalConfig.setMonthCount(value)
        }

    /**
     * 是否能选当前日期之前的日期 默认false
     */
    var canChoiceBeforeToday: Boolean = false
        set(value) {
            field = value
            mnCalendarVerticalConfig.setCanChoiceBeforeToday(value)
        }

    /**
     * 是否能选择同一天  默认true
     */
    var canChoiceSameDay: Boolean = true
        set(value) {
            field = value
            mnCalendarVerticalConfig.setCanChoiceSameDay(value)
        }

    /**
     * 是否控制选中范围, 默认false
     */
    var controlRange: Boolean = false
        set(value) {
            field = value
            mnCalendarVerticalConfig.setControlRange(value)
        }

    /**
     * 最多可以选择的天数, 默认-1
     */
    var maximumSelectionDays: Int = -1
        set(value) {
            field = value
            mnCalendarVerticalConfig.setMaximumSelectionDays(value)
        }

    /**
     * 范围结束日期显示的文字, 默认"返"
     */
    var endDateText: String = "返"
        set(value) {
            field = value
            mnCalendarVerticalConfig.setEndDateText(value)
        }

    /**
     * 控制选中范围,的结束日期
     */
    var endRangeDate: Date? = null
        set(value) {
            field = value
            mnCalendarVerticalConfig.setEndRangeDate(value)
        }

    /**
     * 范围开始日期显示的文字, 默认"去"
     */
    var startDateText: String = "去"
        set(value) {
            field = value
            mnCalendarVerticalConfig.setStartDateText(value)
        }

    /**
     * 控制范围选择, 范围的开始日期
     */
    var startRangeDate: Date? = null
        set(value) {
            field = value
            mnCalendarVerticalConfig.setStartRangeDate(value)
        }

    /**
     * 控制日历是否显示休，班
     */
    var showRestHoliday: Boolean = false
        set(value) {
            field = value
            Log.e("isShowRestHoliday==", "$value")
            mnCalendarVerticalConfig.setShowRestHoliday(value)
            Log.e("isShowRestHoliday==", "${mnCalendarVerticalConfig.isShowRestHoliday()}")
        }

    /**
     * In DATE mode this receives (date, null) from onDateClicked; in DATE_TIME mode it receives
     * (selectedDate, selectedTime) from onTimeSelected, and parseDateTime can merge the two.
     */
    var onDateSelectCallback: ((selectedDate: Date?, selectedTime: Date?) -> Unit)? = null
    /**
     * Called from onConfirm with the current selectedDateList, which is null when neither
     * lastChoiceDateList nor a tap has set it.
     */
    var onDateIntervalSelectCallback: ((selectedDateList: ArrayList<Date>?) -> Unit)? = null
    /**
     * Called by onRangeSelected only after dismissPicker has run.
     */
    var onDateRangeSelectCallback: ((startDate: Date?, endDate: Date?) -> Unit)? = null

    /**
     * Formats the date with DATE_FORMAT and the time with TIME_FORMAT, joins the two texts with
     * one space and parses the result with DATE_TIME_FORMAT. The result carries the day fields of
     * date and the clock fields of time, as far as those formats hold them. Either input being
     * null, or a parse failure, gives null rather than an exception.
     */
    fun parseDateTime(date: Date?, time: Date?): Date? {
        return if (!(date == null || time == null)) {
            val dateText = DateUtils.DATE_FORMAT.format(date)

            val timeText = DateUtils.TIME_FORMAT.format(time)

            val dateTimeText = "$dateText $timeText"

            try {
                DateUtils.DATE_TIME_FORMAT.parse(dateTimeText)
            } catch (e: Exception) {
                e.printStackTraceIfDebug()

                null
            }
        } else {
            LoginGuard.runIfLoggedIn {
                Log.e("VerticalTimeSelectorView", "date or time is null")
            }

            null
        }
    }

    private val cancelView: TextView by lazy {
        findViewById(R.id.layout_vts_cancel_view)
    }

    private val confirmView: TextView by lazy {
        findViewById(R.id.layout_vts_confirm_view)
    }
    private var selectedDate: Date? = null
        set(value) {
            field = value
        }
    private var selectedDateList: ArrayList<Date>? = null

    private val titleView: TextView by lazy {
        findViewById(R.id.layout_vts_title_view)
    }

    private val smallTitleView: TextView by lazy {
        findViewById(R.id.layout_vts_small_title_view)
    }
    //==========================================以下是日期与时间选择功能===================================================
    // 日期和时间选择component
    private val contentBgView: View by lazy {
        findViewById(R.id.layout_vts_content_bg_view)
    }

    private val space3: Space by lazy {
        findViewById(R.id.layout_vts_space_3)
    }

    private val dateContentView: TextView by lazy {
        findViewById(R.id.layout_vts_date_content_view)
    }

    private val dateFlagView: ImageView by lazy {
        findViewById(R.id.layout_vts_date_flag_view)
    }

    private val timeContentView: TextView by lazy {
        findViewById(R.id.layout_vts_time_content_view)
    }

    private val timeFlagView: ImageView by lazy {
        findViewById(R.id.layout_vts_time_flag_view)
    }

    private val space4: Space by lazy {
        findViewById(R.id.layout_vts_space_4)
    }

    private val container1: FrameLayout by lazy {
        findViewById(R.id.layout_vts_container_1)
    }

    private val container2: FrameLayout by lazy {
        findViewById(R.id.layout_vts_container_2)
    }
    private var selectedTime: Date? = null
        set(value) {
            field = value
        }

    // 用来区分当前模式的
    private var hasTime = false
    /**
     * Set by the mode setter: isDateMode is true for DATE and DATE_TIME, and hasTime is true only
     * for DATE_TIME.
     */
    private var isDateMode = true

    // 维护月份
    private val calendarView: MNCalendarVertical by lazy {
        val v = findViewById<MNCalendarVertical>(R.id.layout_vts_calendar_view)

        v
    }
    /**
     * This listener is the only route into onTimeSelected; it is handed to the picker builder in
     * timePickerView.
     */
    private val dateTimeChangeListener = OnTimeSelectListener { date, v ->
        onTimeSelected(date, v)
    }

    private val timePickerView: TimePickerView by lazy {
        // The picker is built on first access, which happens in showTimeTab, so the popup's layout
        // already exists and container2 can be found.
        val builder = TimePickerBuilder(context, dateTimeChangeListener).setLayoutRes(R.layout.layout_custom_time_wheel) { view ->
            bindLayout(view)
        }.setLabel("年", "月", "日", "时", "分", "秒").setType(booleanArrayOf(false, false, false, true, true, false)).isCenterLabel(false)
            .setContentTextSize(18)
            .setLineSpacingMultiplier(
                3f
            )
            .setItemVisibleCount(9).setDecorView(container2)

        if (lastChoiceTime != null) {
            // A fixed GMT+8 zone is used for the Calendar given to setDate, independent of the device's
            // zone.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))

            calendar.time = lastChoiceTime!!

            builder.setDate(calendar)
        }

        val v = builder.build()

        v
    }
    /**
     * This single instance is written by every property setter and by addAction, and is later
     * passed to calendarView.setConfig in onCreate.
     */
    private val mnCalendarVerticalConfig: MNCalendarVerticalConfig by lazy {
        MNCalendarVerticalConfig()
    }
    private var showDuration = 300L
    private var dismissDuration = 300L

    /**
     * Registers an action in the same config under key. onCreate uses the same call with "nextAction" in
     * DATE_TIME mode.
     */
    fun addAction(key: String, onActionCallback: ActionCallback) {
        mnCalendarVerticalConfig.addAction(key, onActionCallback)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_vertical_time_selector

    /**
     * Runs the setup in a fixed order: title, cancel handler, the mode-specific views and
     * listeners, the decoration, and then setConfig followed by init() on the calendar. The mode is
     * read from the config, so the mode property must be set before this runs for the right branch
     * to be taken.
     */
    override fun onCreate() {
        LoginGuard.runIfLoggedIn {
            Log.d("VerticalTimeSelectorView", "start time = ${System.currentTimeMillis()}")
        }

        titleView.text = title

        cancelView.setOnClickListener {
            onCancelClick(it)
        }

        val config = mnCalendarVerticalConfig

        val modeValue = config.getSelectMode()

        // Single-day mode closes on the first tap, so it has no confirm button and no tabs.
        if (modeValue == DateType.DATE.getValue()) {
            confirmView.visibility = View.GONE

            hideAllViews()

            calendarView.setOnCalendarItemClickListener { nextDate ->
                onDateClicked(nextDate)
            }
        } else if (modeValue == DateType.DATE_INTERVAL.getValue()) {
            //获取日期集合
            confirmView.visibility = View.VISIBLE

            // The title padding is removed so the subtitle can sit below it. The count comes from
            // selectedDateList, so three seeded dates show 共3天.
            titleView.setPadding(0, 0, 0, 0)

            smallTitleView.visibility = View.VISIBLE

            smallTitleView.text = "支持多选 共${selectedDateList?.size ?: 0}天"
            hideAllViews()

            calendarView.setOnCalendarIntervalClickListener { mNDateList ->
                onDateListSelected(mNDateList)
            }

            confirmView.setOnClickListener {
                onConfirm(it)
            }
        } else if (modeValue == DateType.DATE_TIME.getValue()) {
            confirmView.visibility = View.VISIBLE

            showDateTimeViews()

            // The tab texts fall back to the current instant only for display; selectedDate and
            // selectedTime keep whatever the lastChoice setters gave them.
            dateContentView.text = DateUtils.DISPLAY_DATE_FORMAT.format(lastChoiceDate ?: Date())

            timeContentView.text = DateUtils.TIME_FORMAT.format(lastChoiceTime ?: Date())

            // This styling matches showDateTab, so the date tab starts out as the active one.
            dateContentView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))

            timeContentView.setTextColor(ContextCompat.getColor(context, R.color.color_949999))

            dateContentView.paint.isFakeBoldText = true

            dateContentView.setOnClickListener {
                onDateTabClick(it)
            }

            timeContentView.setOnClickListener {
                onTimeTabClick(it)
            }

            // 日历的下一步动作切换到时间选择
            mnCalendarVerticalConfig.addAction("nextAction") {
                onNextAction()
            }

            // Confirm in this mode goes to the time picker rather than straight to a callback.
            confirmView.setOnClickListener {
                onConfirmClick(it)
            }

            // 下面是单日期选择的回调
            calendarView.setOnCalendarItemClickListener { nextDate ->
                onDateSelected(nextDate)
            }
        } else if (modeValue == DateType.DATE_RANGE.getValue()) {
            // Range mode closes as soon as the calendar reports both ends, so it also has no
            // confirm button.
            confirmView.visibility = View.GONE

            hideAllViews()

            calendarView.setOnCalendarRangeChooseListener { startDate, endDate ->
                onRangeSelected(startDate, endDate)
            }
        }

        calendarView.setItemDecoration(MonthDecoration(context))

        LoginGuard.runIfLoggedIn {
            Log.d("VerticalTimeSelectorView", "isDelayLoading = false")
        }

        // The calendar receives the same config object that every setter wrote to. This happens
        // after the branch above has registered its listeners, and init() is called only after that.
        calendarView.setConfig(config)

        calendarView.init()

        // 最后输出日历的相关信息
        LoginGuard.runIfLoggedIn {
            // The getStartDate() and getEndDate() results are only logged and do not affect the view.
            val startDate = config.getStartDate()

            if (startDate != null) {
                Log.d("VerticalTimeSelectorView", "startDate = ${DateUtils.DATE_FORMAT.format(startDate)}")
            } else {
                Log.d("VerticalTimeSelectorView", "startDate is null")
            }

            val endDate = config.getEndDate()

            if (endDate != null) {
                Log.d("VerticalTimeSelectorView", "endDate = ${DateUtils.DATE_FORMAT.format(endDate)}")
            } else {
                Log.d("VerticalTimeSelectorView", "endDate is null")
            }

            Log.d("VerticalTimeSelectorView", "end time = ${System.currentTimeMillis()}")
        }
    }

    /**
     * Reveals the tab strip with the date flag on and the time flag off. It leaves container1 and
     * container2 as they are.
     */
    private fun showDateTimeViews() {
        contentBgView.visibility = View.VISIBLE

        space3.visibility = View.VISIBLE

        dateContentView.visibility = View.VISIBLE

        dateFlagView.visibility = View.VISIBLE

        timeContentView.visibility = View.VISIBLE

        timeFlagView.visibility = View.GONE

        space4.visibility = View.VISIBLE
    }

    private fun onDateTabClick(v: View) {
        showDateTab()
    }

    private fun onTimeTabClick(v: View) {
        showTimeTab()
    }

    /**
     * Shows container1 and hides container2, and swaps colours and bold so that exactly one tab
     * looks active. showTimeTab does the mirror image.
     */
    private fun showDateTab() {
        dateFlagView.visibility = View.VISIBLE

        timeFlagView.visibility = View.GONE

        container1.visibility = View.VISIBLE

        container2.visibility = View.GONE

        dateContentView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))

        timeContentView.setTextColor(ContextCompat.getColor(context, R.color.color_949999))

        dateContentView.paint.isFakeBoldText = true

        timeContentView.paint.isFakeBoldText = false
    }

    private fun showTimeTab() {
        dateFlagView.visibility = View.GONE

        timeFlagView.visibility = View.VISIBLE

        container1.visibility = View.GONE

        container2.visibility = View.VISIBLE

        dateContentView.setTextColor(ContextCompat.getColor(context, R.color.color_949999))

        timeContentView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))

        dateContentView.paint.isFakeBoldText = false

        timeContentView.paint.isFakeBoldText = true

        // Touching timePickerView here is what first builds it, so lastChoiceTime must be set
        // before the time tab first opens for the wheel to start there.
        val timeContentParentView = timePickerView.getDialogContainerLayout().parent

        if (timeContentParentView is FrameLayout) {
            timeContentParentView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }

        // The picker view is stretched to full width, wraps its height and is centred vertically
        // inside its FrameLayout parent.
        timePickerView.getDialogContainerLayout().layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL)

        // show() runs only while isShowing() returns false, so switching between tabs repeatedly does not
        // call it again once isShowing() is true.
        if (!timePickerView.isShowing()) {
            timePickerView.show()
        }
    }

    private fun bindLayout(view: View) {

    }

    private fun onNextAction() {
        // 跳转到时间页面

        showTimeTab()
    }

    /**
     * Cancel closes the popup without invoking any callback.
     */
    private fun onCancelClick(v: View) {
        dismissPicker()
    }

    /**
     * Only calls returnData() on the picker. The date-time result reaches onDateSelectCallback through
     * onTimeSelected, not from here.
     */
    private fun onConfirmClick(v: View) {
        timePickerView.returnData()
    }

    /**
     * Records the tapped day for the later date-time callback and shows it on the date tab.
     */
    private fun onDateSelected(nextDate: Date?) {
        selectedDate = nextDate

        val date = DateUtils.DISPLAY_DATE_FORMAT.format(nextDate)

        dateContentView.text = date

        LoginGuard.runIfLoggedIn {
            Log.d("TimeSelect", "所选日期 = ${DateUtils.DATE_TIME_FORMAT.format(nextDate)}")
        }
    }

    private fun onRangeSelected(startDate: Date?, endDate: Date?) {
        // Dismisses first and then reports both ends, which may be null as passed by the calendar.
        dismissPicker()

        if (onDateRangeSelectCallback != null) {
            onDateRangeSelectCallback?.invoke(startDate, endDate)
        }
    }

    /**
     * 日期选择
     * @param nextDate
     */
    private fun onDateClicked(nextDate: Date?) {
        // The callback runs before dismissPicker, whereas onRangeSelected and onTimeSelected
        // dismiss first.
        selectedDate = nextDate

        if (onDateSelectCallback != null) {
            onDateSelectCallback?.invoke(nextDate, null)
        }

        dismissPicker()
    }

    /**
     * This is the shared exit for cancel and every selection path. When popupStatus is
     * PopupStatus.Dismissing it clears focus and closes the dialog; otherwise it calls dismiss().
     */
    private fun dismissPicker() {
        if (popupStatus == PopupStatus.Dismissing) {
            clearFocus()

            dialog?.dismiss()
        } else {
            dismiss()
        }
    }

    /**
     * 多选日期回调
     */
    private fun onDateListSelected(mNDateList: ArrayList<Date>) {
        // Replaces the list with whatever the calendar reports and refreshes the count, so five
        // picked days show 共5天. The callback waits for the confirm button.
        selectedDateList = mNDateList
        val text = "支持多选 共${mNDateList.size}天"
        smallTitleView.text = text
    }

    /**
     * Used by every mode except DATE_TIME, so only the calendar and the header are visible.
     */
    private fun hideAllViews() {
        contentBgView.visibility = View.GONE

        space3.visibility = View.GONE

        dateContentView.visibility = View.GONE

        dateFlagView.visibility = View.GONE

        timeContentView.visibility = View.GONE

        timeFlagView.visibility = View.GONE

        space4.visibility = View.GONE
    }

    private fun onConfirm(v: View) {
        // Sends the current list, seeded or tapped, and then closes the popup.
        onDateIntervalSelectCallback?.invoke(selectedDateList)

        dismissPicker()
    }

    private fun onTimeSelected(time: Date?, v: View?) {
        // The callback pairs this time with selectedDate, which comes from the last tapped day or,
        // failing that, from lastChoiceDate. For example, a tap on one day followed by a wheel
        // choice of 14:30 reports that day together with a Date holding 14:30.
        selectedTime = time

        LoginGuard.runIfLoggedIn {
            Log.i("TimeSelect", "上次选择的时间 = ${if (lastChoiceDate != null) DateUtils.DATE_TIME_FORMAT.format(lastChoiceDate) else null}")

            Log.i("TimeSelect", "本次选择的时间 = ${if (time != null) DateUtils.DATE_TIME_FORMAT.format(time) else null}")
        }

        dismissPicker()

        if (onDateSelectCallback != null) {
            onDateSelectCallback?.invoke(selectedDate, selectedTime)
        }
    }

    // 最大高度为屏幕高度的80%
    override fun getMaxHeight(): Int {
        // On a 2340-pixel screen this is 2340 * 0.80 = 1872.0, returned as 1872; any fractional
        // pixel is dropped by toInt.
        return (context.getScreenHeight() * 0.80).toInt()
    }

    companion object
}
