/*
 * A RecyclerView row holder that shows one approval-list entry whose reimbursement details arrive
 * as a JSON string inside the entry. bind parses that JSON into a reimbursement result bean and
 * then sets the text, colors, icons and visibility of each view from both the outer entry and the
 * parsed bean. Clicks on the row, the enlarged check area and the risk icon all go through onClick
 * to one listener, each with its own code. setListener must be called before any click can happen,
 * and setCheckEnabled before bind, because bind reads that flag to decide whether the checkbox
 * shows.
 */
package app.approval.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.MoneyFormatter
import app.util2.JsonUtils
import app.json.copyToClipboard
import app.json.gone
import app.json.visible
import listener.OnListItemSelectedListener
import toast.ToastUtils2
import app.util.DateUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApproveListBean
import com.daltaza.fkb.saas.android.bean.ReimburseListBean
import java.text.DecimalFormat
import java.util.Date

class ApproveItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val context: Context = itemView.context
    /**
     * Set only through setListener; a click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnListItemSelectedListener
    private val checkBox: CheckedTextView
    private val dateLabel: TextView
    private val startDate: TextView
    private val endDate: TextView
    private val cityIcon: ImageView
    private val cityLabel: TextView
    private val cityContent: TextView
    private val mainPersonLabel: TextView
    private val mainPersonContent: TextView
    private val statusText: TextView
    private val amountContent: TextView
    private val numberContent: TextView
    private val restIcon: ImageView
    private val checkStatusIcon: ImageView
    private val paymentIcon: ImageView //支付类型
    private val checkArea: View
    private val supplementIcon: ImageView //报销单补单
    private val autoReimIcon: ImageView //是否自动生成单
    private val leftLine: View //左侧竖线
    private val tripTypeText: TextView //出行方式文字
    private val tripTypeIcon: ImageView //出行方式图标
    private var electricityText: TextView //全电发票
    /**
     * Read only inside bind, so a change takes effect on the next bind and not on rows already
     * drawn.
     */
    private var checkEnabled = false

    init {
        checkBox = itemView.findViewById(R.id.item_approval_reim_check_view)
        dateLabel = itemView.findViewById(R.id.item_approval_reim_date_label_view)
        startDate = itemView.findViewById(R.id.item_approval_reim_start_date_view)
        endDate = itemView.findViewById(R.id.item_approval_reim_end_date_view)
        cityIcon = itemView.findViewById(R.id.item_approval_reim_city_icon_view)
        cityLabel = itemView.findViewById(R.id.item_approval_reim_city_label_view)
        cityContent = itemView.findViewById(R.id.item_approval_reim_city_content_view)
        mainPersonLabel = itemView.findViewById(R.id.item_approval_reim_main_person_label_view)
        mainPersonContent = itemView.findViewById(R.id.item_approval_reim_main_person_content_view)
        statusText = itemView.findViewById(R.id.item_approval_reim_status_text_view)
        amountContent = itemView.findViewById(R.id.item_approval_reim_amount_content_view)
        numberContent = itemView.findViewById(R.id.item_approval_reim_number_content_view)
        restIcon = itemView.findViewById(R.id.iv_rest)
        checkStatusIcon = itemView.findViewById(R.id.item_approval_reim_check_status_view)
        paymentIcon = itemView.findViewById(R.id.paymentId)
        supplementIcon = itemView.findViewById(R.id.isSupplement)
        autoReimIcon = itemView.findViewById(R.id.isAutoReim)
        checkArea = itemView.findViewById(R.id.space_large_check_area)
        leftLine = itemView.findViewById(R.id.item_approval_reim_line_view_left)
        tripTypeText = itemView.findViewById(R.id.tripTypeTv)
        tripTypeIcon = itemView.findViewById(R.id.tripTypeIv)
        electricityText = itemView.findViewById(R.id.fullElectricityTv)
        // The row, the check area and the risk icon share one handler, and onClick tells them
        // apart by view id.
        itemView.setOnClickListener(this)
        checkArea.setOnClickListener(this)
        checkStatusIcon.setOnClickListener(this)
    }

    fun bind(approveBean: ApproveListBean.DataBean.ListBean, checked: Boolean, moduleType: Int) {
        val reimburseListBean: ReimburseListBean.DataBean.ResultBean? =
            JsonUtils.fromJson3(approveBean.bussJson, ReimburseListBean.DataBean.ResultBean::class.java)
        // If the JSON does not parse, bind returns here, and a recycled holder keeps the values
        // from its previous bind.
        reimburseListBean ?: return

        mainPersonContent.text = reimburseListBean.reimbursementName
        numberContent.text = reimburseListBean.orderNo
        // The listener is replaced on every bind and reads the view's current text when tapped, so
        // it copies the order number of the latest bind.
        numberContent.setOnClickListener {
            itemView.context.copyToClipboard(numberContent.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }
        // The rest icon shows only when holidaysFlag exactly equals the localized "yes" string
        // resource.
        restIcon.visibility =
            if (context.getString(R.string.str_yes) == approveBean.holidaysFlag) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The check mark is chosen even when the checkbox will be hidden below, so it is already
        // correct if checking is enabled later.
        checkBox.setCheckMarkDrawable(
            if (checked) {
                R.drawable.ui_icon_checkbox_green_true
            } else {
                R.drawable.ui_icon_checkbox_green_false
            }
        )
        // The checkbox and its enlarged tap area appear only for status 2 with checking enabled;
        // in every other case both are hidden.
        if (approveBean.status == 2 && checkEnabled) {
            checkBox.visibility = View.VISIBLE
            leftLine.visibility = View.GONE
            checkArea.visible()
        } else {
            checkBox.visibility = View.GONE
            leftLine.visibility = View.VISIBLE
            checkArea.gone()
        }
        // An empty color hides the status label. A non-empty value goes to Color.parseColor, which
        // throws IllegalArgumentException on a string it cannot read as a color.
        if (TextUtils.isEmpty(approveBean.statusColor)) {
            statusText.text = null
            statusText.visibility = View.GONE
        } else {
            statusText.visibility = View.VISIBLE
            statusText.setTextColor(Color.parseColor(approveBean.statusColor))
            statusText.text = approveBean.statusName
        }
        // Visibility is reset first because a recycled holder may have had the icon hidden.
        // riskLevel 1 to 4 picks a colored icon, and any other value hides it.
        checkStatusIcon.visibility = View.VISIBLE
        when (reimburseListBean.riskLevel) {
            1 -> checkStatusIcon.setImageResource(R.drawable.icon_green_check)
            2 -> checkStatusIcon.setImageResource(R.drawable.icon_red_check)
            3 -> checkStatusIcon.setImageResource(R.drawable.icon_orange_check)
            4 -> checkStatusIcon.setImageResource(R.drawable.icon_grey_check)
            else -> checkStatusIcon.visibility = View.GONE
        }
        if (TextUtils.isEmpty(reimburseListBean.tripTypeStr)) {
            tripTypeText.visibility = View.GONE
            tripTypeIcon.visibility = View.GONE
        } else {
            //"他人提交"走图标，其他走文字
            if ("他人提交" == reimburseListBean.tripTypeStr) {
                tripTypeText.visibility = View.GONE
                tripTypeIcon.visibility = View.VISIBLE
            } else {
                tripTypeText.visibility = View.VISIBLE
                tripTypeIcon.visibility = View.GONE
                tripTypeText.text = reimburseListBean.tripTypeStr
            }
        }
        supplementIcon.visibility =
            if (reimburseListBean.reimType == 5) View.VISIBLE else View.GONE
        autoReimIcon.visibility = if (approveBean.sponsorType == 2) View.VISIBLE else View.GONE
        // paymentType 1 or 2 sets the icon as a background and shows it; any other value hides it.
        when (reimburseListBean.paymentType) {
            1 -> {
                paymentIcon.setBackgroundResource(R.drawable.sgcc_icon_blue_advance_payment)
                paymentIcon.visibility = View.VISIBLE
            }
            2 -> {
                paymentIcon.setBackgroundResource(R.drawable.icon_green_self_pay)
                paymentIcon.visibility = View.VISIBLE
            }
            else -> paymentIcon.visibility = View.GONE
        }
        // These defaults stand when bizTripInfoVo is null. totalAmount is read for every entry,
        // with or without trip info.
        var startTime: Long = 0
        var endTime: Long = 0
        var city: String? = ""
        var money = reimburseListBean.totalAmount
        val bizTripInfoVo = reimburseListBean.bizTripInfoVo
        if (bizTripInfoVo != null) {
            city = bizTripInfoVo.travelCityName
            startTime = bizTripInfoVo.startDate
            endTime = bizTripInfoVo.endDate
        }
        // A time of 0 means "no date" and leaves the field blank; any other value is taken as
        // epoch milliseconds.
        if (startTime == 0L) {
            startDate.text = ""
        } else {
            val start = Date(startTime)
            startDate.text = DateUtils.format(DateUtils.DATE_FORMAT, start)
        }
        if (endTime == 0L) {
            endDate.text = ""
        } else {
            val end = Date(endTime)
            endDate.text = DateUtils.format(DateUtils.DATE_FORMAT, end)
        }
        // The pattern always gives two decimals and at least one integer digit, e.g. 1234.5
        // becomes "1234.50" and 0.0 becomes "0.00". The result goes into the label_amount
        // resource, and " 元" is appended.
        val formatMoney: String = MoneyFormatter.format(DecimalFormat("##0.00"), money)
        val amountText: String = context.getString(R.string.label_amount, formatMoney)
        amountContent.text = String.format("%s 元", amountText)
        // reimType 9 switches the labels and icon to training wording and replaces the city with
        // the course number. Labels are set on both branches because a recycled holder may carry
        // the other set.
        if (reimburseListBean.reimType == 9) {
            dateLabel.text = "参培日期："
            cityLabel.text = "培训班号："
            mainPersonLabel.text = "参培人："
            city = reimburseListBean.trainingCourseNumber
            cityIcon.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num)
        } else {
            dateLabel.text = "出差日期："
            cityLabel.text = "出差城市："
            mainPersonLabel.text = "报销人："
            cityIcon.setImageResource(R.drawable.icon_location)
        }
        cityContent.text = city
        if (TextUtils.isEmpty(reimburseListBean.fullElectricityTicketStr)) {
            electricityText.visibility = View.GONE
        } else {
            electricityText.visibility = View.VISIBLE
            electricityText.text = reimburseListBean.fullElectricityTicketStr
            // The same color is used for the text and for the background; an alpha of 20 out of
            // 255 turns the background into a faint tint of the text color.
            electricityText.setTextColor(Color.parseColor(reimburseListBean.fullElectricityTicketColor))

            // The cast assumes the view's background is a GradientDrawable and throws
            // ClassCastException if it is not.
            val background: GradientDrawable = electricityText.background as GradientDrawable
            background.setColor(Color.parseColor(reimburseListBean.fullElectricityTicketColor))
            background.alpha = 20
        }
        // Only module 11 manages the red dot: it is hidden and then shown again when readStatus is
        // 0. For other modules the dot is left as it was.
        if(moduleType == 11){
            val tvRedPoint = itemView.findViewById<View>(R.id.item_red_point)
            tvRedPoint.visibility = View.GONE
            if(approveBean.readStatus == 0){
                tvRedPoint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Codes sent to the listener are 5 for the risk icon, 1 for the check area and 2 for the row
     * itself. bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
     * bound.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_approval_reim_check_status_view -> listener.onItemSelected(5, bindingAdapterPosition)
            R.id.space_large_check_area -> listener.onItemSelected(1, bindingAdapterPosition)
            else -> listener.onItemSelected(2, bindingAdapterPosition)
        }

    }

    fun setListener(listener: OnListItemSelectedListener) {
        this.listener = listener
    }

    fun setCheckEnabled(checkEnabled: Boolean) {
        this.checkEnabled = checkEnabled
    }

}
