/*
 * Shows city search results as one text row per city, coloring the part of the name that matches
 * keyword and marking the row whose code equals selectedCode. convert chooses one of three span
 * builders by where keyword sits in the name: the whole name, its start, or somewhere later. When
 * there is no match, it falls back to the plain name. Each builder returns a
 * SpannableStringBuilder in which every part is 16dp, with the match in color_16c9c5 and the rest
 * in color_313333.
 */
package com.evtevia.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listener.CityItem
import app.ext.NetworkGuard
import app.ext.gone
import app.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R

class CitySearchAdapter : BaseQuickAdapter<CityItem, BaseViewHolder>(
    R.layout.item_window_multiple_tab_post_search,
    emptyList()
) {
    // 选中的城市code
    var selectedCode = ""

    // 要高亮显示的文字
    var keyword = ""

    /**
     * 高亮显示查询关键字
     * @param context 上下文
     * @param text 高亮显示文字
     */
    private fun highlightKeyword(context: Context, text: String): SpannableStringBuilder {
        val paint = ForegroundColorSpan(
            ContextCompat.getColor(
                context, R.color.color_16c9c5
            )
        )
        // The true flag makes 16 a density-independent size rather than raw pixels.
        val textSize = AbsoluteSizeSpan(16, true)
        val stringBuilder = SpannableStringBuilder()
        val spannableString = SpannableString(text)
        // Both spans cover the whole text; exclusive bounds keep them from spreading onto text
        // inserted at either end.
        spannableString.setSpan(paint, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(textSize, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(spannableString)
        return stringBuilder
    }

    /**
     * 分三段拼接的形式展示查询关键词
     * @param context 上下文
     * @param firstStr 前字符串
     * @param secondStr 要高亮显示的文字
     * @param thirdStr 后字符串
     */
    private fun highlightThreeParts(
        context: Context,
        firstStr: String,
        secondStr: String,
        thirdStr: String
    ): SpannableStringBuilder {
        NetworkGuard.runIfNetworkAvailable {
            Log.d(
                TAG,
                "showTripartiteText()-> firstStr = $firstStr, secondStr = $secondStr, thirdStr = $thirdStr"
            )
        }
        val redPaint = ForegroundColorSpan(
            ContextCompat.getColor(
                context, R.color.color_16c9c5
            )
        )
        val blackPaint = ForegroundColorSpan(
            ContextCompat.getColor(
                context, R.color.color_313333
            )
        )
        val textSize = AbsoluteSizeSpan(16, true)
        val stringBuilder = SpannableStringBuilder()
        val firstSpannable = SpannableString(firstStr)
        // The first part gets fresh span objects, while redPaint, blackPaint and textSize are each
        // attached to one part only, so no span object is shared between parts.
        firstSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333)), 0, firstStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        firstSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, firstStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val secondSpannable = SpannableString(secondStr)
        secondSpannable.setSpan(redPaint, 0, secondStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        secondSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, secondStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val thirdsSpannable = SpannableString(thirdStr)
        thirdsSpannable.setSpan(blackPaint, 0, thirdStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        thirdsSpannable.setSpan(textSize, 0, thirdStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(firstSpannable).append(secondSpannable).append(thirdsSpannable)
        return stringBuilder
    }

    /**
     * 分两段拼接的形式展示查询关键词
     * @param context 上下文
     * @param firstStr 前字符串
     * @param secondStr 后字符串
     */
    private fun highlightTwoParts(
        context: Context,
        firstStr: String,
        secondStr: String
    ): SpannableStringBuilder {
        NetworkGuard.runIfNetworkAvailable {
            Log.d(TAG, "showTwoPartsText()-> firstStr = $firstStr, secondStr = $secondStr")
        }
        val redPaint = ForegroundColorSpan(
            ContextCompat.getColor(
                context, R.color.color_16c9c5
            )
        )
        val blackPaint = ForegroundColorSpan(
            ContextCompat.getColor(
                context, R.color.color_313333
            )
        )
        val textSize = AbsoluteSizeSpan(16, true)
        val stringBuilder = SpannableStringBuilder()
        val firstSpannable = SpannableString(firstStr)
        // Here the first part is the match and gets the highlight color; the second part is the
        // rest of the name.
        firstSpannable.setSpan(redPaint, 0, firstStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        firstSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, firstStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val secondSpannable = SpannableString(secondStr)
        secondSpannable.setSpan(blackPaint, 0, secondStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        secondSpannable.setSpan(textSize, 0, secondStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(firstSpannable).append(secondSpannable)
        return stringBuilder
    }

    override fun convert(holder: BaseViewHolder, item: CityItem?) {
        val context = holder.itemView.context
        val itemTv = holder.getView<TextView>(R.id.item_window_ms_post_search_name_view)
        val flagView = holder.getView<ImageView>(R.id.item_window_ms_post_search_flag_view)
        val name = item?.name
        var newName: CharSequence? = name

        NetworkGuard.runIfNetworkAvailable {
            Log.d(TAG, "name = $name, keyword = $keyword")
        }
        // A null item gives a null name, so the row text is cleared. If keyword is empty and name
        // is not, startsWith("") is true and the whole name lands in the uncolored second part.
        val isSingleStr = item?.name == keyword
        if (name != null) {
            if (isSingleStr) {
                // 1.搜索的关键词，整体的字符串都为关键词，则用高亮颜色展示
                newName = highlightKeyword(context, name)
            } else {
                // 2.搜索的关键词在整个字符串的具体位置
                if (name.startsWith(keyword)) {
                    // 2.1.名字以搜索关键词开头
                    val firstStr = keyword
                    // Example: name "abcd" with keyword "ab" gives "ab" highlighted and "cd"
                    // plain.
                    val secondStr = name.substring(firstStr.length)
                    newName = highlightTwoParts(context, firstStr, secondStr)
                } else {
                    // 2.2.名字不以搜索关键词开头
                    val start = name.indexOf(keyword)
                    // Only the first occurrence is colored; with no occurrence, newName stays the
                    // plain name.
                    if (start != -1) {
                        val firstStr = name.substring(0, start)
                        // The cut after the match is firstStr length plus keyword length: name
                        // "abcd" with keyword "bc" gives start 1, firstStr "a", and thirdStr from
                        // index 3, which is "d".
                        val thirdStr = name.substring((firstStr + keyword).length)
                        newName = highlightThreeParts(context, firstStr, keyword, thirdStr)
                    }
                }
            }
        }
        // 展示匹配过的字符串
        itemTv.text = newName
        // For a null item the code is null and never equals the String selectedCode, so the check
        // mark is hidden.
        if (item?.code == selectedCode) {
            // 选中状态、显示对勾
            flagView.visible()
        } else {
            // 隐藏对勾
            flagView.gone()
        }
    }
}
