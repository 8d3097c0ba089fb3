package filter

import android.text.InputFilter
import android.text.Spanned
import app.ext.printStackIfDebug

class RangeInputFilter(private val min: Double, private val max: Double) : InputFilter {

    /**
     * 判断入参数是否在min和max范围内;
     */
    private fun inRange(input: Double): Boolean {
        // Both bounds zero turns the range check off.
        if (min == 0.0 && max == 0.0) {
            return true
        }
        // Bounds may be given in either order.
        return if (max > min) {
            input <= max && min <= input
        } else {
            input <= min && max <= input
        }
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?,
                        dstart: Int, dend: Int): CharSequence {
        try {
            // Source is appended after the whole dest, ignoring cursor position: dest "1" plus "5"
            // is checked as 15.
            val input = "" + dest + source
            if (inRange(input.toDouble())) {
                return source ?: ""
            }
        } catch (e: Exception) {
            e.printStackIfDebug()
        }

        return ""
    }
}
