/*
 * Binds one reimbursement approval row. bussJson is deserialized into a ReimburseListBean result
 * whose fields drive the person, order number, dates, amount, city or course number, risk icon,
 * trip type, payment, supplement and electricity badges. Status, holiday flag, sponsor type and
 * read state come from the list entry itself. The adapter sets selectMode and listener before
 * binding, and bind sets content and visibility view by view. One onClick handler serves the row,
 * the check area and the risk icon, reporting codes 2, 1 and 5 with the current adapter position,
 * while the order number keeps its own copy listener.
 */
package approval.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback3.RangeCallback
import app.ext.copyToClipboard
import app.ext.gone
import app.ext.visible
import app.util.DateUtils
import app.util2.JsonUtils
import app.util2.NumberUtils
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ApproveListBean
import com.daltaza.fkb.saas.android.bean.ReimburseListBean
import java.text.DecimalFormat
import java.util.Date
import toast.ToastUtils2

/**
 * 报销审批 ViewHolder
 */
class ReimApproveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * Cached once and used for string resource lookups in bind.
     */
    private val context = itemView.context
    private val checkView: CheckedTextView = itemView.findViewById(R.id.item_approval_reim_check_view)
    private val checkArea: View = itemView.findViewById(R.id.space_large_check_area)
    private val dateLabelView: TextView = itemView.findViewById(R.id.item_approval_reim_date_label_view)
    private val startDateView: TextView = itemView.findViewById(R.id.item_approval_reim_start_date_view)
    private val endDateView: TextView = itemView.findViewById(R.id.item_approval_reim_end_date_view)
    private val cityIconView: ImageView = itemView.findViewById(R.id.item_approval_reim_city_icon_view)
    private val cityLabelView: TextView = itemView.findViewById(R.id.item_approval_reim_city_label_view)
    private val cityContentView: TextView = itemView.findViewById(R.id.item_approval_reim_city_content_view)
    private val mainPersonLabelView: TextView = itemView.findViewById(R.id.item_approval_reim_main_person_label_view)
    private val mainPersonView: TextView = itemView.findViewById(R.id.item_approval_reim_main_person_content_view)
    private val statusTextView: TextView = itemView.findViewById(R.id.item_approval_reim_status_text_view)
    private val amountView: TextView = itemView.findViewById(R.id.item_approval_reim_amount_content_view)
    private val numberView: TextView = itemView.findViewById(R.id.item_approval_reim_number_content_view)
    private val restIcon: ImageView = itemView.findViewById(R.id.iv_rest)
    private val checkStatusView: ImageView = itemView.findViewById(R.id.item_approval_reim_check_status_view)
    private val paymentIcon: ImageView = itemView.findViewById(R.id.paymentId)
    private val supplementIcon: ImageView = itemView.findViewById(R.id.isSupplement)
    private val autoReimIcon: ImageView = itemView.findViewById(R.id.isAutoReim)
    private val lineView: View = itemView.findViewById(R.id.item_approval_reim_line_view_left)
    private val tripTypeView: TextView = itemView.findViewById(R.id.tripTypeTv)
    private val tripTypeIcon: ImageView = itemView.findViewById(R.id.tripTypeIv)
    private val electricityView: TextView = itemView.findViewById(R.id.fullElectricityTv)

    /**
     * Must be assigned before the first tap, because onClick calls it without a null check.
     */
    lateinit var listener: RangeCallback
    var selectMode = false

    /**
     * All three views share onClick, which tells them apart by view id.
     */
    init {
        itemView.setOnClickListener(this)
        checkArea.setOnClickListener(this)
        checkStatusView.setOnClickListener(this)
    }

    fun bind(approveBean: ApproveListBean.DataBean.ListBean, selected: Boolean, type: Int) {
        // An empty bussJson binds as an empty entry, so no view keeps the previous row's content.
        val detail = JsonUtils.fromJson3(approveBean.bussJson, ReimburseListBean.DataBean.ResultBean::class.java) ?: ReimburseListBean.DataBean.ResultBean()
        mainPersonView.text = detail.reimbursementName
        numberView.text = detail.orderNo
        // Copies the displayed order number and confirms with a toast. Having its own listener
        // keeps taps on the number out of onClick.
        numberView.setOnClickListener {
            itemView.context.copyToClipboard(numberView.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // holidaysFlag is compared with the localized str_yes text, so the rest icon shows only
        // when the server value equals that string exactly.
        restIcon.visibility = if (context.getString(R.string.str_yes) == approveBean.holidaysFlag) View.VISIBLE else View.GONE
        // The check mark drawable is set even while the box is hidden, so it is already correct
        // when select mode turns on.
        checkView.setCheckMarkDrawable(if (selected) R.drawable.ui_icon_checkbox_green_true else R.drawable.ui_icon_checkbox_green_false)
        // Status 2 plus selectMode shows the check box and enlarged tap area. Here the divider is
        // GONE rather than INVISIBLE.
        if ((approveBean.status == 2) && (selectMode)) {
            checkView.visibility = View.VISIBLE
            lineView.visibility = View.GONE
            checkArea.visible()
        } else {
            checkView.visibility = View.GONE
            lineView.visibility = View.VISIBLE
            checkArea.gone()
        }

        // An empty colour hides the status label and clears its text.
        if (TextUtils.isEmpty(approveBean.statusColor)) {
            statusTextView.text = null
            statusTextView.visibility = View.GONE
        } else {
            statusTextView.visibility = View.VISIBLE
            statusTextView.setTextColor(Color.parseColor(approveBean.statusColor))
            statusTextView.text = approveBean.statusName
        }

        //设置风险等级
        checkStatusView.visibility = View.VISIBLE
        // The icon was made visible just before this. riskLevel 1 to 4 each picks a coloured
        // drawable, and any other value hides the icon again.
        when (detail.riskLevel) {
            1 -> checkStatusView.setImageResource(R.drawable.icon_green_check)
            2 -> checkStatusView.setImageResource(R.drawable.icon_red_check)
            3 -> checkStatusView.setImageResource(R.drawable.icon_orange_check)
            4 -> checkStatusView.setImageResource(R.drawable.icon_grey_check)
            else -> checkStatusView.visibility = View.GONE
        }
        //设置出行方式
        if (TextUtils.isEmpty(detail.tripTypeStr)) {
            // An empty tripTypeStr hides both trip views. The literal 他人提交 shows only the icon,
            // and any other value is shown as text.
            tripTypeView.visibility = View.GONE
            tripTypeIcon.visibility = View.GONE
        } else if ("他人提交" == detail.tripTypeStr) {
            tripTypeView.visibility = View.GONE
            tripTypeIcon.visibility = View.VISIBLE
        } else {
            tripTypeView.visibility = View.VISIBLE
            tripTypeIcon.visibility = View.GONE
            tripTypeView.text = detail.tripTypeStr
        }

        // reimType 5 on the detail shows the supplement badge, and sponsorType 2 on the list entry
        // shows autoReimIcon.
        supplementIcon.visibility = if (detail.reimType == 5) View.VISIBLE else View.GONE
        autoReimIcon.visibility = if (approveBean.sponsorType == 2) View.VISIBLE else View.GONE

        //支付方式：1-垫资 2-自费
        when (detail.paymentType) {
            // paymentType 1 and 2 each pick a background drawable, and other values hide the icon.
            1 -> {
                paymentIcon.setBackgroundResource(R.drawable.sgcc_icon_blue_advance_payment)
                paymentIcon.visibility = View.VISIBLE
            }
            2 -> {
                paymentIcon.setBackgroundResource(R.drawable.icon_green_self_pay)
                paymentIcon.visibility = View.VISIBLE
            }
            else -> {
                paymentIcon.visibility = View.GONE
            }
        }

        // These defaults apply when bizTripInfoVo is absent: a blank city and dates. totalAmount is
        // read for every entry, with or without trip info.
        var trainingCityStr: String? = ""
        var startTime: Long = 0
        var endTime: Long = 0
        var reimTotalAmount = detail.totalAmount
        val bizTripInfo = detail.bizTripInfoVo
        if (null != bizTripInfo) {
            trainingCityStr = bizTripInfo.travelCityName
            startTime = bizTripInfo.startDate
            endTime = bizTripInfo.endDate
        }
        // 0 marks a missing date, which covers every entry without bizTripInfoVo. It blanks the
        // field instead of printing the epoch.
        if (startTime == 0L) {
            startDateView.text = ""
        } else {
            val startDate = Date(startTime)
            startDateView.text = DateUtils.formatDate(DateUtils.slashDateFormat, startDate)
        }
        if (endTime == 0L) {
            endDateView.text = ""
        } else {
            val endDate = Date(endTime)
            endDateView.text = DateUtils.formatDate(DateUtils.slashDateFormat, endDate)
        }

        // The ##0.00 pattern keeps two decimals and at least one integer digit, so 12.5 becomes
        // 12.50 and 0.3 becomes 0.30.
        val formatString = NumberUtils.formatWith(DecimalFormat("##0.00"), reimTotalAmount)
        // label_amount is filled with the formatted number, then the 元 unit is appended after a
        // space.
        amountView.text = String.format("%s 元", context.getString(R.string.label_amount, formatString))

        // For reimType 9 the labels switch to training wording and the city field gets
        // trainingCourseNumber, overriding the travel city read above. This must run after that
        // read for the override to win.
        if (detail.reimType == 9) {
            dateLabelView.text = "参培日期："
            cityLabelView.text = "培训班号："
            mainPersonLabelView.text = "参培人："
            trainingCityStr = detail.trainingCourseNumber
            cityIconView.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num)
        } else {
            dateLabelView.text = "出差日期："
            cityLabelView.text = "出差城市："
            mainPersonLabelView.text = "报销人："
            cityIconView.setImageResource(R.drawable.icon_location)
        }

        // Holds the travel city, the course number for reimType 9, or the blank default.
        cityContentView.text = trainingCityStr

        //设置全电
        if (TextUtils.isEmpty(detail.fullElectricityTicketStr)) {
            // An empty fullElectricityTicketStr hides the badge. Otherwise its text and background
            // both take fullElectricityTicketColor.
            electricityView.visibility = View.GONE
        } else {
            electricityView.visibility = View.VISIBLE
            electricityView.text = detail.fullElectricityTicketStr
            electricityView.setTextColor(Color.parseColor(detail.fullElectricityTicketColor))
            // The cast assumes the layout gives electricityView a GradientDrawable background.
            val bg = electricityView.background as GradientDrawable
            bg.setColor(Color.parseColor(detail.fullElectricityTicketColor))
            // Alpha 20 out of 255 turns the same colour into a faint tint behind the fully
            // coloured text.
            bg.alpha = 20
        }

        // Only type 11 lists show the unread dot, and it is visible only when readStatus is 0.
        if (type == 11) {
            val itemRedPointView: View = itemView.findViewById(R.id.item_red_point)
            itemRedPointView.visibility = View.GONE
            if (approveBean.readStatus == 0) {
                itemRedPointView.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The risk icon reports 5, the check area 1, and the row itself 2.
            R.id.item_approval_reim_check_status_view -> listener.onRangeChanged(5, bindingAdapterPosition)
            R.id.space_large_check_area -> listener.onRangeChanged(1, bindingAdapterPosition)
            else -> listener.onRangeChanged(2, bindingAdapterPosition)
        }
        // Every click routed here also goes to the analytics tracker after the callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
