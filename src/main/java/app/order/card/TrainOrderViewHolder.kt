/*
 * Binds one train order from a trip-order list into a card row and routes the row's clicks.
 * bindData fills the card in one of two layouts: a waiting-ticket layout with route text and
 * waiting train number and no amount, or a regular layout with stations, a formatted departure
 * time and a money amount. bindDetail runs bindData first, then hides the status and right arrow
 * and can show a check box whose container click comes back to onClick. Each view is found once,
 * on first access, and reused on later binds. onClick hands clicks to the inherited adapter or
 * callback with bindingAdapterPosition.
 */
package app.order.card

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean
import app.config.TravelType
import app.ext.copyToClipboard
import app.trip.holder.StatusTextBaseViewHolder
import app.util.DateUtils
import app.util2.DecimalUtils
import toast.ToastUtils2

class TrainOrderViewHolder(itemView: View) : StatusTextBaseViewHolder(itemView), View.OnClickListener {
    /**
     * Each Lazy wraps one findViewById; the delegated properties below read through it, so a
     * recycled holder does no new lookups when rebound.
     */
    private val orderNumHolder = lazy { itemView.findViewById<TextView>(R.id.apply_order_num) }
    private val iconHolder = lazy { itemView.findViewById<ImageView>(R.id.iv_icon) }
    private val stationStartHolder = lazy { itemView.findViewById<TextView>(R.id.station_start) }
    private val stationEndHolder = lazy { itemView.findViewById<TextView>(R.id.station_end) }
    private val byNumHolder = lazy { itemView.findViewById<TextView>(R.id.by_num) }
    private val startDateHolder = lazy { itemView.findViewById<TextView>(R.id.item_order_start_date_view) }
    private val amountHolder = lazy { itemView.findViewById<TextView>(R.id.amount) }
    private val checkBillHolder = lazy { itemView.findViewById<CheckedTextView>(R.id.check_bill) }
    private val statusHolder = lazy { itemView.findViewById<TextView>(R.id.status) }
    private val occupantHolder = lazy { itemView.findViewById<TextView>(R.id.occupant) }
    private val rightIconHolder = lazy { itemView.findViewById<ImageView>(R.id.right_iv) }
    private val tv12306Holder = lazy { itemView.findViewById<ImageView>(R.id.tv_12306) }
    private val cityLayoutHolder = lazy { itemView.findViewById<LinearLayout>(R.id.city_layout) }
    private val amountLayoutHolder = lazy { itemView.findViewById<LinearLayout>(R.id.amount_layout) }
    private val startDateTitleHolder = lazy { itemView.findViewById<TextView>(R.id.item_order_start_date_title) }
    private val spaceHolder = lazy { itemView.findViewById<View>(R.id.space) }

    private val status by statusHolder
    private val checkBill by checkBillHolder
    private val orderNum by orderNumHolder
    private val amountLayout by amountLayoutHolder
    private val startDate by startDateHolder
    private val startDateTitle by startDateTitleHolder
    private val icon by iconHolder
    private val occupant by occupantHolder
    private val cityLayout by cityLayoutHolder
    private val byNum by byNumHolder
    private val rightIcon by rightIconHolder
    private val tv12306 by tv12306Holder
    private val stationStart by stationStartHolder
    private val stationEnd by stationEndHolder
    private val amount by amountHolder
    private val space by spaceHolder

    init {
        // The row's own id is not check_urgency_layout, so a row click always takes the second or
        // third branch of onClick.
        itemView.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    private fun copyOrderNum(view: View) {
        // Copies the text on screen, which bindData set from orderId.
        itemView.context.copyToClipboard(orderNum.text.toString())
        ToastUtils2.toast(R.string.str_ui_copy_success)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun bindData(dataBean: SGCCTripOrderBean.DataBean.ListBean) {

        // Set visible on every bind because bindDetail hides it, and a recycled holder would
        // otherwise keep it hidden.
        status.visibility = View.VISIBLE
        orderNum.text = dataBean.orderId
        occupant.text = dataBean.passengerName

        // Both branches set the visibility of icon, badge, city, amount and spacer views, so a
        // holder rebound from the other ticket type shows no stale layout.
        if (dataBean.ticketType == TravelType.TRAIN_WAITING.code) {
            icon.setImageResource(R.drawable.list_card_icon_train_waiting)
            tv12306.visibility = View.GONE
            // For example, city "A" and toCity "B" give "A-B".
            byNum.text = "${dataBean.city}-${dataBean.toCity}"
            cityLayout.visibility = View.GONE

            startDateTitle.text = "候补车次:"
            startDate.text = dataBean.waitingTrainNum
            amountLayout.visibility = View.GONE
            space.visibility = View.VISIBLE
            setExchangeStatusText(dataBean.orderStatus, status)
        } else {
            icon.setImageResource(R.drawable.list_card_icon_train)
            // The badge shows only when ticketChannel equals 1.
            tv12306.visibility = if (1 == dataBean.ticketChannel) View.VISIBLE else View.GONE
            byNum.text = dataBean.orderName
            cityLayout.visibility = View.VISIBLE
            stationStart.text = dataBean.startPortName
            stationEnd.text = dataBean.endPortName
            startDateTitle.text = "出发时间:"
            startDate.text = DateUtils.formatMillis(DateUtils.slashMinuteDateTimeFormat, dataBean.startDate)
            // The amount goes through Double first, so 120 becomes "120.0" before formatMoney sees
            // it.
            amount.text = DecimalUtils.formatMoney(dataBean.amount.toDouble().toString())
            amountLayout.visibility = View.VISIBLE
            space.visibility = View.GONE
            setModifiedStatusText(dataBean.orderStatus, status)
        }
        // Set again on each bind, replacing the earlier listener; a tap on the order number copies
        // it and does not reach the row listener.
        orderNum.setOnClickListener {
            copyOrderNum(it)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when {
            // The check container sends code 1; if there is no adapter, nothing is dispatched.
            v.id == R.id.check_urgency_layout -> {
                adapter?.onRangeChanged(1, bindingAdapterPosition)
            }
            // Any other click sends code 2 when an adapter exists; the callback is used only when
            // the adapter is null.
            adapter != null -> {
                adapter?.onRangeChanged(2, bindingAdapterPosition)
            }
            else -> {
                callback?.bindView(v, bindingAdapterPosition)
            }
        }
        // Runs after every branch, so each click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun bindDetail(bean: SGCCTripOrderBean.DataBean.ListBean, checked: Boolean, showCheck: Boolean) {
        bindData(bean)
        // Must come after bindData, which makes the status visible again.
        status.visibility = View.GONE
        rightIcon.visibility = View.GONE
        // When showCheck is false, the check box visibility is left as the layout or an earlier
        // bind set it.
        if (showCheck) {
            itemView.findViewById<View>(R.id.check_urgency_layout).setOnClickListener(this)
            checkBill.isChecked = checked
            checkBill.visibility = View.VISIBLE
        }
    }

}
