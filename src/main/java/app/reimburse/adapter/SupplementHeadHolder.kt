/*
 * Binds a list header that shows a reimbursement card and, when an apply record is present, a
 * linked apply card, and lets the user swap between a collapsed and an expanded layout. The
 * constructor inflates both cards once, puts the reimbursement card in the top frame and the apply
 * card in the bottom frame, and wires the toggle and copy-on-tap listeners. bindReimburse fills
 * the reimbursement card and bindData fills the apply card. The toggle moves the same two card
 * views between the frames, and the expanded flag records which layout is showing. A null bindData
 * collapses the layout and hides the toggle.
 */
package app.reimburse.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ext.copyToClipboard
import navigation.ActivityJump
import app.trip.holder.OrderBaseViewHolder
import app.util.DateUtils
import app.util2.NumberUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyListBean
import com.daltaza.fkb.saas.android.bean.ReimburseListBean
import java.text.DecimalFormat
import java.util.Date
import toast.ToastUtils2

class SupplementHeadHolder(itemView: View) : OrderBaseViewHolder(itemView) {
    private var status = 0
    /**
     * Inflated with no parent so the same view can be detached and re-added to either frame; it
     * takes its layout params from whichever frame it is added to.
     */
    @SuppressLint("InflateParams")
    private val applyView: View =
            LayoutInflater.from(itemView.context).inflate(R.layout.reimburse_supplement_head_apply_item, null)
    @SuppressLint("InflateParams")
    private val reimburseView: View =
            LayoutInflater.from(itemView.context).inflate(R.layout.reimburse_supplement_head_reim_item, null)
    private val bottomFrame: FrameLayout = itemView.findViewById(R.id.frame_bottom)
    private val arrowIcon: TextView = itemView.findViewById(R.id.iv_arrow)
    private val headErpLayout: View = itemView.findViewById(R.id.head_erp_layout)
    private val approveStatusText: TextView = itemView.findViewById(R.id.approve_status)
    private val adviceLayout: View = itemView.findViewById(R.id.advice_layout)
    private val approveAdviseText: TextView = itemView.findViewById(R.id.approve_advise)
    private val applyStartDateText: TextView = applyView.findViewById(R.id.apply_start_date)
    private val applyEndDateText: TextView = applyView.findViewById(R.id.apply_end_date)
    private val applyDateTitleText: TextView = applyView.findViewById(R.id.apply_date_title)
    private val applyCityText: TextView = applyView.findViewById(R.id.apply_city)
    private val applyCityTitleText: TextView = applyView.findViewById(R.id.apply_city_title)
    private val applyDateIcon: ImageView = applyView.findViewById(R.id.apply_date_iv)
    private val applyTripPersonText: TextView = applyView.findViewById(R.id.apply_trip_person)
    private val applyApproveTitleText: TextView = applyView.findViewById(R.id.apply_approve_title)
    private val applyApproveText: TextView = applyView.findViewById(R.id.apply_apply_approve)
    private val personLayout: View = applyView.findViewById(R.id.person_layout)
    private val applyOrderNumText: TextView = applyView.findViewById(R.id.apply_order_num)
    private val reimburseStartDateText: TextView = reimburseView.findViewById(R.id.reimburse_start_date)
    private val reimburseEndDateText: TextView = reimburseView.findViewById(R.id.reimburse_end_date)
    private val reimburseCityText: TextView = reimburseView.findViewById(R.id.reimburse_city)
    private val reimbursePersonText: TextView = reimburseView.findViewById(R.id.reimburse_person)
    private val reimburseAmountText: TextView = reimburseView.findViewById(R.id.reimburse_amount)
    private val reimburseOrderNumText: TextView = reimburseView.findViewById(R.id.reimburse_orderNum)
    /**
     * False means the reimbursement card is on top and the bottom frame is hidden; true means the
     * apply card is on top and the reimbursement card is below it.
     */
    private var expanded: Boolean = false

    init {
        val topFrame = itemView.findViewById<FrameLayout>(R.id.frame_top)
        // Each frame is cleared before adding, because Android throws IllegalStateException when a
        // view that already has a parent is added again.
        topFrame.removeAllViews()
        topFrame.addView(reimburseView)
        bottomFrame.removeAllViews()
        bottomFrame.addView(applyView)
        // Each branch clears both frames first, since either card may sit in either frame at that
        // moment. Collapsing leaves the apply card detached and hides the bottom frame. Expanding
        // puts the apply card on top and the reimbursement card below it.
        arrowIcon.setOnClickListener {
            if (expanded) {
                arrowIcon.text = "点击展开"
                arrowIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.sgcc_icon_arrow_up_grey, 0, 0)
                topFrame.removeAllViews()
                bottomFrame.removeAllViews()
                topFrame.addView(reimburseView)
                bottomFrame.visibility = View.GONE
            } else {
                arrowIcon.text = "点击收起"
                arrowIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.sgcc_icon_arrow_down_grey, 0, 0)
                topFrame.removeAllViews()
                bottomFrame.removeAllViews()
                topFrame.addView(applyView)
                bottomFrame.addView(reimburseView)
                bottomFrame.visibility = View.VISIBLE
            }
            // The flag flips only after the views are rearranged, so the next tap takes the other
            // branch.
            expanded = !expanded
        }
        // These two views are inside the reimbursement card's layout and are hidden for every item
        // in this header.
        reimburseView.findViewById<View>(R.id.ivUnread).visibility = View.GONE
        reimburseView.findViewById<View>(R.id.ll_status).visibility = View.GONE
        // A tap copies the displayed order number, so it copies whatever the last bind set.
        reimburseOrderNumText.setOnClickListener {
            itemView.context.copyToClipboard(reimburseOrderNumText.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }
        applyOrderNumText.setOnClickListener {
            itemView.context.copyToClipboard(applyOrderNumText.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }
    }

    /**
     * On a null bean the method returns at once, so the card keeps the values and click target
     * from the previous bind.
     */
    fun bindReimburse(bean: ReimburseListBean.DataBean.ResultBean?) {
        if (bean == null) {
            return
        }
        // The listener captures this bean, and each bind replaces it with the new order number.
        reimburseView.setOnClickListener {
            ActivityJump.openReimburseDetailNotSupplement(itemView.context, bean.orderNo, 3, false)
        }
        // Both dates are passed to Date(long), so the bean fields are read as epoch milliseconds.
        reimburseStartDateText.text = DateUtils.formatDate(DateUtils.slashDateFormat, Date(bean.startDate))
        reimburseEndDateText.text = DateUtils.formatDate(DateUtils.slashDateFormat, Date(bean.endDate))
        reimburseCityText.text = bean.travelCityName
        reimbursePersonText.text = bean.reimbursementName
        // With the pattern "##0.00", a total of 1234.5 becomes "1234.50" and 0.5 becomes "0.50",
        // with no grouping separators. The result is placed into label_amount, and the currency
        // suffix is appended after it.
        val amount = NumberUtils.formatWith(DecimalFormat("##0.00"), bean.totalAmount)
        reimburseAmountText.text = String.format("%s 元", itemView.context.getString(R.string.label_amount, amount))
        reimburseOrderNumText.text = bean.orderNo
    }


    /**
     * With null data an expanded header is first collapsed through the arrow's own click handler,
     * so the apply card leaves the top frame. The arrow is then hidden so the empty apply card
     * cannot be shown. The apply texts are not cleared.
     */
    override fun bindData(data: Any?) {
        if (data == null) {
            if (expanded) {
                arrowIcon.callOnClick()
            }
            arrowIcon.visibility = View.GONE
            return
        } else {
            arrowIcon.visibility = View.VISIBLE
        }
        // Any non-null value that is not an apply ResultBean makes this cast throw
        // ClassCastException.
        val bean = data as ApplyListBean.DataBean.ResultBean
        applyView.setOnClickListener {
            ActivityJump.openApplyDetailWithStatus(itemView.context, bean.orderNo, -1, null)
        }
        // When isRelation is 6, the apply card switches to the training titles, course number and
        // class-number icon. Otherwise the titles, icon and city field are reset, because the
        // holder may have shown a training item before.
        if (bean.isRelation == 6) {
            applyApproveTitleText.setText(R.string.str_join_in_training_staff)
            applyCityTitleText.setText(R.string.str_training_class_number)
            applyDateTitleText.setText(R.string.str_append_training_date)
            applyCityText.text = bean.trainingCourseNumber
            applyDateIcon.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num)
            personLayout.visibility = View.GONE
        } else {
            applyApproveTitleText.setText("出差人：")
            applyCityTitleText.setText("出差城市：")
            applyDateTitleText.setText("出差日期：")
            applyDateIcon.setImageResource(R.drawable.icon_location)
        }
        applyStartDateText.text = DateUtils.formatDate(DateUtils.slashDateFormat, Date(bean.startDate))
        applyEndDateText.text = DateUtils.formatDate(DateUtils.slashDateFormat, Date(bean.endDate))
        // Training items keep the course number set above; other items show travelCityName.
        applyCityText.text = if (bean.isRelation == 6) bean.trainingCourseNumber else bean.travelCityName
        applyTripPersonText.text = bean.proposerName
        // A null or empty accompanyName hides the companion row. This check runs after the branch
        // above, so it sets the row's visibility for both kinds of item.
        if (bean.accompanyName == null || bean.accompanyName.isEmpty()) {
            applyApproveText.text = null
            personLayout.visibility = View.GONE
        } else {
            applyApproveText.text = bean.accompanyName
            personLayout.visibility = View.VISIBLE
        }
        applyOrderNumText.text = bean.orderNo
        if (status != 0 || status != 1) {
            // The ERP status row and the comments row are each shown only for a non-null value; an
            // empty string still shows its row.
            if (bean.erpStatusDesc != null) {
                headErpLayout.visibility = View.VISIBLE
                approveStatusText.text = bean.erpStatusDesc
            } else {
                headErpLayout.visibility = View.GONE
            }
            if (bean.erpApprovalComments != null) {
                approveAdviseText.text = bean.erpApprovalComments
                adviceLayout.visibility = View.VISIBLE
            } else {
                adviceLayout.visibility = View.GONE
            }
        }
    }


}
