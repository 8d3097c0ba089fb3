/*
 * Shows a header card that pairs a reimbursement summary with the travel or training application
 * it belongs to. Both halves are inflated once in init. The arrow toggle then moves them between
 * the top and bottom frames, so each view has at most one parent at a time. bindReimburse fills
 * the reimbursement half, and bind fills the application half plus the ERP approval rows; the two
 * calls touch separate views and can run in either order. Tapping either order number copies it to
 * the clipboard.
 */
package reimburse.supplement.head

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import navigation.ActivityJump
import app.json.copyToClipboard
import app.util.DateUtils
import app.base.BaseViewHolder2
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyListBean
import com.daltaza.fkb.saas.android.bean.ReimburseListBean
import app.common.MoneyFormatter
import java.text.DecimalFormat
import java.util.Date
import toast.ToastUtils2

class SupplementHeadHolder(itemView: View) : BaseViewHolder2(itemView) {

    private var status: Int = 0
    @SuppressLint("InflateParams")
    private val applyView: View
    @SuppressLint("InflateParams")
    private val reimburseView: View
    /**
     * False means only the reimbursement half sits in the top frame with the bottom frame hidden;
     * true means the application is on top and the reimbursement is below.
     */
    private var expanded: Boolean = false

    private val arrowView: TextView
    private val bottomFrame: FrameLayout

    // erp状态
    private val erpLayout: View
    private val approveStatus: TextView
    private val adviceLayout: View
    private val approveAdvise: TextView

    // 审批单相关
    private val applyStartDate: TextView
    private val applyEndDate: TextView
    private val applyDateTitle: TextView
    private val applyCity: TextView
    private val applyCityTitle: TextView
    private val applyDateIcon: ImageView
    private val applyTripPerson: TextView
    private val applyApproveTitle: TextView
    private val applyApproveValue: TextView
    private val applyOrderNum: TextView
    private val personLayout: View

    // 报销单相关
    private val reimburseStartDate: TextView
    private val reimburseEndDate: TextView
    private val reimburseCity: TextView
    private val reimbursePerson: TextView
    private val reimburseAmount: TextView
    private val reimburseOrderNum: TextView

    init {

        // Inflated with a null parent so either view can later be added to whichever frame the
        // toggle picks; with no root, the layout parameters on the XML root are not applied.
        applyView = LayoutInflater.from(itemView.context).inflate(R.layout.reimburse_supplement_head_apply_item, null)
        reimburseView = LayoutInflater.from(itemView.context).inflate(R.layout.reimburse_supplement_head_reim_item, null)

        val frameTop = itemView.findViewById<FrameLayout>(R.id.frame_top)
        // Frames are emptied before each addView because adding a view that still has a parent
        // throws IllegalStateException.
        frameTop.removeAllViews()
        frameTop.addView(reimburseView)

        bottomFrame = itemView.findViewById(R.id.frame_bottom)
        bottomFrame.removeAllViews()
        // The starting arrangement puts the reimbursement on top and the application below while
        // expanded is false; the bottom frame's initial visibility comes from the item layout, not
        // from this code.
        bottomFrame.addView(applyView)

        arrowView = itemView.findViewById(R.id.iv_arrow)
        // Worked case from the start: the first tap moves the application to the top and the
        // reimbursement to the bottom, shows the bottom frame and sets expanded to true. A second
        // tap puts the reimbursement alone on top, hides the bottom frame and leaves applyView
        // detached.
        arrowView.setOnClickListener {
            if (expanded) {
                arrowView.text = "点击展开"
                arrowView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.sgcc_icon_arrow_up_grey, 0, 0)
                frameTop.removeAllViews()
                bottomFrame.removeAllViews()
                frameTop.addView(reimburseView)
                bottomFrame.visibility = View.GONE
            } else {
                arrowView.text = "点击收起"
                arrowView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.sgcc_icon_arrow_down_grey, 0, 0)
                frameTop.removeAllViews()
                bottomFrame.removeAllViews()
                frameTop.addView(applyView)
                bottomFrame.addView(reimburseView)
                bottomFrame.visibility = View.VISIBLE
            }
            // Flipped after the branches so each branch tests the state as it was before the tap.
            expanded = !expanded
        }

        erpLayout = itemView.findViewById(R.id.head_erp_layout)
        approveStatus = itemView.findViewById(R.id.approve_status)
        adviceLayout = itemView.findViewById(R.id.advice_layout)
        approveAdvise = itemView.findViewById(R.id.approve_advise)

        applyStartDate = applyView.findViewById(R.id.apply_start_date)
        applyEndDate = applyView.findViewById(R.id.apply_end_date)
        applyDateTitle = applyView.findViewById(R.id.apply_date_title)
        applyCity = applyView.findViewById(R.id.apply_city)
        applyCityTitle = applyView.findViewById(R.id.apply_city_title)
        applyDateIcon = applyView.findViewById(R.id.apply_date_iv)
        applyTripPerson = applyView.findViewById(R.id.apply_trip_person)
        applyApproveTitle = applyView.findViewById(R.id.apply_approve_title)
        applyApproveValue = applyView.findViewById(R.id.apply_apply_approve)
        personLayout = applyView.findViewById(R.id.person_layout)
        applyOrderNum = applyView.findViewById(R.id.apply_order_num)

        reimburseStartDate = reimburseView.findViewById(R.id.reimburse_start_date)
        reimburseEndDate = reimburseView.findViewById(R.id.reimburse_end_date)
        reimburseCity = reimburseView.findViewById(R.id.reimburse_city)
        reimbursePerson = reimburseView.findViewById(R.id.reimburse_person)
        reimburseAmount = reimburseView.findViewById(R.id.reimburse_amount)
        reimburseOrderNum = reimburseView.findViewById(R.id.reimburse_orderNum)
        // The unread dot and status row of the reused reimbursement item layout are hidden
        // permanently, since nothing later shows them.
        reimburseView.findViewById<View>(R.id.ivUnread).visibility = View.GONE
        reimburseView.findViewById<View>(R.id.ll_status).visibility = View.GONE

        // Copies whatever text the view currently shows, which bindReimburse or bind sets from
        // orderNo.
        reimburseOrderNum.setOnClickListener {
            itemView.context.copyToClipboard(reimburseOrderNum.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }
        applyOrderNum.setOnClickListener {
            itemView.context.copyToClipboard(applyOrderNum.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }
    }

    /**
     * A null bean leaves this half untouched, including any click listener from an earlier bind.
     * Dates are built with Date(long), so startDate and endDate are treated as epoch milliseconds.
     * The amount goes to MoneyFormatter with a DecimalFormat pattern of two fixed decimals and no
     * grouping, so 1234.5 formats as 1234.50; the result is placed into label_amount and " 元" is
     * appended.
     */
    fun bindReimburse(bean: ReimburseListBean.DataBean.ResultBean?) {
        bean?.let {
            reimburseView.setOnClickListener {
                ActivityJump.openReimburseDetailNotSupplement(itemView.context, bean.orderNo, 3, false)
            }
            reimburseStartDate.text = DateUtils.formatDate(DateUtils.dateFormat, Date(bean.startDate))
            reimburseEndDate.text = DateUtils.formatDate(DateUtils.dateFormat, Date(bean.endDate))
            reimburseCity.text = bean.travelCityName
            reimbursePerson.text = bean.reimbursementName
            reimburseAmount.text = itemView.context.getString(R.string.label_amount, MoneyFormatter.format(DecimalFormat("##0.00"), bean.totalAmount)) + " 元"
            reimburseOrderNum.text = bean.orderNo
        }
    }

    /**
     * Null hides only the arrow, so the card cannot be toggled; the application fields keep their
     * earlier values. Any non-null argument that is not an ApplyListBean.DataBean.ResultBean fails
     * the cast with ClassCastException.
     */
    override fun bind(o: Any?) {
        if (null == o) {
            arrowView.visibility = View.GONE
            return
        }
        arrowView.visibility = View.VISIBLE
        val data = o as ApplyListBean.DataBean.ResultBean
        applyView.setOnClickListener {
            ActivityJump.openApplyDetailWithStatus(itemView.context, data.orderNo, -1, null)
        }
        // When isRelation is 6, the labels switch to the training string resources and the date
        // icon changes; any other value restores the travel labels and icon, so a recycled holder
        // does not keep the training wording.
        if (data.isRelation == 6) {
            applyApproveTitle.setText(R.string.str_join_in_training_staff)
            applyCityTitle.setText(R.string.str_training_class_number)
            applyDateTitle.setText(R.string.str_append_training_date)
            applyCity.text = data.trainingCourseNumber
            applyDateIcon.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num)
            personLayout.visibility = View.GONE
        } else {
            applyApproveTitle.text = "出差人："
            applyCityTitle.text = "出差城市："
            applyDateTitle.text = "出差日期："
            applyDateIcon.setImageResource(R.drawable.icon_location)
        }

        applyStartDate.text = DateUtils.formatDate(DateUtils.dateFormat, Date(data.startDate))
        applyEndDate.text = DateUtils.formatDate(DateUtils.dateFormat, Date(data.endDate))
        applyCity.text = if (data.isRelation == 6) data.trainingCourseNumber else data.travelCityName
        applyTripPerson.text = data.proposerName
        // The accompanying-person row decides its visibility here on every bind, whichever branch
        // ran above: it shows only for a non-empty name, otherwise its text is cleared and the row
        // is hidden.
        if (data.accompanyName != null && data.accompanyName.isNotEmpty()) {
            applyApproveValue.text = data.accompanyName
            personLayout.visibility = View.VISIBLE
        } else {
            applyApproveValue.text = null
            personLayout.visibility = View.GONE
        }
        applyOrderNum.text = data.orderNo
        if (status != 0 || status != 1) {
            // The ERP layout is only ever made visible here, when erpStatusDesc is present; the
            // advice row is shown or hidden on every bind, depending on erpApprovalComments.
            if (null != data.erpStatusDesc) {
                erpLayout.visibility = View.VISIBLE
                approveStatus.text = data.erpStatusDesc
            }
            if (null != data.erpApprovalComments) {
                approveAdvise.text = data.erpApprovalComments
                adviceLayout.visibility = View.VISIBLE
            } else {
                adviceLayout.visibility = View.GONE
            }
        }
    }
}
