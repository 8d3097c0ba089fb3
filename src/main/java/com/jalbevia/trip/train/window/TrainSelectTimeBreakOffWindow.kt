/*
 * Shows a bottom wheel picker of time options and reports the chosen option's code and
 * description. Item-selected events are forwarded to `timeSelectAction` only after the confirm
 * button sets `userSelected`; earlier events are just logged. `setTimeItems` and
 * `selectedTimeCode` should be set before creation, because `onCreate` wraps `timeItems` in the
 * wheel adapter and places the wheel once. The popup's height is capped at 35% of the screen.
 */
package com.jalbevia.trip.train.window

import android.content.Context
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.bean.TrainTimeBreakOffDataBean
import com.lxj.xpopup.core.BottomPopupView
import app.util.Logger
import app.util.ScreenUtils.getScreenHeight

class TrainSelectTimeBreakOffWindow(context: Context) : BottomPopupView(context) {
    /**
     * 是否由用户触发
     */
    private var userSelected = false
    /**
     * Receives the item's code and description, with "" in place of either one when it is null.
     */
    var timeSelectAction: ((timeCode: String, timeDesc: String) -> Unit)? = null

    private val cancelView: TextView by lazy { findViewById(R.id.window_select_tbo_cancel_view) }
    private val confirmView: TextView by lazy { findViewById(R.id.window_select_tbo_confirm_view) }
    private val wheelView: WheelView by lazy { findViewById(R.id.window_select_tbo_wheel_view) }

    /**
     * The wheel adapter is built around this list itself, not a copy of it.
     */
    private val timeItems = arrayListOf<TrainTimeBreakOffDataBean>()

    /**
     * Read only in `onCreate` to place the wheel at first. A code that matches no item falls back
     * to index 0.
     */
    var selectedTimeCode: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.window_select_time_break_off
    }

    override fun onCreate() {
        cancelView.setOnClickListener(View.OnClickListener { dismiss() })
        // The flag is raised before `wheelView.onItemSelected()` and `dismiss()`, so any item-selected event
        // from that point on reaches `timeSelectAction`.
        confirmView.setOnClickListener(View.OnClickListener {
            userSelected = true
            wheelView.onItemSelected()
            dismiss()
        })
        wheelView.setCyclic(false)
        wheelView.setAdapter(TimeBreakOffAdapter(timeItems))
        wheelView.setTextSize(18f)
        wheelView.setTextXOffset(5)

        wheelView.setOnItemSelectedListener(TrainBreakOffSelectListener(this))

        if (timeItems.isNotEmpty()) {
            if (selectedTimeCode.isNotEmpty()) {
                val bean = timeItems.firstOrNull { it.code == selectedTimeCode }
                // For example, if the third item's code matches, the wheel starts at index 2. With
                // no match it starts at 0.
                wheelView.setCurrentItem(if (bean != null) timeItems.indexOf(bean) else 0)
            } else {
                wheelView.setCurrentItem(0)
            }
        }
    }

    /** The wheel's pick (TrainBreakOffSelectListener), handed on only once the confirm button set userSelected. */
    fun onTimeItemSelected(i: Int) {
        if (userSelected) {
            timeSelectAction?.invoke(timeItems[i].code ?: "", timeItems[i].desc ?: "")
        } else {
            Logger.logInfo("TrainSelectTimeBreakOffWindow", "不触发Item选中事件")
        }
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000-pixel screen gives a maximum height of 700 pixels.
        return (getScreenHeight(context) * 0.35).toInt()
    }

    fun setTimeItems(newList: MutableList<TrainTimeBreakOffDataBean>) {
        timeItems.clear()
        timeItems.addAll(newList)
    }

    class TimeBreakOffAdapter internal constructor(private val items: MutableList<TrainTimeBreakOffDataBean>) : com.bigkoo.pickerview.adapter.ArrayWheelAdapter<TrainTimeBreakOffDataBean>(items) {
        /**
         * The wheel shows the item's description. An index out of range, or a null description,
         * yields "".
         */
        override fun getItem(index: Int): String {
            return if (index >= 0 && index < items.size)
                if (items[index].desc == null) "" else items[index].desc!!
            else ""
        }
    }

    companion object
}
