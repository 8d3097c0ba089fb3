/*
 * Builds the agreement line that lists flight files: a grey fixed prefix followed by each file
 * name in blue, where tapping a name opens that file. buildFileListText returns an empty builder
 * for an empty list, and otherwise appends one SpannableString per file. Each file's FileLinkSpan
 * keeps its bean and color, so a click opens bean.fileLink with bean.fileName as the title.
 */
package flight.files

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import navigation.ActivityJump
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.PrivateFlightFileBean

object FlightFileSpans {

    fun buildFileListText(context: Context, list: List<PrivateFlightFileBean>): SpannableStringBuilder {
        val ssb = SpannableStringBuilder("")
        if (list.isEmpty()) return ssb

        val keystones = "已阅读并同意"
        val span1 = SpannableString(keystones)
        val color1 = ContextCompat.getColor(context, R.color.color_949999)
        span1.setSpan(ForegroundColorSpan(color1), 0, keystones.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The size is 14 in dip units because the second argument is true, and every file name
        // gets its own span of the same size.
        val sizeSpan1 = AbsoluteSizeSpan(14, true)
        span1.setSpan(sizeSpan1, 0, keystones.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(span1)

        // Every name except the last gets a trailing 、 separator, so files A and B render as A、B,
        // and the separator falls inside the clickable range.
        list.forEachIndexed { index, bean ->
            val s = if (index == list.size - 1) bean.fileName else "${bean.fileName}、"
            val span = SpannableString(s)
            val color = ContextCompat.getColor(context, R.color.color_155bdb)
            span.setSpan(ForegroundColorSpan(color), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(AbsoluteSizeSpan(14, true), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(FileLinkSpan(context, bean, color), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(span)
        }
        return ssb
    }

    class FileLinkSpan(
        private val context: Context,
        private val bean: PrivateFlightFileBean,
        @ColorInt private val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityJump.openFileLoading(context, bean.fileLink, bean.fileName)
        }

        /**
         * Replaces ClickableSpan's default link styling: the given color is used instead of the
         * theme's link color, and the underline is removed.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }
}
