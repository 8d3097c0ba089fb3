/*
 * Binds rows of ApplyCommonBean list items into several kinds of selection lists, all through one
 * adapter. The integer stored by setItemType picks one branch of convert, and that branch decides
 * which view ids are looked up and which item fields are shown. Each branch draws a checked row
 * with a highlight colour, icon or framed background, and an unchecked row in the normal style.
 * The WBS and work-order branches build styled label-plus-value text and colour a search keyword
 * found at the start of a value, using the two private segment builders. Both itemType and
 * highlightKeyword are read on every bind, so they should be set before the rows are bound or
 * refreshed.
 */
package com.evtevia.trip.business.reimbursement.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ext.gone
import app.ext.visible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean

/**
 * Every row is inflated from the one layoutResId. itemType is a single value for the whole
 * adapter, so that layout must hold the view ids of the branch that itemType selects. The list
 * starts empty and gets its data later through the base adapter.
 */
class SelectFormDataAdapter(layoutResId: Int) :
    BaseQuickAdapter<ApplyCommonBean.DataBean.ListBean, BaseViewHolder>(
        layoutResId,
        emptyList()
    ) {

    /**
     * The default of -1 matches no branch in convert. Until setItemType is called, rows are
     * inflated but nothing is bound into them.
     */
    private var itemType: Int = -1

    //搜索关键字
    private var highlightKeyword = ""

    /**
     * Only stores the value. Rows that are already bound keep their old look until the adapter
     * binds them again.
     */
    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    /**
     * Only stores the keyword. The caller has to refresh the list for visible rows to show the new
     * highlight. An empty keyword makes every value take the two-segment path, with an empty
     * highlighted part.
     */
    fun setHighlightKeyword(highlightKeyword: String) {
        this.highlightKeyword = highlightKeyword
    }


    /**
     * Called by BaseQuickAdapter for each visible row. item may be null, so every field is read
     * with a safe call, and a null item falls through to the unchecked style.
     */
    override fun convert(helper: BaseViewHolder, item: ApplyCommonBean.DataBean.ListBean?) {
        val context = helper.itemView.context

        // Any itemType without a branch here binds nothing and leaves the row as it was inflated
        // or last recycled.
        when (itemType) {
            // Both values share one simple text-and-tick layout and show only the item's name.
            100000, 100006 -> {
                val tvContent = helper.getView<TextView>(R.id.item_window_scc_content_view)
                val ivSelect = helper.getView<ImageView>(R.id.item_window_scc_selected_view)


                // A null item or name shows empty text rather than the word null.
                val content = item?.name.orEmpty()
                tvContent.text = content

                // Both branches set the colour and the tick, so a recycled row never keeps the
                // previous row's checked look.
                if (item?.isChecked == true) {
                    //选中
                    tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                    ivSelect.visible()
                } else {
                    //非选中
                    tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                    ivSelect.gone()
                }




            }
            // WBS row: the first two lines show the monomer code and description with keyword
            // highlighting, and the last two lines show code and name as plain text.
            100001 -> {
                val ivLtIcon = helper.getView<ImageView>(R.id.item_sfd_wbs_lt_icon_view)
                val tvTitle1 = helper.getView<TextView>(R.id.item_sfd_wbs_title_view_1)
                val tvDesc1 = helper.getView<TextView>(R.id.item_sfd_wbs_desc_view_1)
                val tvTitle2 = helper.getView<TextView>(R.id.item_sfd_wbs_title_view_2)
                val tvDesc2 = helper.getView<TextView>(R.id.item_sfd_wbs_desc_view_2)

                // A checked row gets the corner icon and the framed background, and an unchecked
                // row gets neither. Both are set every time because row views are reused.
                if (item?.isChecked == true) {
                    //选中
                    ivLtIcon.visible()
                    helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_16c9c5)
                } else {
                    //非选中
                    ivLtIcon.gone()
                    helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_8)
                }

                // These label spans are shared by the code label, the description label and the
                // plain description value further down.
                val colorSpanNormal = ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.color_313333));//设置文字颜色
                val absoluteSizeSpan16 = AbsoluteSizeSpan(16, true)
                val absoluteSizeSpan14 = AbsoluteSizeSpan(14, true)
                val stypleSpanBold = StyleSpan(Typeface.BOLD)



                // Collects the bold 16dp label, a space, and then the styled monomer code.
                val mSpannableStringWbsCode = SpannableStringBuilder()

                val titleWbsCode = "单体WBS编码"
                val spannableTitleCode = SpannableString(titleWbsCode)
                spannableTitleCode.setSpan(
                    colorSpanNormal,
                    0,
                    titleWbsCode.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableTitleCode.setSpan(
                    absoluteSizeSpan16,
                    0,
                    titleWbsCode.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableTitleCode.setSpan(
                    stypleSpanBold,
                    0,
                    titleWbsCode.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableStringWbsCode.append(spannableTitleCode).append(" ")


                // A null item or field becomes an empty string, so only the label is shown.
                val monomerWbsCode = item?.monomerWbsCode.orEmpty()

                // With no value, the line ends after the label and its trailing space.
                if (monomerWbsCode.isNotEmpty()) {

                    val keyword = highlightKeyword
                    // Only a keyword at the very start of the value is coloured. A keyword found
                    // only in the middle falls to the plain branch. An empty keyword passes both
                    // checks, so the whole value goes to the two-segment builder with an empty
                    // highlighted part.
                    if (monomerWbsCode.startsWith(keyword)) {
                        // Starts and ends with the keyword. For example, "A12A" with keyword "A"
                        // gives a highlighted "A" and a normal "12A". A value equal to the keyword
                        // gives an empty second part.
                        if (monomerWbsCode.endsWith(keyword)) {
                            val parts = monomerWbsCode.substring(keyword.length)
                            mSpannableStringWbsCode.append(buildTwoSegmentText(context,
                                keyword,
                                parts,
                                16))
                        } else {
                            // The value is known to start with the keyword here, so indexOf
                            // returns 0 and prefix is empty. For example, "AB12" with keyword "AB"
                            // becomes "", "AB" and "12", with only "AB" coloured.
                            val prefix = monomerWbsCode.substring(0,
                                monomerWbsCode.indexOf(keyword))
                            // Because prefix is empty, this cuts off exactly keyword.length
                            // characters from the front.
                            val parts = monomerWbsCode.substring((prefix + keyword).length)
                            mSpannableStringWbsCode.append(buildThreeSegmentText(context,
                                prefix,
                                keyword,
                                parts,
                                16))
                        }
                    } else {
                        // No match at the start. The whole code is drawn at 16dp, bold, in the
                        // normal colour, with its own new span objects.
                        val spannableWbsCode = SpannableString(monomerWbsCode)
                        spannableWbsCode.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333)),
                            0,
                            monomerWbsCode.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableWbsCode.setSpan(
                            AbsoluteSizeSpan(16, true),
                            0,
                            monomerWbsCode.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableWbsCode.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            monomerWbsCode.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mSpannableStringWbsCode.append(spannableWbsCode)
                    }
                }


                // Replaces the whole text of the first line on each bind, so text from a recycled
                // row does not remain.
                tvTitle1.text = mSpannableStringWbsCode


                // The description line uses a 14dp label that is not bold and ends in a colon, so
                // no space is appended after it.
                val mSpannableStringWbsDesc = SpannableStringBuilder()
                val titleWbsDesc = "单体WBS描述："
                val spannableTitleDesc = SpannableString(titleWbsDesc)

                spannableTitleDesc.setSpan(
                    colorSpanNormal,
                    0,
                    spannableTitleDesc.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableTitleDesc.setSpan(
                    absoluteSizeSpan14,
                    0,
                    spannableTitleDesc.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableStringWbsDesc.append(spannableTitleDesc)

                // A null item or description gives an empty string, so only the label is shown.
                val monomerWbsDesc = item?.monomerWbsDesc.orEmpty()

                if (monomerWbsDesc.isNotEmpty()) {

                    val keyword = highlightKeyword
                    // Same start-of-value rules as the code line, but at 14dp. The highlighted
                    // segments are not bold, while the plain branch below is bold.
                    if (monomerWbsDesc.startsWith(keyword)) {
                        if (monomerWbsDesc.endsWith(keyword)) {
                            val parts = monomerWbsDesc.substring(keyword.length)
                            mSpannableStringWbsDesc.append(buildTwoSegmentText(context,
                                keyword,
                                parts,
                                14))
                        } else {
                            val prefix = monomerWbsDesc.substring(0,
                                monomerWbsDesc.indexOf(keyword))
                            val parts = monomerWbsDesc.substring((prefix + keyword).length)
                            mSpannableStringWbsDesc.append(buildThreeSegmentText(context,
                                prefix,
                                keyword,
                                parts,
                                14))
                        }
                    } else {
                        // Plain description: 14dp, normal colour and bold. The bold span is the
                        // same object already set on the code label above.
                        val spannableWbsDesc = SpannableString(monomerWbsDesc)
                        spannableWbsDesc.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333)),
                            0,
                            monomerWbsDesc.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableWbsDesc.setSpan(
                            AbsoluteSizeSpan(14, true),
                            0,
                            monomerWbsDesc.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableWbsDesc.setSpan(
                            stypleSpanBold,
                            0,
                            monomerWbsDesc.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mSpannableStringWbsDesc.append(spannableWbsDesc)
                    }
                }

                tvDesc1.text = mSpannableStringWbsDesc
//                 WBS编码 WBS描述
                tvTitle2.text = "WBS编码 ${item?.code}"
                // This line and the one above use string templates, so a null item or field is
                // shown as the literal text null.
                tvDesc2.text = "WBS描述：${item?.name}"
            }
            // Internal-order row: same checked icon and background switching as the WBS row, with
            // two plain lines for code and name.
            100002 -> {
                val ivLtInternalOrderIcon = (helper.getView<ImageView>(R.id.item_sfd_inner_order_lt_icon_view))
                val tvInternalOrderTitle = (helper.getView<TextView>(R.id.item_sfd_inner_order_title_view_1))
                val tvInternalOrderDesc = (helper.getView<TextView>(R.id.item_sfd_inner_order_desc_view_1))

                if (item?.isChecked == true) {
                    //选中
                    ivLtInternalOrderIcon.visible()
                    helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_16c9c5)
                } else {
                    //非选中
                    ivLtInternalOrderIcon.gone()
                    helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_8)
                }

                // Plain templates with no highlighting, so a missing code or name prints as null.
                tvInternalOrderTitle.text = "内部订单编码 ${item?.code}"
                tvInternalOrderDesc.text = "内部订单描述 ${item?.name}"


            }
            // Fee-type row that shows only costTypeDesc. Its view ids are the same ones used by
            // 100005 and 100007.
            100003 -> {
                val ivChargeIcon: ImageView = helper.getView(R.id.item_sfd_fee_type_icon_view)
                val tvChargeContent: TextView = helper.getView(R.id.item_sfd_fee_type_content_view)

                if (item?.isChecked == true) {
                    //选中
                    ivChargeIcon.visible()
                    tvChargeContent.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                } else {
                    //非选中
                    ivChargeIcon.gone()
                    tvChargeContent.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                }



                // A null description leaves the TextView empty, because TextView treats null text
                // as empty.
                tvChargeContent.text = item?.costTypeDesc
            }

            // Work-order row: a highlighted name built from innerOrderDesc, a highlighted number
            // from innerOrderNo, and a plain order-type line.
            100004 -> {

                val ivLtWorkerIcon = (helper.getView<ImageView>(R.id.item_sfd_work_order_lt_icon_view))
                val tvWorkerTitle = (helper.getView<TextView>(R.id.item_sfd_work_order_title_view))
                val tvWorkerNo = (helper.getView<TextView>(R.id.item_sfd_work_order_desc_view_1))
                val tvWorkerType = (helper.getView<TextView>(R.id.item_sfd_work_order_desc_view_2))

                if (item?.isChecked == true) {
                    //选中
                    ivLtWorkerIcon.visible()
                    helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_8_frame_16c9c5)
                } else {
                    //非选中
                    ivLtWorkerIcon.gone()
                    helper.itemView.setBackgroundResource(R.drawable.ui_bg_all_corners_8)
                }



                // This branch creates its own label spans in the same way as the WBS branch. They
                // are shared by the name and number labels and by the plain number value.
                val colorSpanNormal = ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.color_313333));//设置文字颜色
                val absoluteSizeSpan16 = AbsoluteSizeSpan(16, true)
                val absoluteSizeSpan14 = AbsoluteSizeSpan(14, true)
                val stypleSpanBold = StyleSpan(Typeface.BOLD)


                val mSpannableStringName = SpannableStringBuilder()

                // The label already ends in a space, and another space is appended below, so two
                // spaces separate the label from the name.
                val titleName = "工单名称 "
                val spannableTitleName = SpannableString(titleName)
                spannableTitleName.setSpan(
                    colorSpanNormal,
                    0,
                    titleName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableTitleName.setSpan(
                    absoluteSizeSpan16,
                    0,
                    titleName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableTitleName.setSpan(
                    stypleSpanBold,
                    0,
                    titleName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableStringName.append(spannableTitleName).append(" ")



                // The name line takes its text from innerOrderDesc. A null item or field gives an
                // empty string, and only the label is shown.
                val name = item?.innerOrderDesc.orEmpty()
                if (name.isNotEmpty()) {

                    val keyword = highlightKeyword
                    // Same rules as the WBS lines: the keyword is coloured only at the start of
                    // the name. Highlighted segments are 16dp and not bold, and the plain branch
                    // is bold.
                    if (name.startsWith(keyword)) {
                        if (name.endsWith(keyword)) {
                            val parts = name.substring(keyword.length)
                            mSpannableStringName.append(buildTwoSegmentText(context,
                                keyword,
                                parts,
                                16))
                        } else {
                            val prefix = name.substring(0,
                                name.indexOf(keyword))
                            val parts = name.substring((prefix + keyword).length)
                            mSpannableStringName.append(buildThreeSegmentText(context,
                                prefix,
                                keyword,
                                parts,
                                16))
                        }
                    } else {
                        // No match at the start, so the whole name is drawn bold at 16dp in the
                        // normal colour.
                        val spannableName = SpannableString(name)
                        spannableName.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333)),
                            0,
                            name.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableName.setSpan(
                            AbsoluteSizeSpan(16, true),
                            0,
                            name.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableName.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            name.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mSpannableStringName.append(spannableName)
                    }
                }


                tvWorkerTitle.text = mSpannableStringName



                // The number line gets a 14dp label with a colon and no bold, followed directly by
                // the number with no extra space.
                val mSpannableStringNumber = SpannableStringBuilder()


                val titleNumber = "工单号："
                val spannableTitleNumber = SpannableString(titleNumber)
                spannableTitleNumber.setSpan(
                    colorSpanNormal,
                    0,
                    titleNumber.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableTitleNumber.setSpan(
                    absoluteSizeSpan14,
                    0,
                    titleNumber.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                mSpannableStringNumber.append(spannableTitleNumber)
                // A null item or number gives an empty string, so only the label is shown.
                val number = item?.innerOrderNo.orEmpty()
                if (number.isNotEmpty()) {

                    val keyword = highlightKeyword
                    // The keyword is coloured only when it starts the number. For example, "W0012"
                    // with keyword "W00" becomes "", "W00" and "12".
                    if (number.startsWith(keyword)) {
                        if (number.endsWith(keyword)) {
                            val parts = number.substring(keyword.length)
                            mSpannableStringNumber.append(buildTwoSegmentText(context,
                                keyword,
                                parts,
                                14))
                        } else {
                            val prefix = number.substring(0,
                                number.indexOf(keyword))
                            val parts = number.substring((prefix + keyword).length)
                            mSpannableStringNumber.append(buildThreeSegmentText(context,
                                prefix,
                                keyword,
                                parts,
                                14))
                        }
                    } else {
                        // No match at the start. The whole number is shown at 14dp in the normal
                        // colour and bold, using the shared bold span.
                        val spannableNumber = SpannableString(number)
                        spannableNumber.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_313333)),
                            0,
                            number.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableNumber.setSpan(
                            AbsoluteSizeSpan(14, true),
                            0,
                            number.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableNumber.setSpan(
                            stypleSpanBold,
                            0,
                            number.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mSpannableStringNumber.append(spannableNumber)
                    }
                }




                tvWorkerNo.text = mSpannableStringNumber

                // Plain template, so a null orderType prints as null.
                tvWorkerType.text = "订单类型：${item?.orderType}"

            }

            // Fee row that shows code and description together, with the same checked colour and
            // icon switching as 100003.
            100005 -> {

                val ivChargeIcon: ImageView = helper.getView(R.id.item_sfd_fee_type_icon_view)
                val tvChargeContent: TextView = helper.getView(R.id.item_sfd_fee_type_content_view)


                if (item?.isChecked == true) {
                    //选中
                    ivChargeIcon.visible()

                    tvChargeContent.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                } else {
                    //非选中
                    ivChargeIcon.gone()

                    tvChargeContent.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                }




                // TextUtils.isEmpty is true for both null and "". In that case only the code is
                // shown, and a null code leaves the view empty. Otherwise both are joined with a
                // dash, for example code "C01" and description "Taxi" give "C01-Taxi".
                if (TextUtils.isEmpty(item?.costTypeDesc)) {
                    tvChargeContent.text = item?.costTypeCode
                } else {
                    tvChargeContent.text = "${item?.costTypeCode}-${item?.costTypeDesc}"
                }


            }
            // Same fee-type layout, but the text comes from prodAndSerName.
            100007 -> {
                val ivChargeIcon: ImageView = helper.getView(R.id.item_sfd_fee_type_icon_view)
                val tvChargeContent: TextView = helper.getView(R.id.item_sfd_fee_type_content_view)

                if (item?.isChecked == true) {
                    //选中

                    ivChargeIcon.visible()

                    tvChargeContent.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
                } else {
                    //非选中
                    ivChargeIcon.gone()
                    tvChargeContent.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
                }

                // A null prodAndSerName leaves the view empty.
                tvChargeContent.text = item?.prodAndSerName

            }
        }






    }



    /**
     * Returns firstStr in the highlight colour (the same colour as checked text) followed by
     * secondStr in the normal colour. Both are at the given size in dp and neither is bold. The
     * caller appends the result to a builder that already holds the label.
     */
    private fun buildTwoSegmentText(
        context: Context,
        firstStr: String,
        secondStr: String,
        size: Int
    ): SpannableStringBuilder {
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(context,
            R.color.color_16c9c5));//设置文字颜色
        val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(context,
            R.color.color_313333));//设置文字颜色
        // Used only for the first segment. The second segment gets its own size span below.
        val absoluteSizeSpan = AbsoluteSizeSpan(size, true)
        val spannableString1 = SpannableString(firstStr)
        spannableString1.setSpan(
            colorSpan1,
            0,
            firstStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString1.setSpan(
            absoluteSizeSpan,
            0,
            firstStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val spannableString2 = SpannableString(secondStr)
        spannableString2.setSpan(
            colorSpan2,
            0,
            secondStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString2.setSpan(
            AbsoluteSizeSpan(size, true),
            0,
            secondStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A new builder is created on each call, so the returned text shares no builder with other
        // rows.
        val sb = SpannableStringBuilder()
        sb.append(spannableString1).append(spannableString2)
        return sb
    }


    /**
     * Returns firstStr and thirdStr in the normal colour with secondStr in the highlight colour
     * between them, all at the given size in dp and none bold. Callers always pass an empty
     * firstStr, so the visible result is the highlighted keyword followed by the rest.
     */
    private fun buildThreeSegmentText(
        context: Context,
        firstStr: String,
        secondStr: String,
        thirdStr: String,
        size: Int
    ): SpannableStringBuilder {
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(context,
            R.color.color_16c9c5));//设置文字颜色
        val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(context,
            R.color.color_313333));//设置文字颜色
        val absoluteSizeSpan = AbsoluteSizeSpan(size, true)
        val spannableString1 = SpannableString(firstStr)
        // The same normal-colour span object is set on both the first and the third segment.
        spannableString1.setSpan(
            colorSpan2,
            0,
            firstStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString1.setSpan(
            absoluteSizeSpan,
            0,
            firstStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val spannableString2 = SpannableString(secondStr)
        // Only the middle segment gets the highlight colour.
        spannableString2.setSpan(
            colorSpan1,
            0,
            secondStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString2.setSpan(
            AbsoluteSizeSpan(size, true),
            0,
            secondStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val spannableString3 = SpannableString(thirdStr)
        spannableString3.setSpan(
            colorSpan2,
            0,
            thirdStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString3.setSpan(
            AbsoluteSizeSpan(size, true),
            0,
            thirdStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The three segments are joined in order, and each keeps its own spans when appended.
        val sb = SpannableStringBuilder()
        sb.append(spannableString1).append(spannableString2).append(spannableString3)
        return sb
    }


}
