/*
 * Shows one reimbursement order per row: the order number, the applicant, the city or course
 * number, the date range, the amount, the status text and a set of badge icons chosen from numeric
 * codes. Two settings apply to every row: setListener supplies the ItemBinder that receives
 * whole-row taps, and setHideStatus hides the status block. Most views get their text, visibility
 * and icon written on every bind, so recycled rows do not show another order's state. Tapping the
 * order number copies it to the clipboard and shows a toast.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.copyToClipboard
import app.invoice.ItemBinder
import app.util.DateUtils
import app.util2.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ReimburseListBean
import java.text.DecimalFormat
import java.util.Date
import toast.ToastUtils2

class ReimburseListItemAdapter :
    BaseQuickAdapter<ReimburseListBean.DataBean.ResultBean, BaseViewHolder>(R.layout.reimburse_item_layout) {

    /**
     * Must be set through setListener before any row is tapped; the lateinit property throws if a
     * tap arrives first.
     */
    private lateinit var listener: ItemBinder
    private var hideStatus: Boolean = false

    override fun convert(helper: BaseViewHolder, item: ReimburseListBean.DataBean.ResultBean) {
        helper.itemView.apply {
            // The position is read when the tap happens, not at bind time, so it stays correct
            // after items move.
            setOnClickListener { listener.bindView(it, helper.bindingAdapterPosition) }

            val llStatus = findViewById<LinearLayout>(R.id.ll_status)
            val tvCity = findViewById<TextView>(R.id.reimburse_city)
            val tvOrderStatus = findViewById<TextView>(R.id.reimburse_order_status)
            val tvPerson = findViewById<TextView>(R.id.reimburse_person)
            val startDate = findViewById<TextView>(R.id.reimburse_start_date)
            val endDate = findViewById<TextView>(R.id.reimburse_end_date)
            val amount = findViewById<TextView>(R.id.reimburse_amount)
            val orderNum = findViewById<TextView>(R.id.reimburse_orderNum)
            val tripTypeIv = findViewById<ImageView>(R.id.tripTypeIv)
            val systemCheckIcon = findViewById<ImageView>(R.id.system_check_icon)
            val isAutoReim = findViewById<ImageView>(R.id.isAutoReim)
            val automatically = findViewById<ImageView>(R.id.automatically)
            val paymentIv = findViewById<ImageView>(R.id.paymentId)
            val isSupplement = findViewById<ImageView>(R.id.isSupplement)
            val ivUnread = findViewById<ImageView>(R.id.ivUnread)

            val dateTitle = findViewById<TextView>(R.id.reim_list_date_tv)
            val cityTitle = findViewById<TextView>(R.id.reim_list_city_tv)
            val cityIcon = findViewById<ImageView>(R.id.reim_list_cit_iv)
            val personTitle = findViewById<TextView>(R.id.reim_list_reim_person_tv)
            val fullElectricityTv = findViewById<TextView>(R.id.fullElectricityTv)

            tvCity.text = ""
            startDate.text = ""
            endDate.text = ""
            tvOrderStatus.text = ""
            orderNum.text = ""
            amount.text = ""
            tvPerson.text = ""

            orderNum.text = item.orderNo
            tvPerson.text = item.reimbursementName

            tvCity.text = item.travelCityName
            if (hideStatus) llStatus.visibility = View.GONE

            // startDate and endDate are epoch milliseconds, shown with the slash date pattern.
            startDate.text =
                DateUtils.formatDate(DateUtils.SLASH_DATE_FORMAT, Date(item.startDate))
            endDate.text = DateUtils.formatDate(DateUtils.SLASH_DATE_FORMAT, Date(item.endDate))
            // The pattern keeps two decimals and no grouping, so 1234.5 becomes "1234.50" and 0
            // becomes "0.00"; the result is put into the label_amount string, followed by the yuan
            // character.
            val formatAmount =
                NumberUtils
                    .formatWith(DecimalFormat("##0.00"), item.totalAmount)
            val amountText =
                String.format(
                    "%s 元",
                    context.getString(R.string.label_amount, formatAmount)
                )
            amount.text = amountText

            tvOrderStatus.text = item.statusDesc

            // An empty colour hides the status text even when statusDesc has text. Otherwise the
            // colour must be a string Color.parseColor accepts, such as "#FF8800", or the call
            // throws IllegalArgumentException.
            if (TextUtils.isEmpty(item.statusDescColour)) {
                tvOrderStatus.visibility = View.GONE
            } else {
                tvOrderStatus.visibility = View.VISIBLE
                tvOrderStatus.setTextColor(Color.parseColor(item.statusDescColour))
            }

            // unread is compared as a string, so only the exact text "true" shows the dot; null
            // and "TRUE" both hide it.
            when (item.unread) {
                "true" -> ivUnread.visibility = View.VISIBLE
                else -> ivUnread.visibility = View.GONE
            }

            // The icon is made visible first, so a recycled row that had hidden it shows it again
            // for risk levels 1 to 4; any other level, 0 included, hides it.
            systemCheckIcon.visibility = View.VISIBLE
            when (item.riskLevel) {
                1 -> systemCheckIcon.setImageResource(R.drawable.icon_green_check)
                2 -> systemCheckIcon.setImageResource(R.drawable.icon_red_check)
                3 -> systemCheckIcon.setImageResource(R.drawable.icon_orange_check)
                4 -> systemCheckIcon.setImageResource(R.drawable.icon_grey_check)
                else -> systemCheckIcon.visibility = View.GONE
            }

            // The trip type text is never shown; it only decides whether the icon appears.
            if (TextUtils.isEmpty(item.tripTypeStr)) tripTypeIv.visibility = View.GONE else tripTypeIv.visibility = View.VISIBLE

            // These three badges each test a different reimType value, so at most one of them
            // shows for any single item.
            isAutoReim.visibility = if (item.reimType == 3) View.VISIBLE else View.GONE

            // The safe call skips the update when the layout has no automatically view.
            automatically?.visibility = if (item.reimType == 11) View.VISIBLE else View.GONE

            val supplementVisible = if (item.reimType == 5) View.VISIBLE else View.GONE
            isSupplement.visibility = supplementVisible

            // The badge art goes into the background rather than the image; codes other than 1 and
            // 2 hide it.
            when (item.paymentType) {
                1 -> {
                    paymentIv.setBackgroundResource(R.drawable.sgcc_icon_blue_advance_payment)
                    paymentIv.visibility = View.VISIBLE
                }
                2 -> {
                    paymentIv.setBackgroundResource(R.drawable.icon_green_self_pay)
                    paymentIv.visibility = View.VISIBLE
                }
                else -> paymentIv.visibility = View.GONE
            }
            // Type 9 switches the three titles to training wording and replaces the city set above
            // with the course number. Every other type writes back the trip wording and the
            // location icon, which a recycled row needs.
            if (item.reimType == 9) {
                dateTitle.setText("参培日期：")
                cityTitle.setText("培训班号：")
                personTitle.setText("参培人：")
                tvCity.text = item.trainingCourseNumber
                cityIcon.setImageResource(R.drawable.sgcc_icon_apply_train_item_class_num)
            } else {
                dateTitle.setText("出差日期：")
                cityTitle.setText("出差城市：")
                personTitle.setText("报销人：")
                cityIcon.setImageResource(R.drawable.icon_location)
            }
            // A new listener is set on every bind, and it copies whatever orderNum shows when
            // tapped.
            orderNum.setOnClickListener {
                context.copyToClipboard(orderNum.text.toString())
                ToastUtils2.show(R.string.str_ui_copy_success)
            }

            //满电券
            if (TextUtils.isEmpty(item.fullElectricityTicketStr)) {
                fullElectricityTv.visibility = View.GONE
            } else {
                fullElectricityTv.visibility = View.VISIBLE
                fullElectricityTv.text = item.fullElectricityTicketStr
                fullElectricityTv.setTextColor(Color.parseColor(item.fullElectricityTicketColor))
                // mutate gives this view its own drawable state, so recolouring it does not spread
                // to other rows that share the same background resource; the cast expects the
                // layout background to be a shape drawable.
                val drawable = fullElectricityTv.background.mutate() as GradientDrawable
                drawable.setColor(Color.parseColor(item.fullElectricityTicketColor))
                // An alpha of 20 out of 255 is about 8% opacity, a faint wash of the text colour.
                drawable.alpha = 20
            }
        }
    }

    fun setListener(listener: ItemBinder) {
        this.listener = listener
    }

    fun setHideStatus(hideStatus: Boolean) {
        this.hideStatus = hideStatus
    }
}
