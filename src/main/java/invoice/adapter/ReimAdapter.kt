/*
 * Binds reimbursement records to list cards: type label, submit time, formatted amount and number.
 * Card taps are sent to the listener set through setListener, which must be set before the first
 * tap.
 */
package invoice.adapter

import android.view.LayoutInflater
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.bean.ReimData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import android.view.View
import app.common.MoneyFormatter
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder

class ReimAdapter(
    inflater: LayoutInflater
) : BaseListAdapter<ReimData>(inflater) {

    private lateinit var listener: (Int, String, String) -> Unit

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.lc_reim_item
    }

    override fun bindItem(holder: ItemViewHolder?, data: ReimData?, position: Int) {


        data ?: return

        // Destructuring follows ReimData's component order, so reordering its properties would
        // silently swap these values.
        val (reimbNo, amount, submitTime, reimbStatus, id) = data

        // Only status 0 has its own label; every other value gets the fallback label.
        val stateStr = when (reimbStatus) {
            0 -> "移动报销"
            else -> "未知"
        }

        holder?.apply {
            setText2(R.id.tv_reim_type, stateStr)
            setText2(R.id.tv_submit_time, submitTime)
            setText2(R.id.tv_reim_all_account, MoneyFormatter.format(amount))
            setText2(R.id.tv_reim_id, reimbNo)

            getView<View>(R.id.card_item).setOnClickListener {
                listener(position, id, reimbNo)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    fun setListener(listener: (Int, String, String) -> Unit) {
        this.listener = listener
    }

}
