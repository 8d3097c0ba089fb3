package filter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

//Only accepts input made up entirely of Chinese characters, or entirely of letters, spaces and slashes
class ChineseOrLetterFilter : InputFilter {

    override fun filter(charSequence: CharSequence,
                        start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val speChat = charSequence.toString()
        val patternNum = Pattern.compile("[\u4e00-\u9fa5]+")
        val matcherNum = patternNum.matcher(speChat)

        val patternEng = Pattern.compile("[a-zA-Z /]+")
        val matcher = patternEng.matcher(speChat)
        // Checks only the inserted text, so one insertion mixing Chinese and letters is dropped;
        // empty "" rejects it, null keeps it.
        return if (!matcherNum.matches() && !matcher.matches()) {
            ""
        } else
            null
    }
}
