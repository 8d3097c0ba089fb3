package filter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

// Invoice titles: Chinese characters, letters, digits, brackets and the & . - symbols; any other
// inserted character is dropped.
class CompanyNameFilter : InputFilter {

    override fun filter(charSequence: CharSequence,
                        start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val pattern = Pattern.compile("[\u4e00-\u9fa5a-zA-Z0-9()（）&.\\- ]*")
        return if (pattern.matcher(charSequence.subSequence(start, end)).matches()) null else ""
    }
}
