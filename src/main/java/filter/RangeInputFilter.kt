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

    /**
     * Whether a non-negative whole number can still reach the range by typing more digits.
     */
    private fun couldGrowIntoRange(input: String): Boolean {
        val value = input.toLongOrNull() ?: return false
        if (value <= 0L) return false
        val low = minOf(min, max)
        val high = maxOf(min, max)
        var from = value.toDouble()
        var to = value.toDouble()
        while (from <= high) {
            from *= 10
            to = to * 10 + 9
            if (to >= low && from <= high) return true
        }
        return false
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?,
                        dstart: Int, dend: Int): CharSequence {
        try {
            // Source replaces the edited part of dest at the cursor, and the resulting text is checked.
            val input = (dest?.toString() ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
            if (inRange(input.toDouble()) || couldGrowIntoRange(input)) {
                return source ?: ""
            }
        } catch (e: Exception) {
            e.printStackIfDebug()
        }

        return ""
    }
}
