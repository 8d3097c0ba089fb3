/*
 * Uses reflection on private or internal fields of library and platform widgets to change
 * behaviour that their public APIs do not expose. It hooks the FloatingActionsMenu expand
 * animation and add button, and thins the selection divider of the NumberPickers inside DatePicker
 * and TimePicker. Each entry point wraps its reflection in one try block and hands any exception
 * to printStackIfDebug. A missing field or a different widget layout therefore fails quietly and
 * leaves the widget as it was, apart from steps already done.
 */
package app.loading

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TimePicker

import com.getbase.floatingactionbutton.AddFloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import app.ext.printStackIfDebug
import app.util.ScreenUtils

object ViewHelper{

    /*
    基于接口Animator.AnimatorListener进行监听FloatingActionsMenu展开合并的情况
     */

    @JvmStatic
    fun bindMenuListeners(floatingActionsMenu: FloatingActionsMenu, listener: Animator.AnimatorListener){
        try {
            val clazz = floatingActionsMenu.javaClass
            val mExpandAnimationField = clazz.getDeclaredField("mExpandAnimation")
            mExpandAnimationField.isAccessible = true

            // The listener is attached to the AnimatorSet read from the field, so it is called
            // whenever that set runs.
            val mExpandAnimSet  = mExpandAnimationField.get(floatingActionsMenu) as AnimatorSet
            mExpandAnimSet.addListener(listener)


            val mAddButtonField = clazz.getDeclaredField("mAddButton")
            mAddButtonField.isAccessible = true
            val mAddButton = mAddButtonField.get(floatingActionsMenu) as AddFloatingActionButton
            // This replaces the button's existing click listener, so the new one must call toggle
            // itself to keep the menu opening, then reports the click to
            // SensorsDataAutoTrackHelper.
            mAddButton.setOnClickListener(View.OnClickListener { v ->
                floatingActionsMenu.toggle()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })

        }catch (e : Exception){
            e.printStackIfDebug()
        }
    }

    @JvmStatic
    fun setAddButtonListener(floatingActionsMenu: FloatingActionsMenu, listener: View.OnClickListener){
        try {
            val clazz = floatingActionsMenu.javaClass


            val mAddButtonField = clazz.getDeclaredField("mAddButton")
            mAddButtonField.isAccessible = true
            val mAddButton = mAddButtonField.get(floatingActionsMenu) as AddFloatingActionButton
            // Replaces whatever click listener the add button had, including the one
            // bindMenuListeners sets.
            mAddButton.setOnClickListener(listener)

        }catch (e : Exception){
            e.printStackIfDebug()
        }
    }


    /**
     * 通过反射找到 DatePicker 中的月、日、年 NumberPicker，并将其分隔线调细
     */

    @JvmStatic
    fun tuneDatePicker(datePicker: DatePicker) {
        try {
            // View ids are looked up by name in the platform's internal R.id class. If
            // findViewById returns null, the cast to NumberPicker throws, and every picker after
            // it in this block is skipped.
            val datePickerClass = Class.forName("com.android.internal.R\$id")
            val monthField = datePickerClass.getField("month")
            monthField.isAccessible = true
            val monthPicker = datePicker.findViewById<View>(monthField.getInt(null)) as NumberPicker
            thinDivider(monthPicker)

            val dayField = datePickerClass.getField("day")
            dayField.isAccessible = true
            val dayPicker = datePicker.findViewById<View>(dayField.getInt(null)) as NumberPicker
            thinDivider(dayPicker)

            val yearField = datePickerClass.getField("year")
            yearField.isAccessible = true
            val yearPicker = datePicker.findViewById<View>(yearField.getInt(null)) as NumberPicker
            thinDivider(yearPicker)
        }catch (e : Exception){
            e.printStackIfDebug()
        }
    }


    @JvmStatic
    fun tuneTimePicker(timePicker: TimePicker){
        try {
            val timePickerClazz = Class.forName("com.android.internal.R\$id")
            val hourField = timePickerClazz.getField("hour")
            hourField.isAccessible = true
            val hourPicker = timePicker.findViewById<View>(hourField.getInt(null)) as NumberPicker
            thinDivider(hourPicker)

            val minutesField = timePickerClazz.getField("minute")
            minutesField.isAccessible = true
            val minutesPicker = timePicker.findViewById<View>(minutesField.getInt(null)) as NumberPicker
            thinDivider(minutesPicker)
        }catch (e : Exception){
            e.printStackIfDebug()
        }
    }

    // 通过反射将 NumberPicker 的 mSelectionDividerHeight 设为 0.5dp
    @JvmStatic
    fun thinDivider(picker: NumberPicker) {
        // declaredFields lists only the fields declared by the runtime class itself, not inherited
        // ones, so the search succeeds only when the picker's own class declares
        // mSelectionDividerHeight.
        val pickerFields = picker.javaClass.declaredFields
        for (pf in pickerFields) {
            if ("mSelectionDividerHeight" == pf.name) {
                pf.isAccessible = true
                try {
                    val context: Context = picker.context
                    pf.set(picker, ScreenUtils.dpToPx(context, 0.5f))
                } catch (e: Exception) {
                    e.printStackIfDebug()
                }

                // Stops at the first match, and if no field matches, the picker is left unchanged
                // without any error.
                break
            }
        }

    }
}
