/*
 * Limits an edit field to a plain decimal with at most two digits after the point. It builds the
 * text the edit would produce and cancels the edit when that text breaks a rule.
 */
package filter

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        val sourceText: CharSequence? = dest?.subSequence(0, dstart)
        val destText: CharSequence? = dest?.subSequence(dend, dest.length)
        val resultingTxt = "$sourceText$source$destText"
        // Returning the replaced part of dest keeps the old text, so the edit is undone.
        val result  = dest?.subSequence(dstart, dend) ?: ""
        //不允许以小数点开头
        if (resultingTxt.indexOf(".") == 0) {
                return result
            }
        //以0开头但后面没有跟小数点的情况，拒绝输入
        if (resultingTxt.startsWith("0") && !resultingTxt.startsWith("0.") && "0" != resultingTxt) {
            return result
        }
        //小数点后最多两位
        val dotPos = resultingTxt.indexOf(".")
        if (dotPos >= 0) {
            // For "1.234", dotPos 1 plus 4 reaches the length of 5, so the third decimal digit is
            // refused.
            if (dotPos + 2 + 2 <= resultingTxt.length) {
                return result
            }
        }

        return source ?: ""


    }

    companion object
}
