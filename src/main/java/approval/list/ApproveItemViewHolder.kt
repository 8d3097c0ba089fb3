/*
 * Shows one entry of the approval list in a RecyclerView row. bindApproveItem parses the entry's
 * bussJson into an apply record and passes it to bindApplyInfo, which fills the date, destination,
 * applicant and order-number fields. bindApproveItem then sets the checkbox, the status label and
 * the unread dot. Row and checkbox clicks both go to onClick, which reports them to listener with
 * a code and the adapter position. The owner sets canCheck before binding, and can set listener at
 * any time before a click.
 */
package approval.list

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback3.RangeCallback
import app.json.copyToClipboard
import app.util.DateUtils
import app.util2.JsonUtils
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyListBean
import com.daltaza.fkb.saas.android.bean.ApproveListBean
import java.util.Date
import toast.ToastUtils2

/**
 * 我的审批列表项
 */
class ApproveItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var listener: RangeCallback? = null                              // view点击监听事件
    /**
     * Read only inside bindApproveItem, so changing it has no effect until the row is bound again.
     */
    var canCheck: Boolean = false                                    // 是否显示勾选框

    private val checkTextView by lazy { itemView.findViewById<CheckedTextView>(R.id.check_bill) }
    private val city by lazy { itemView.findViewById<TextView>(R.id.apply_city) }
    private val orderStatusView by lazy { itemView.findViewById<TextView>(R.id.status) }
    private val orderNum by lazy { itemView.findViewById<TextView>(R.id.apply_order_num) }
    private val startDateView by lazy { itemView.findViewById<TextView>(R.id.apply_start_date) }            // 出发日期
    private val endDateView by lazy { itemView.findViewById<TextView>(R.id.apply_end_date) }            // 返回日期
    private val person by lazy { itemView.findViewById<TextView>(R.id.apply_trip_person) }
    private val linerLeftView by lazy { itemView.findViewById<View>(R.id.ll_liner_left) }
    private val checkShowView by lazy { itemView.findViewById<View>(R.id.check_show_ll) }
    private val personText by lazy { itemView.findViewById<TextView>(R.id.apply_person_tv) }
    private val dataText by lazy { itemView.findViewById<TextView>(R.id.apply_data_tv) }
    private val cityText by lazy { itemView.findViewById<TextView>(R.id.apply_city_Tv) }

    private val peerInfoLayout by lazy { itemView.findViewById<View>(R.id.item_approval_apply_peer_info_layout) }

    init {
        itemView.setOnClickListener(this)
        // Hidden once here and never shown by this holder.
        peerInfoLayout.visibility = View.GONE
        checkShowView.setOnClickListener(this)
    }

    /**
     * 绑定申请单信息
     *
     * @param bean 申请单数据
     */
    private fun bindApplyInfo(bean: ApplyListBean.DataBean.ResultBean?, isChecked: Boolean) {
        // Every field is reset before the null check because holders are recycled. If the bean is
        // null, the row shows only the labels and the check mark, with no stale data from an
        // earlier item.
        dataText.text = "起止日期："
        cityText.text = "目的地："
        personText.text = "申请人："
        city.text = ""
        orderNum.text = ""
        person.text = ""
        startDateView.text = ""
        endDateView.text = ""
        orderStatusView.text = ""
        // Set before the early return, so the check mark follows isChecked even when the bean is
        // null.
        checkTextView.setCheckMarkDrawable(if (isChecked) R.drawable.ui_icon_checkbox_green_true else R.drawable.ui_icon_checkbox_green_false)
        if (bean == null) {
            return
        }
        city.text = bean.travelCityName
        orderNum.text = bean.orderNo
        person.text = bean.proposerName
        // 起始时间与结束时间
        var startDate: Long = bean.startDate
        // A value of 0 means there is no date, so the view keeps the empty text set above.
        if (startDate != 0L) {
            val startDateStr: String = DateUtils.formatDate(DateUtils.slashDateFormat, Date(startDate))
            startDateView.text = startDateStr
        }
        var endDate: Long = bean.endDate
        if (endDate != 0L) {
            val endDateStr: String = DateUtils.formatDate(DateUtils.slashDateFormat, Date(endDate))
            endDateView.text = endDateStr
        }
    }

    /**
     * 绑定审批信息
     *
     * @param approveBean 审批数据
     */
    fun bindApproveItem(approveBean: ApproveListBean.DataBean.ListBean, isChecked: Boolean, type: Int) {
        // The result is nullable, so a bussJson that does not parse leads to the blank state in
        // bindApplyInfo.
        val applyBean: ApplyListBean.DataBean.ResultBean? = JsonUtils.fromJson3(approveBean.bussJson, ApplyListBean.DataBean.ResultBean::class.java)
        bindApplyInfo(applyBean, isChecked)
        // The checkbox area appears only when the status is 2 and canCheck is true. The left line
        // becomes INVISIBLE rather than GONE, so it still takes up its space.
        if (approveBean.status == 2 && canCheck) {
            checkShowView.visibility = View.VISIBLE
            linerLeftView.visibility = View.INVISIBLE
        } else {
            checkShowView.visibility = View.GONE
            linerLeftView.visibility = View.VISIBLE
        }
        // When statusColor is empty, the label keeps whatever visibility it had before and the
        // empty text set in bindApplyInfo. Color.parseColor throws if the string is not in a
        // format it accepts.
        if (!TextUtils.isEmpty(approveBean.statusColor)) {
            orderStatusView.visibility = View.VISIBLE
            orderStatusView.text = approveBean.statusName
            orderStatusView.setTextColor(Color.parseColor(approveBean.statusColor))
        }
        // This replaces the listener on every bind. It copies the text currently shown, which may
        // be empty.
        orderNum.setOnClickListener {
            val context: Context = itemView.context
            context.copyToClipboard(orderNum.text.toString())
            ToastUtils2.show(R.string.str_ui_copy_success)
        }
        // Only type 11 shows the unread dot, with readStatus 0 meaning unread. For any other type,
        // the dot's visibility is left as it was.
        if (type == 11) {
            val redPoint = itemView.findViewById<View>(R.id.item_red_point)
            redPoint.visibility = View.GONE
            if (approveBean.readStatus == 0) {
                redPoint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The checkbox area reports code 1, and the row itself reports code 2. bindingAdapterPosition
     * can be RecyclerView.NO_POSITION if the row is not bound.
     */
    override fun onClick(view: View) {
        listener?.apply {
            when (view.id) {
                R.id.check_show_ll -> onRangeChanged(1, bindingAdapterPosition)
                else -> onRangeChanged(2, bindingAdapterPosition)
            }
        }
    }

}
