/*
 * Shows a patrol-history summary list in a RecyclerView, or one placeholder row when the list is
 * empty. The empty-or-not check drives item count, view type, layout choice and binding together.
 * Callers fill the list through replaceItems or appendItems, and set the audit status and click
 * listener that every bound row reads. Status colour comes from the adapter-wide audit status,
 * while amount, days, order number and risk badge come from each item.
 */
package app.patrol.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.EmptyViewHolder
import app.ext.copyToClipboard
import app.ext.gone
import app.ext.visible
import app.ui.widget.ItemEventListener
import toast.ToastUtils2
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryBean
import java.text.DecimalFormat

class PatrolHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for data rows; an empty list still yields one placeholder row.
     */
    val items: ArrayList<PatrolHistorySummaryBean.DataBean.ResultBean> = ArrayList()
    /**
     * One filter value shared by all rows; it picks the status colour, and PATROL_HISTORY_REPORTED
     * also replaces the status text.
     */
    private var auditStatus : Int = 0
    private var clickListener : ItemEventListener?=null

    /**
     * The type depends only on whether the list is empty, never on the position, so it matches
     * ITEM_EMPTY (0) or ITEM_HAS_DATA (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if(items.size==0){
            0
        }else{
            1
        }
    }

    /**
     * Placeholder rows skip all binding because their view type is not ITEM_HAS_DATA.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        val context = holder.itemView.context
        val itemViewType = getItemViewType(i)

        if(ITEM_HAS_DATA==itemViewType){
            val phsViewHolder = holder as PatrolHistoryViewHolder
            // The listener captures the position i from bind time and passes it with
            // ITEM_CLICK_EVENT.
            phsViewHolder.itemView.setOnClickListener {
                clickListener?.onItemEvent(phsViewHolder.itemView,i,ITEM_CLICK_EVENT)
            }
            val resultBean = items[i]

            phsViewHolder.submitPersonView.text = resultBean.userName
            phsViewHolder.totalDayCountView.text = "${resultBean.totalDays}  天"
            // A null clock-in count is shown as 0 days.
            phsViewHolder.clockInDayCountView.text = (resultBean.totalClockInDays?:0).toString()+"  天"

            // Two decimals and no grouping: 5 becomes "5.00" and 1234.5 becomes "1234.50".
            val decimalFormat = DecimalFormat("##0.00")
            phsViewHolder.reimburseAmountView.text = decimalFormat.format(resultBean.totalAmount)+"  元"
            phsViewHolder.reimburseNumberView.text = resultBean.orderNo
            // In the reported view every row shows the same fixed label; other statuses show the
            // item's own auditStatusName.
            if(auditStatus==PATROL_HISTORY_REPORTED) {
                phsViewHolder.statusView.text = "已提报"
            }else{
                phsViewHolder.statusView.text = resultBean.auditStatusName
            }
            // Tapping the order number copies its displayed text and shows a confirmation toast.
            phsViewHolder.reimburseNumberView.setOnClickListener {
                context.copyToClipboard(phsViewHolder.reimburseNumberView.text.toString())
                ToastUtils2.showToast(R.string.str_ui_copy_success)
            }

            // Only submitType "1" shows the auto-summary tag; every other value, null included,
            // hides it, so a recycled view never keeps a stale tag.
            if ("1" == resultBean.submitType) {
                phsViewHolder.autoSummaryTypeView.visibility = View.VISIBLE
            } else {
                phsViewHolder.autoSummaryTypeView.visibility = View.GONE
            }

            // Every branch sets a colour, so recycled rows never keep the colour of an earlier
            // status; an unmatched status falls to the default branch.
            when(auditStatus){
                WAIT_AUDIT_STATUS->{
                    phsViewHolder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff8620))
                }
                AUDIT_STATUS->{
                    phsViewHolder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_21c448))
                }
                REJECT_STATUS->{
                    phsViewHolder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff4f4f))
                }
                PATROL_HISTORY_REPORTED->{
                    phsViewHolder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_16c9c5))
                }else->{
                    phsViewHolder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_ffe552))
                }
            }

            // Risk levels 1 to 3 each get their own text colour and background on the badge; any
            // other value, null included, hides the badge.
            when(resultBean.riskLevel){
                1->{
                    phsViewHolder.verificationStatusView.visible()
                    phsViewHolder.verificationStatusView.setTextColor(ContextCompat.getColor(context,R.color.color_21c448))
                    phsViewHolder.verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_21c448)
                }
                2->{
                    phsViewHolder.verificationStatusView.visible()
                    phsViewHolder.verificationStatusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff4f4f))
                    phsViewHolder.verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f)
                }
                3->{
                    phsViewHolder.verificationStatusView.visible()
                    phsViewHolder.verificationStatusView.setTextColor(ContextCompat.getColor(context,R.color.color_ff8620))
                    phsViewHolder.verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff8620)
                }
                else->{
                    phsViewHolder.verificationStatusView.gone()
                }
            }

        }
    }

    /**
     * Any view type other than ITEM_EMPTY or ITEM_HAS_DATA inflates a different placeholder
     * layout, but getItemViewType never returns one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_EMPTY -> {
                val itemView = inflater.inflate(R.layout.item_phs_empty_layout, parent, false)
                EmptyViewHolder(itemView)
            } ITEM_HAS_DATA -> {
            val itemView = inflater.inflate(R.layout.item_phs_normal_layout, parent, false)
            PatrolHistoryViewHolder(itemView)
        } else -> {
            val itemView = inflater.inflate(R.layout.item_empty_layout3, parent, false)
            EmptyViewHolder(itemView)
        }
        }
    }

    /**
     * Returns 1 for an empty list so the placeholder row gets created and shown.
     */
    override fun getItemCount(): Int {
        return if(items.size==0){
            1
        }else{
            items.size
        }
    }

    /**
     * Replaces the whole list and rebinds every row, which also moves between the placeholder and
     * data states.
     */
    fun replaceItems(newList: List<PatrolHistorySummaryBean.DataBean.ResultBean>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Inserts after the existing rows: with 10 items and 5 new ones, the size becomes 15 and the
     * range starts at 10 with a count of 5.
     */
    fun appendItems(newList: List<PatrolHistorySummaryBean.DataBean.ResultBean>) {
        val wasEmpty = items.isEmpty()
        items.addAll(newList)
        if (wasEmpty) {
            // The placeholder row may be replaced by real rows, so refresh everything.
            notifyDataSetChanged()
            return
        }
        notifyItemRangeInserted(items.size - newList.size, newList.size)
    }

    fun setClickListener(clickListener: ItemEventListener?) {
        this.clickListener = clickListener
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their colours until they are
     * bound again.
     */
    fun setAuditStatus(auditStatus: Int) {
        this.auditStatus = auditStatus
    }

    companion object {
        const val ITEM_EMPTY = 0
        const val ITEM_HAS_DATA = 1
        /**
         * Shares the value 1 with ITEM_HAS_DATA, but it is passed as an event code, not used as a
         * view type.
         */
        const val ITEM_CLICK_EVENT = 1
        const val WAIT_AUDIT_STATUS = 0
        const val AUDIT_STATUS = 1
        const val REJECT_STATUS = 2
        const val PATROL_HISTORY_REPORTED = 3
    }

    /**
     * Looks up the row's views once when the holder is created; the four summary values are set to
     * fake-bold text here, not on every bind.
     */
    class PatrolHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val submitPersonView = itemView.findViewById<TextView>(R.id.item_phs_submit_person_content_view).apply {
            paint.isFakeBoldText = true
        }
        val totalDayCountView = itemView.findViewById<TextView>(R.id.item_phs_total_day_count_view).apply {
            paint.isFakeBoldText = true
        }
        val clockInDayCountView = itemView.findViewById<TextView>(R.id.item_phs_clock_in_day_count_view).apply {
            paint.isFakeBoldText = true
        }
        val reimburseAmountView = itemView.findViewById<TextView>(R.id.item_phs_reimburse_amount_content_view).apply {
            paint.isFakeBoldText = true
        }
        val reimburseNumberView = itemView.findViewById<TextView>(R.id.item_phs_reimburse_number_view)
        val autoSummaryTypeView = itemView.findViewById<TextView>(R.id.item_phs_auto_summary_type_view)
        val statusView = itemView.findViewById<TextView>(R.id.item_phs_status_view)
        val verificationStatusView = itemView.findViewById<TextView>(R.id.item_phs_verification_status_view)

    }
}
