/*
 * Uses reflection to reach private parts of framework and library views. The DatePicker and
 * TimePicker overloads look up the internal ids of their NumberPicker wheels and pass each wheel
 * to thinDividers, which writes a new selection divider height. The FloatingActionsMenu methods
 * read its private add button and expand animation to attach listeners. Every failure is caught
 * and only passed to printStackTraceIfDebug, leaving the view as it was.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TimePicker
import com.getbase.floatingactionbutton.AddFloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.json.printStackTraceIfDebug
import app.util.ScreenUtils

/**
 * 反射工具类
 */
object ReflectionViewHelper {

    /**
     * 反射修改Divider目标高度
     */
    @JvmStatic
    fun thinDecorationBackground(datePicker: DatePicker) {
        try {
            // Each id is a static field, so getInt(null) reads it without an instance; any
            // exception, including a missing field or a wheel that findViewById can't find, aborts
            // the rest, so an error on month leaves day and year untouched.
            Class.forName("com.android.internal.R\$id").let {
                it.getField("month").let {
                    it.isAccessible = true
                    thinDividers(datePicker.findViewById<NumberPicker>(it.getInt(null)))
                }
                it.getField("day").let {
                    it.isAccessible = true
                    thinDividers(datePicker.findViewById<NumberPicker>(it.getInt(null)))
                }
                it.getField("year").let {
                    it.isAccessible = true
                    thinDividers(datePicker.findViewById<NumberPicker>(it.getInt(null)))
                }
            }
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
        }
    }

    /**
     * 反射修改Divider目标高度
     */
    @JvmStatic
    fun thinDecorationBackground(timePicker: TimePicker) {
        try {
            // Same lookup as the DatePicker overload: a failure on hour also skips minute.
            Class.forName("com.android.internal.R\$id").let {
                it.getField("hour").let {
                    it.isAccessible = true
                    thinDividers(timePicker.findViewById<NumberPicker>(it.getInt(null)))
                }
                it.getField("minute").let {
                    it.isAccessible = true
                    thinDividers(timePicker.findViewById<NumberPicker>(it.getInt(null)))
                }
            }
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
        }
    }

    /**
     * 减少NumberPicker选择线高度
     */
    @Suppress("UNCHECKED_CAST", "DiscouragedPrivateApi")
    @JvmStatic
    fun thinDividers(picker: NumberPicker) {
        // declaredFields holds only fields declared by the picker's own class, so for a
        // NumberPicker subclass the loop finds no match and the height stays unchanged.
        val pickerFields = picker.javaClass.declaredFields
        for (field in pickerFields) {
            if ("mSelectionDividerHeight" == field.name) {
                field.isAccessible = true
                try {
                    // The height becomes the pixel value ScreenUtils.dpToPx returns for 0.5 dp in
                    // this picker's context; the loop stops after the first match.
                    field[picker] = ScreenUtils.dpToPx(picker.context, 0.5F)
                } catch (e: Exception) {
                    e.printStackTraceIfDebug()
                }
                break
            }
        }
    }

    /**
     * 反射提供添加按钮点击监听器
     * @param listener: 监听器
     */
    @JvmStatic
    fun setOnAddButtonClickListener(floatingActionsMenu: FloatingActionsMenu, listener: View.OnClickListener) {
        try {
            // If mAddButton holds anything other than an AddFloatingActionButton, the cast throws
            // ClassCastException, which is caught, and the listener is not set.
            floatingActionsMenu.javaClass.getDeclaredField("mAddButton").apply {
                isAccessible = true
            }.let { mAddButton ->
                mAddButton[floatingActionsMenu].let {
                    (it as AddFloatingActionButton).setOnClickListener(listener)
                }
            }
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
        }
    }

    /**
     * 监听扩展菜单状态
     * @param listener: 扩展监听器
     */
    @JvmStatic
    fun onExpandListener(floatingActionsMenu: FloatingActionsMenu, listener: Animator.AnimatorListener) {
        try {
            floatingActionsMenu.javaClass.getDeclaredField("mExpandAnimation").apply {
                isAccessible = true
            }.let { mExpandAnimation ->
                (mExpandAnimation[floatingActionsMenu] as AnimatorSet).addListener(listener)
            }
            // This runs only if the animation lookup succeeded; it replaces any earlier click
            // listener on the add button, including one from setOnAddButtonClickListener, with one
            // that toggles the menu and then reports the click to Sensors analytics.
            floatingActionsMenu.javaClass.getDeclaredField("mAddButton").apply {
                isAccessible = true
            }.let { mAddButton ->
                mAddButton[floatingActionsMenu].let {
                    (it as AddFloatingActionButton).setOnClickListener(object : View.OnClickListener {
                        @SensorsDataInstrumented
                        override fun onClick(v: View?) {
                            floatingActionsMenu.toggle()
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
        }
    }
}
