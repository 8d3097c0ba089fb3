/*
 * Shows a patrol-history list in a RecyclerView, with a single placeholder row whenever there are
 * no items. The owner fills the list through setItems or appendItems and sets historyType, which
 * every bound row reads to pick its status text and colour. Row clicks go to clickListener and are
 * reported to the Sensors Data analytics SDK. Tapping the order number copies it to the clipboard.
 * HistoryViewHolder looks up each row's views once, and onBindViewHolder rewrites all of them on
 * every bind.
 */
package app.approve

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
import app.window.api.ViewEventListener
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryBean
import java.text.DecimalFormat
import toast.ToastUtils2

/**
 * 巡店历史列表
 */
internal class PatrolHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for real rows. Change it only through setItems or appendItems so the matching
     * notify call is made.
     */
    val items = ArrayList<PatrolHistorySummaryBean.DataBean.ResultBean>()

    //0 表示未审批, 1 表示已审批, 2 表示已驳回, 3 已提报
    var historyType = 0

    var clickListener: ViewEventListener? = null

    /**
     * An empty list gives type 0, the placeholder. Otherwise every position gives type 1, so one
     * list never mixes the two.
     */
    override fun getItemViewType(position: Int) = if (items.size == 0) {
        0
    } else {
        1
    }

    /**
     * An empty list still reports one row so the placeholder can be shown. For example, zero items
     * gives a count of 1, and three items gives 3.
     */
    override fun getItemCount(): Int {
        var size = items.size

        size = if (size == 0) {
            1
        } else {
            size
        }
        return size
    }

    /**
     * Type 0 inflates the empty layout and type 1 inflates the normal history row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val viewHolder = when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_phs_empty_layout, parent, false)
                EmptyViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_phs_normal_layout, parent, false)
                HistoryViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_empty_layout3, parent, false)
                EmptyViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Only type-1 rows are filled. The placeholder keeps its layout as inflated.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val context = viewHolder.itemView.context
        if (1 == getItemViewType(position)) {
            val holder = viewHolder as HistoryViewHolder
            // The listener is set again on every bind, so a recycled view reports the position it
            // was last bound to.
            viewHolder.itemView.setOnClickListener { v ->
                onItemClick(holder, position, v)
            }

            val item = items[position]
            holder.submitPersonView.text = item.userName
            holder.totalDayCountView.text = "${item.totalDays}  天"
            // A null clock-in count is shown as 0 days.
            holder.clockInDayCountView.text = "${(item.totalClockInDays ?: 0)}  天"

            // The pattern has no grouping and always two decimals: 5 becomes "5.00", 1234.5
            // becomes "1234.50", and 0.5 becomes "0.50".
            val decimalFormat = DecimalFormat("##0.00")
            val amount = decimalFormat.format(item.totalAmount)
            holder.reimburseAmountView.text = "$amount  元"
            holder.reimburseNumberView.text = item.orderNo
            // Type 3 always shows a fixed label. Every other type shows the server-supplied
            // auditStatusName.
            if (historyType == 3) {
                holder.statusView.text = "已提报"
            } else {
                holder.statusView.text = item.auditStatusName
            }
            holder.reimburseNumberView.setOnClickListener { v ->
                copyOrderNo(holder, v)
            }

            // The constant is compared first, so a null submitType hides the tag. Both branches
            // set the visibility because recycled rows would otherwise keep the previous row's
            // state.
            if ("1" == item.submitType) {
                holder.autoSummaryTypeView.visibility = View.VISIBLE
            } else {
                holder.autoSummaryTypeView.visibility = View.GONE
            }

            // The colour depends only on historyType, so all rows in one list share it. Any value
            // outside 0..3 gets the fallback colour.
            if (historyType == 0) {
                holder.statusView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_ff8620
                    )
                )
            } else if (historyType == 1) {
                holder.statusView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_21c448
                    )
                )
            } else if (historyType == 2) {
                holder.statusView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_ff4f4f
                    )
                )
            } else if (historyType == 3) {
                holder.statusView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_16c9c5
                    )
                )
            } else {
                holder.statusView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_ffe552
                    )
                )
            }

            // Risk levels 1, 2 and 3 each show the badge with their own text colour and
            // background. Any other value hides the badge.
            when (item.riskLevel) {
                1 -> {
                    holder.verificationStatusView.visible()
                    holder.verificationStatusView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_21c448
                        )
                    )
                    holder.verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_21c448)
                }

                2 -> {
                    holder.verificationStatusView.visible()
                    holder.verificationStatusView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff4f4f
                        )
                    )
                    holder.verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f)
                }

                3 -> {
                    holder.verificationStatusView.visible()
                    holder.verificationStatusView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff8620
                        )
                    )
                    holder.verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff8620)
                }

                else -> {
                    // The badge is hidden explicitly so a recycled row does not keep an earlier
                    // row's badge.
                    holder.verificationStatusView.gone()
                }
            }
        }
    }

    /**
     * Replaces all rows and redraws the whole list. An empty argument brings back the placeholder.
     */
    fun setItems(items: List<PatrolHistorySummaryBean.DataBean.ResultBean>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Adds rows after the current ones. When the list was empty, the placeholder row must give
     * way, so the whole list is redrawn.
     */
    fun appendItems(items: List<PatrolHistorySummaryBean.DataBean.ResultBean>) {
        val wasEmpty = this.items.isEmpty()
        this.items.addAll(items)
        if (wasEmpty) {
            // The placeholder row may be replaced by real rows, so refresh everything.
            notifyDataSetChanged()
            return
        }
        // The start index is the old size. For example, with 10 rows present and 5 appended, the
        // size becomes 15 and the insert is reported at 10 with a count of 5.
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }

    /**
     * Hands the row view, the bound position and a fixed 1 to clickListener. The analytics call
     * comes after it.
     */
    @SensorsDataInstrumented
    private fun onItemClick(viewHolder: HistoryViewHolder, position: Int, v: View) {
        clickListener?.onItemEvent(viewHolder.itemView, position, 1)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Copies the order-number text as currently displayed, confirms with a toast, then reports the
     * click.
     */
    @SensorsDataInstrumented
    private fun copyOrderNo(viewHolder: HistoryViewHolder, v: View) {
        val context = viewHolder.itemView.context
        context.copyToClipboard(viewHolder.reimburseNumberView.text.toString())
        ToastUtils2.show(R.string.str_ui_copy_success)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind reuses them.
     */
    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val submitPersonView: TextView = itemView.findViewById(R.id.item_phs_submit_person_content_view)

        val totalDayCountView: TextView = itemView.findViewById(R.id.item_phs_total_day_count_view)

        val clockInDayCountView: TextView = itemView.findViewById(R.id.item_phs_clock_in_day_count_view)

        val reimburseAmountView: TextView = itemView.findViewById(R.id.item_phs_reimburse_amount_content_view)

        val reimburseNumberView: TextView = itemView.findViewById(R.id.item_phs_reimburse_number_view)

        //自动除榜
        val autoSummaryTypeView: TextView = itemView.findViewById(R.id.item_phs_auto_summary_type_view)

        val statusView: TextView = itemView.findViewById(R.id.item_phs_status_view)

        val verificationStatusView: TextView = itemView.findViewById(R.id.item_phs_verification_status_view)

        /**
         * Fake bold is applied to these four fields once per holder, not on every bind.
         */
        init {
            submitPersonView.paint.isFakeBoldText = true
            totalDayCountView.paint.isFakeBoldText = true
            clockInDayCountView.paint.isFakeBoldText = true
            reimburseAmountView.paint.isFakeBoldText = true
        }
    }

    companion object {

    }
}
