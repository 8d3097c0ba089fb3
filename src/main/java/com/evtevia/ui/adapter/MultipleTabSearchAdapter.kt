/*
 * Draws search results for people (20002) or posts (20001) and marks where the search keyword
 * appears in each name. The caller sets the keyword and a separate items list; rows whose key
 * appears in items count as matched, which colours the whole name and shows the flag. Any other
 * row is split around the keyword: a prefix match is drawn in two parts by buildTwoPartsText, and
 * a match further in is drawn in three parts by buildTripartiteText. Every styled segment gets a
 * 16dp size span, and the keyword is drawn in the highlight colour.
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
import app.ui.listener.Personnel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evtevia.ui.R
import ext.DebugLog
import app.ext.gone
import app.ext.visible

/** 多标签页控件 "搜索" 列表适配器 */
class MultipleTabSearchAdapter(private val itemType: Int, layoutResId: Int, list: List<Personnel>) :
        BaseQuickAdapter<Personnel, BaseViewHolder>(layoutResId, list) {

    /**
     * Only hasExactMatch reads this list, and it is separate from the adapter's data. setItems
     * copies the elements in, so later changes to the caller's list are not seen.
     */
    private val items = mutableListOf<Personnel>()
    /**
     * With the default empty keyword, startsWith("") is true, so unmatched rows take the two-part
     * path with an empty highlighted part.
     */
    private var keyword = "" //完整的搜索关键字

    /**
     * Neither setter refreshes the list; rows pick up new values only when they are bound again.
     */
    fun setItems(list: List<Personnel>) {
        items.clear()
        items.addAll(list)
    }

    fun getKeyword(): String = keyword

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }


    override fun convert(helper: BaseViewHolder, item: Personnel?) {
        val context = helper.itemView.context
        when (itemType) {
            20002 -> { //人员搜索
                val nameView = helper.getView<TextView>(R.id.item_window_ms_person_search_name_view)
                val phoneNumberView = helper.getView<TextView>(R.id.item_window_ms_person_search_phone_number_view)
                val flagView = helper.getView<ImageView>(R.id.item_window_ms_person_search_flag_view)
                    //显示姓名
                var targetContentStr: String? = item?.personalName
                // Starts as the plain name, so a person name that does not contain the keyword is
                // shown unstyled.
                var targetContent: CharSequence? = targetContentStr
                val itemMatched = hasExactMatch(item)
                if (targetContentStr != null) {
                    if (itemMatched) {  //搜索的关键字内容与某一项完全匹配，全部以绿色显示
                        targetContent = highlightKeyword(context, targetContentStr)
                    } else {
                        // Keyword "Li" with name "Lina" gives "Li" highlighted and "na" in the
                        // normal colour.
                        if (targetContentStr.startsWith(keyword)) { //内容以关键字开头，显示前后两部份
                            val firstStr = keyword
                            val secondStr = targetContentStr.substring(firstStr.length)
                            targetContent = buildTwoPartsText(context, firstStr, secondStr)
                        } else {
                            // Only the first occurrence is highlighted. Keyword "an" with name
                            // "Zhang Wei" gives index 2, firstStr "Zh", end index 4 and thirdStr
                            // "g Wei".
                            var index = targetContentStr.indexOf(keyword)
                            if (index != -1) {  //内容中包含关键字，除包含关键字部份，前后均为普通内容
                                val firstStr = targetContentStr.substring(0, index) //从头开始，截取到关键字处
                                // The length of firstStr equals the match index, so this is the
                                // index just past the keyword.
                                index = firstStr.length + keyword.length
                                val secondStr = keyword
                                val thirdStr = targetContentStr.substring(index)
                                targetContent = buildTripartiteText(context, firstStr, secondStr, thirdStr)
                            }
                        }
                    }
                }
                // A null personalName leaves targetContent null and clears the text.
                nameView.text = targetContent
                //显示联系方式
                phoneNumberView.text = item?.phoneNumber
                //若完全匹配，字体颜色设置为高亮色；否则为灰色
                if (itemMatched) {
                    // The phone number gets only a colour, not the keyword split.
                    phoneNumberView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                } else {
                    phoneNumberView.setTextColor(ContextCompat.getColor(context, R.color.color_949999))
                }
                //若完全匹配，显示"已选择"标识；否则为不显示
                if (itemMatched) {
                    flagView.visible()
                } else {
                    flagView.gone()
                }
            }
            20001 -> { //岗位搜索
                val nameView = helper.getView<TextView>(R.id.item_window_ms_post_search_name_view)
                val flagView = helper.getView<ImageView>(R.id.item_window_ms_post_search_flag_view)
                //显示岗位名称：样式数据，支持深色主题色高亮整个内容或前后两部份
                var targetContentStr: String? = item?.postName
                DebugLog.log {
                    Log.d(TAG, "postName = $targetContentStr, keyword = $keyword")
                }
                // Starts null, so a null postName clears the name view; the -1 branch below sets
                // plain text otherwise.
                var targetContent: CharSequence? = null
                val itemMatched = hasExactMatch(item)
                if (targetContentStr != null) {
                    if (itemMatched) {  //搜索的关键字内容与某一项完全匹配，全部以绿色显示
                        targetContent = highlightKeyword(context, targetContentStr)
                    } else {
                        if (targetContentStr.startsWith(keyword)) { //内容以关键字开头，显示前后两部份
                            val firstStr = keyword
                            val secondStr = targetContentStr.substring(firstStr.length)
                            targetContent = buildTwoPartsText(context, firstStr, secondStr)
                        }
                        else {
                            var index = targetContentStr.indexOf(keyword)
                            if (index == -1) {  //内容中不包含关键字，整个内容完全显示为正常颜色
                                targetContent = targetContentStr
                            } else {  //内容中包含关键字，除包含关键字部份，前后均为普通内容
                                val firstStr = targetContentStr.substring(0, index) //从头开始，截取到关键字处
                                index = firstStr.length + keyword.length
                                val secondStr = keyword
                                val thirdStr = targetContentStr.substring(index)
                                targetContent = buildTripartiteText(context, firstStr, secondStr, thirdStr)
                            }
                        }
                    }
                }
                nameView.text = targetContent
                //若完全匹配，显示"已选择"标识；否则为不显示
                if (itemMatched) {
                    flagView.visible()
                } else {
                    flagView.gone()
                }
            }
        }
    }

    /** 数据项内容与关键字是否完全匹配 */
    private fun hasExactMatch(itemBean: Personnel?): Boolean {
        DebugLog.log { Log.d(TAG, "itemBean: user name = ${itemBean?.personalName}, key = ${itemBean?.key}") }
        var targetIndex = -1
        // The loop always runs through the whole list and keeps the last matching index, but only
        // whether any index was found is returned.
        items.forEachIndexed { index, basicPersonalInfo ->
            if (basicPersonalInfo.key == itemBean?.key) {
                targetIndex = index
                DebugLog.log {
                    Log.i(TAG, "targetIndex = $targetIndex")
                    Log.i(TAG, "basicPersonalInfo name = ${basicPersonalInfo.personalName}")
                }
            }
        }
        return targetIndex != -1
    }

    /** 将内容整个以深色主题色高亮显示 */
    private fun highlightKeyword(context: Context, text: String): SpannableStringBuilder {
        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_16c9c5))
        // true makes the 16 a size in dip rather than pixels.
        val absoluteSizeSpan = AbsoluteSizeSpan(16, true)
        val resultBuilder = SpannableStringBuilder()
        // Both spans cover the whole string, so the full name is drawn in the highlight colour at
        // 16dp.
        SpannableString(text).apply {
            setSpan(foregroundSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(absoluteSizeSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            resultBuilder.append(it)
        }
        return resultBuilder
    }

    /** 将内容前后分为三部份，前后两段为普通内容，中间为高亮内容 **/
    private fun buildTripartiteText(context: Context, firstStr: String, secondStr: String, thirdStr: String): SpannableStringBuilder {
        DebugLog.log {
            Log.d(TAG, "showTripartiteText()-> firstStr = $firstStr, secondStr = $secondStr, thirdStr = $thirdStr")
        }
        val foregroundSpan_green = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_16c9c5))
        // This span uses the normal text color; the green span is the highlight.
        val foregroundSpan_normal = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333))
        val absoluteSizeSpan = AbsoluteSizeSpan(16, true)
        val resultBuilder = SpannableStringBuilder()
        // The first segment builds new span instances inline, while the third reuses the ones
        // created above.
        SpannableString(firstStr).apply {   //第一段，正常颜色
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333)), 0, firstStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(16, true), 0, firstStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            resultBuilder.append(it)
        }
        // secondStr is always the keyword passed in by convert.
        SpannableString(secondStr).apply {   //第二段，高亮颜色
            setSpan(foregroundSpan_green, 0, secondStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(16, true), 0, secondStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            resultBuilder.append(it)
        }
        SpannableString(thirdStr).apply {   //第三段，正常颜色
            setSpan(foregroundSpan_normal, 0, thirdStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(absoluteSizeSpan, 0, thirdStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            resultBuilder.append(it)
        }
        // The segments are appended in order, so the result's text equals firstStr + secondStr +
        // thirdStr.
        return resultBuilder
    }

    /** 将内容前后分为两部份，前后两段按不同颜色显示，一般为内容的前半部份匹配关键字情况 **/
    private fun buildTwoPartsText(context: Context, firstStr: String, secondStr: String): SpannableStringBuilder {
        DebugLog.log {
            Log.d(TAG, "showTwoPartsText()-> firstStr = $firstStr, secondStr = $secondStr")
        }
        val foregroundSpan_green = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_16c9c5))
        val foregroundSpan_normal = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333))
        val absoluteSizeSpan = AbsoluteSizeSpan(16, true)
        val resultBuilder = SpannableStringBuilder()
        SpannableString(firstStr).apply {   //第一段，深色
            // firstStr here is the keyword, which starts the name, so the highlight colour goes on
            // the prefix and the rest stays normal.
            setSpan(foregroundSpan_green, 0, firstStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(16, true), 0, firstStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            resultBuilder.append(it)
        }
        SpannableString(secondStr).apply {   //第二段，浅色
            setSpan(foregroundSpan_normal, 0, secondStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(absoluteSizeSpan, 0, secondStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.also {
            resultBuilder.append(it)
        }
        return resultBuilder
    }
}
