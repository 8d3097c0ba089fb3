/*
 * Shows personnel search results, highlighting where the current keyword occurs in each row's
 * first line of text and marking rows as checked. The item type picks the row layout in the
 * constructor and decides in convert which views are filled. Callers set keyword, setSelected and
 * clearCheckedStates from outside, and convert reads them on each bind. None of these setters
 * refreshes the list, so rows keep their old look until they are bound again. Unchecked rows go
 * through bindContent1, which splits the text around the keyword and joins styled parts built by
 * buildTwoPartText or buildThreePartText.
 */
package com.evtevia.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.SparseBooleanArray
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ext.DebugLog
import app.ext.gone
import app.ext.invisible
import app.ext.visible
import app.ui.listener.Personnel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R

/**
 * 人员选择搜索结果适配器
 */
class PersonnelSelectionSearchAdapter(private val itemType: Int) : BaseQuickAdapter<Personnel, BaseViewHolder>(
    when (itemType) {
        /**
         * Types 10002 and 11005 share one layout, 11009 uses its own, and every other type falls
         * back to the default search-result layout.
         */
        10002,
        11005 -> R.layout.item_window_personnel_selection_search_result_3
        11009 -> R.layout.item_window_converting_station_selection_search_result
        else -> R.layout.item_window_personnel_selection_search_result
    },
    emptyList()
) {

    // 是否可选择，仅供外部读写
    var selectable: Boolean = false
    // Checked flags keyed by adapter position rather than by person, so they describe whatever
    // item sits at that position.
    private val checkedStates = SparseBooleanArray()
    // Read by bindContent1 on every bind; an empty keyword makes every name take the two-part path
    // with an empty highlighted part.
    var keyword: String = ""

    // The start text view and the checkmark are looked up for every type, so each layout chosen in
    // the constructor must provide both ids.
    override fun convert(helper: BaseViewHolder, item: Personnel?) {
        val context = helper.itemView.context
        val itemContent1StartView = helper.getView<TextView>(R.id.item_pss_content_1_start_view)
        val itemGreenCheckMarkView = helper.getView<ImageView>(R.id.item_pss_green_checkmark_view)
        // Type 11009 fills only the first text line and the checkmark; the extension, second line
        // and external-person views are not touched.
        if (itemType == 11009) {
            // A position with no entry reads as unchecked, so a cleared state array shows every
            // row unchecked.
            if (checkedStates.get(helper.bindingAdapterPosition, false)) {
                itemContent1StartView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                itemGreenCheckMarkView.visible() // 选中
                // A checked row shows its name as plain text in the highlight color, without
                // keyword highlighting.
                itemContent1StartView.text = item?.content1
            } else {
                itemContent1StartView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                itemGreenCheckMarkView.invisible()
                bindContent1(item, context, itemContent1StartView)
            }
        } else {
            // These views are looked up only outside type 11009, so only the other layouts need
            // them.
            val itemContent1EndView = helper.getView<TextView>(R.id.item_pss_content_1_end_view)
            val itemContent2View = helper.getView<TextView>(R.id.item_pss_content_2_view)
            val itemOutsidePersonView = helper.getView<ImageView>(R.id.item_pss_outside_person_view)
            if (checkedStates.get(helper.bindingAdapterPosition, false)) {
                itemContent1StartView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                itemContent1EndView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                itemContent2View.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                itemGreenCheckMarkView.visible() // 选中
                itemContent1StartView.text = item?.content1
                itemContent1EndView.text = item?.content1Extension
                itemContent2View.text = item?.content2
            } else {
                itemContent1StartView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                itemContent1EndView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                itemContent2View.setTextColor(ContextCompat.getColor(context, R.color.color_949999))
                itemGreenCheckMarkView.invisible()
                bindContent1(item, context, itemContent1StartView)
                itemContent1EndView.text = item?.content1Extension
                itemContent2View.text = item?.content2
            }
            // For 10002 and 11005 an empty second line is hidden; a null content2 compares as not
            // true and stays visible, as it does for every other type.
            if (itemType == 11005 || itemType == 10002) {
                if (item?.content2?.isEmpty() == true) {
                    itemContent2View.gone()
                } else itemContent2View.visible()
            } else itemContent2View.visible()
            // The outside-person badge is hidden with gone rather than invisible, so it takes no
            // space for internal personnel.
            if (item?.isExternalPersonnel == true) {
                itemOutsidePersonView.visible()
            } else itemOutsidePersonView.gone()
        }
    }

    /**
     * 根据布局设置 content1
     *
     * @param item [Personnel]
     * @param context [Context]
     * @param itemContent1StartView [TextView]
     */
    private fun bindContent1(item: Personnel?, context: Context, itemContent1StartView: TextView) {
        // Chooses a styling case by comparing the keyword's length with the text's length, then by
        // whether and where the keyword occurs.
        val content1: String? = item?.content1
        val personnelFontHighlightColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_16c9c5))
        val personnelFontUnHighlightColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333))
        // 16 with dip set to true means 16dp, scaled by screen density.
        val personnelFontSize = AbsoluteSizeSpan(16, true)
        // 先判断内容是否为null或空
        if (content1.isNullOrEmpty()) {
            // Null or empty text clears the view so a recycled row keeps no earlier name.
            itemContent1StartView.text = ""
        } else {
            // 处理输入框关键字大于待匹配的关键字得情况
            if (keyword.length > content1.length) {
                // 输入框关键字大于待匹配的关键字得所有内容字符显示且均为灰色
                val spannableString = SpannableString(content1)
                // A keyword longer than the text can never occur in it, so the whole text is drawn
                // in the plain color.
                spannableString.setSpan(personnelFontUnHighlightColor, 0, content1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(personnelFontSize, 0, content1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemContent1StartView.text = spannableString
            } else {
                // 处理输入框关键字等于待匹配的关键字得情况
                val spannableStringBuilder = SpannableStringBuilder()
                // With equal lengths, contains holds only when the text equals the keyword, so the
                // row is all highlighted or all plain.
                if (keyword.length == content1.length) {
                    val spannableString = SpannableString(content1)
                    if (content1.contains(keyword)) {
                        // 输入框关键字等于待匹配的关键字得所有内容字符显示且均为绿色
                        spannableString.setSpan(personnelFontHighlightColor, 0, content1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // 输入框关键字等于待匹配的关键字得所有内容字符显示且均为灰色
                        spannableString.setSpan(personnelFontUnHighlightColor, 0, content1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    spannableString.setSpan(personnelFontSize, 0, content1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.append(spannableString)
                    itemContent1StartView.text = spannableStringBuilder
                } else {
                    if (content1.contains(keyword)) {
                        // For example, keyword "Al" and text "Alice" give the green part "Al" and
                        // the plain part "ice".
                        if (content1.startsWith(keyword)) {
                            val secondStr = content1.substring(keyword.length)
                            itemContent1StartView.text = buildTwoPartText(context, keyword, secondStr)
                        } else {
                            // indexOf gives the first occurrence, so only that occurrence is
                            // highlighted; for keyword "li" and text "Alice", firstStr is "A".
                            val firstStr = content1.substring(0, content1.indexOf(keyword))
                            // The end of the first occurrence is the length of firstStr plus the
                            // keyword, so for "Alice" the rest starts at index 3 and gives "ce".
                            val thirdStr = content1.substring((firstStr + keyword).length)
                            itemContent1StartView.text = buildThreePartText(context, firstStr, keyword, thirdStr)
                        }
                    } else {
                        // Taken when the keyword is shorter than the text and does not occur in
                        // it.
                        val spannableString = SpannableString(content1)
                        spannableString.setSpan(personnelFontUnHighlightColor, 0, keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(personnelFontSize, 0, keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder.append(spannableString)
                        itemContent1StartView.text = spannableStringBuilder
                    }
                }
            }
        }
    }

    /**
     * 拼接、展示文本(firstStr keyword、secondStr 非keyword)
     *
     * @param context [Context]
     * @param firstStr [String] keyword
     * @param secondStr [String] 非keyword
     * @return [SpannableStringBuilder]
     */
    private fun buildTwoPartText(
        context: Context,
        firstStr: String,
        secondStr: String
    ): SpannableStringBuilder {
        // Logging goes through DebugLog.print with a lambda, so the message is built inside the
        // lambda that DebugLog.print receives.
        DebugLog.print { Log.d(TAG, "showTwoPartsText()-> firstStr = $firstStr, secondStr = $secondStr") }
        // 绿色
        val personnelFontHighlightColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_16c9c5))
        // 灰色
        val personnelFontUnHighlightColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333))
        // 字体大小
        val personnelFontSize = AbsoluteSizeSpan(16, true)
        // The keyword part gets the highlight color and the remainder the plain color, both at
        // 16dp, so the joined text reads as one name.
        val firstSpannableString = SpannableString(firstStr)
        firstSpannableString.setSpan(personnelFontHighlightColor, 0, firstStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        firstSpannableString.setSpan(AbsoluteSizeSpan(16, true), 0, firstStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val secondSpannableString = SpannableString(secondStr)
        secondSpannableString.setSpan(personnelFontUnHighlightColor, 0, secondStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        secondSpannableString.setSpan(personnelFontSize, 0, secondStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Appending keeps each part's spans, so the returned builder carries both color runs in
        // order.
        return SpannableStringBuilder().append(firstSpannableString).append(secondSpannableString)
    }

    /**
     * content1 不以 keyword 开头,中间或末尾包含 keyword 时显示文本(firstStr + secondStr + thirdStr)
     *
     * @param context [Context]
     * @param firstStr [String] 非keyword
     * @param secondStr [String] keyword
     * @param thirdStr [String] 非keyword
     * @return [SpannableStringBuilder]
     */
    private fun buildThreePartText(
        context: Context,
        firstStr: String,
        secondStr: String,
        thirdStr: String
    ): SpannableStringBuilder {
        // Builds the text when the keyword occurs after the first character: plain before,
        // highlighted keyword, plain after.
        DebugLog.print { Log.d(TAG, "showTripartiteText()-> firstStr = $firstStr, secondStr = $secondStr, thirdStr = $thirdStr") }
        // 绿色
        val personnelFontHighlightColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_16c9c5))
        // 灰色
        val personnelFontUnHighlightColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333))
        // 字体大小
        val personnelFontSize = AbsoluteSizeSpan(16, true)
        // Any of the three parts may be empty, for example thirdStr when the keyword ends the
        // text, and an empty part adds nothing to the result.
        val firstSpannableString = SpannableString(firstStr)
        firstSpannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333)), 0, firstStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        firstSpannableString.setSpan(AbsoluteSizeSpan(16, true), 0, firstStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val secondSpannableString = SpannableString(secondStr)
        secondSpannableString.setSpan(personnelFontHighlightColor, 0, secondStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        secondSpannableString.setSpan(AbsoluteSizeSpan(16, true), 0, secondStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val thirdSpannableString = SpannableString(thirdStr)
        thirdSpannableString.setSpan(personnelFontUnHighlightColor, 0, thirdStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        thirdSpannableString.setSpan(personnelFontSize, 0, thirdStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannableStringBuilder().append(firstSpannableString).append(secondSpannableString).append(thirdSpannableString)
    }

    // Unchecks every position at once; rows already on screen keep their look until they are bound
    // again.
    fun clearCheckedStates() {
        checkedStates.clear()
    }

    // Stores the flag by position only; convert picks it up on the next bind of that row.
    fun setSelected(position: Int, value: Boolean) {
        checkedStates.put(position, value)
    }

}
