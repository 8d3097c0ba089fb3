/*
 * Binds one approval list row. bind parses the row's JSON payload into an apply record, fills the
 * text fields through fillDetail, and then sets the visibility of the check area, the status label
 * and the red point. Clicks on the whole row or on the check area go through onClick to the stored
 * listener, along with a code and the row's adapter position. setCanCheckShow has to be called
 * before bind to take effect, because bind reads canCheckShow when it runs.
 */
package app.approval.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyListBean
import com.daltaza.fkb.saas.android.bean.ApproveListBean

import app.util2.JsonUtils

import app.json.copyToClipboard

import app.util.DateUtils

import java.util.Date

import toast.ToastUtils2

import listener.OnListItemSelectedListener

class ApproveItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * Each view is looked up once, on first access, and then cached for the life of the holder, so
     * a recycled row reuses the same references.
     */
    private val checkTextView by lazy { itemView.findViewById<CheckedTextView>(R.id.check_bill) }
    private val city by lazy { itemView.findViewById<TextView>(R.id.apply_city) }
    private val orderStatusView by lazy { itemView.findViewById<TextView>(R.id.status) }
    private val orderNum by lazy { itemView.findViewById<TextView>(R.id.apply_order_num) }
    private val startDateView by lazy { itemView.findViewById<TextView>(R.id.apply_start_date) }
    private val endDateView by lazy { itemView.findViewById<TextView>(R.id.apply_end_date) }
    private val person by lazy { itemView.findViewById<TextView>(R.id.apply_trip_person) }
    private val linerLeftView by lazy { itemView.findViewById<View>(R.id.ll_liner_left) }
    private val checkShowView by lazy { itemView.findViewById<View>(R.id.check_show_ll) }
    private val personText by lazy { itemView.findViewById<TextView>(R.id.apply_person_tv) }
    private val dataText by lazy { itemView.findViewById<TextView>(R.id.apply_data_tv) }
    private val cityText by lazy { itemView.findViewById<TextView>(R.id.apply_city_Tv) }
    private val peerInfoLayout by lazy { itemView.findViewById<View>(R.id.item_approval_apply_peer_info_layout) }

    private var listener: OnListItemSelectedListener? = null
    private var canCheckShow = false

    init {
        itemView.setOnClickListener(this)
        // The peer info layout is hidden once, when the holder is created, and nothing in this
        // holder shows it again.
        peerInfoLayout.visibility = View.GONE
        checkShowView.setOnClickListener(this)
    }

    /**
     * Clears every value field first, so a recycled row never keeps the previous item's text. When
     * bean is null the fields stay blank and only the check mark drawable is set.
     */
    private fun fillDetail(bean: ApplyListBean.DataBean.ResultBean?, b: Boolean) {
        dataText.text = "起止日期："
        cityText.text = "目的地："
        personText.text = "申请人："

        city.text = ""
        orderNum.text = ""
        person.text = ""
        startDateView.text = ""
        endDateView.text = ""
        orderStatusView.text = ""
        if (bean == null) {
            checkTextView.setCheckMarkDrawable(
                if (b) R.drawable.ui_icon_checkbox_green_true else R.drawable.ui_icon_checkbox_green_false
            )
            return
        }
        city.text = bean.travelCityName
        orderNum.text = bean.orderNo
        person.text = bean.proposerName
        val startDate = bean.startDate
        // A start date of 0 counts as having no date, so the view stays blank instead of showing a
        // formatted epoch date.
        if (startDate != 0L) {
            startDateView.text = DateUtils.formatDate(DateUtils.DATE_PATTERN, Date(startDate))
        }
        val endDate = bean.endDate
        if (endDate != 0L) {
            endDateView.text = DateUtils.formatDate(DateUtils.DATE_PATTERN, Date(endDate))
        }
        checkTextView.setCheckMarkDrawable(
            if (b) R.drawable.ui_icon_checkbox_green_true else R.drawable.ui_icon_checkbox_green_false
        )
    }

    fun bind(approveBean: ApproveListBean.DataBean.ListBean, check: Boolean, type: Int) {
        val applyBean = JsonUtils.fromJson3(approveBean.bussJson, ApplyListBean.DataBean.ResultBean::class.java)
        fillDetail(applyBean, check)
        // The check area appears only when the status is 2 and checking is enabled. In that case
        // the left liner becomes INVISIBLE, which keeps its space in the layout instead of
        // collapsing it.
        if (approveBean.status == 2 && canCheckShow) {
            checkShowView.visibility = View.VISIBLE
            linerLeftView.visibility = View.INVISIBLE
        } else {
            checkShowView.visibility = View.GONE
            linerLeftView.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(approveBean.statusColor)) {
            orderStatusView.visibility = View.VISIBLE
            orderStatusView.text = approveBean.statusName
            orderStatusView.setTextColor(Color.parseColor(approveBean.statusColor))
        }

        // The click handler is set again on every bind and copies whatever order number the row
        // shows at the moment of the click.
        orderNum.setOnClickListener {
            itemView.context.copyToClipboard(orderNum.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }

        // For this list type, unread items show a red point
        if (type == 11) {
            // The view is looked up on every bind rather than cached. Resetting it to GONE first
            // stops a recycled row from keeping a stale dot.
            val redPoint: View = itemView.findViewById(R.id.item_red_point)
            redPoint.visibility = View.GONE
            if (approveBean.readStatus == 0) {
                redPoint.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View) {
        // With no listener set, clicks are ignored.
        if (listener == null) {
            return
        }
        // 1: check area tapped, 2: item tapped
        if (view.id == R.id.check_show_ll) {
            // bindingAdapterPosition is read when the click happens, so it gives the row's current
            // position rather than the position it had when bound.
            listener!!.onItemSelected(1, bindingAdapterPosition)
        } else {
            listener!!.onItemSelected(2, bindingAdapterPosition)
        }
    }

    fun setListener(listener: OnListItemSelectedListener?) {
        this.listener = listener
    }

    fun setCanCheckShow(canCheckShow: Boolean) {
        // Only bind reads this flag, so a change shows up on the next bind.
        this.canCheckShow = canCheckShow
    }
}
