/*
 * Builds an agreement line from a fixed prefix followed by each file name as a colored,
 * non-underlined link. Tapping a name opens its file link in a web page titled with that name.
 * Names are joined by an enumeration comma, with none after the last name. The prefix and every
 * name carry their own 14sp size span, so each piece is sized independently. Clicks fire only in a
 * TextView whose movement method handles ClickableSpan.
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
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.PrivateFlightFileBean
import flight.PrivateFlightNavigator

object FileLinkSpanBuilder {

    fun buildFileLinkText(
        context: Context,
        list: List<PrivateFlightFileBean>
    ): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder("")
        // An empty list returns an empty builder, without the prefix.
        if (list.isEmpty()) {
            return stringBuilder
        }

        val readAgreement = SpannableString("已阅读并同意")
        val readAgreementColor = ContextCompat.getColor(context, R.color.color_949999)
        // The range 0 to 6 covers exactly the six prefix characters.
        readAgreement.setSpan(ForegroundColorSpan(readAgreementColor), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The prefix and every file name each get their own 14sp size span.
        val textSpan = AbsoluteSizeSpan(14, true)
        readAgreement.setSpan(textSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(readAgreement)
        
        list.forEachIndexed { index, bean ->
            val name = if (index == list.size - 1) {
                bean.fileName
            } else {
                bean.fileName + "、"
            }

            val fileNameSpan = SpannableString(name)
            val fileColor = ContextCompat.getColor(context, R.color.color_155bdb)
            fileNameSpan.setSpan(ForegroundColorSpan(fileColor), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fileNameSpan.setSpan(AbsoluteSizeSpan(14, true), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The click range covers the whole name including its trailing separator, so tapping
            // the comma also opens that file.
            fileNameSpan.setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    PrivateFlightNavigator.startWebWithUrl(context, bean.fileLink, bean.fileName)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                // Replaces the default link styling with the file color and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = fileColor
                    ds.isUnderlineText = false
                }
            }, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            stringBuilder.append(fileNameSpan)
        }
        return stringBuilder
    }

}
