/*
 * Binds reimbursement records into rows showing a type label, submit time, formatted total and
 * reimbursement number. A tap on a card reports its position, id and number through the listener.
 * That listener is `lateinit`, so `setListener` must run before the first tap.
 */
package app.flight.invoice

import android.view.LayoutInflater
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import app.util2.DecimalUtils
import com.jalbevia.trip.lnvoiceclip.R
import com.jalbevia.trip.lnvoiceclip.bean.ReimData

class ReimListAdapter(inflater: LayoutInflater) : BaseListAdapter<ReimData>(inflater) {

    private lateinit var listener: (Int, reimbursementId: String, reimbursementNum: String) -> Unit

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.lc_reim_item
    }

    override fun bindItem(holder: ItemViewHolder?, data: ReimData?, position: Int) {
        holder?.let {
            data?.run {
                // Destructuring takes `ReimData`'s first five components in declaration order.
                // Reordering its properties would silently swap these values.
                val (reimbNo, total, submitTime, type, id) = this
                // Only type code 0 has a label. Every other code, including negative ones, shows
                // the fallback label.
                val reimbursementType = if (type == 0) "移动报销" else "未知"
                it.setText2(R.id.tv_reim_type, reimbursementType).setText2(R.id.tv_submit_time, submitTime).setText2(R.id.tv_reim_all_account, DecimalUtils.formatMoney(total))
                    .setText2(R.id.tv_reim_id, reimbNo).getView<android.view.View>(R.id.card_item).setOnClickListener {
                        // `position`, `id` and `reimbNo` are captured when the row is bound, not
                        // read at click time.
                        listener(position, id, reimbNo)
                    }
            }
        }
    }

    fun setListener(listener: (Int, reimbursementId: String, reimbursementNum: String) -> Unit) {
        this.listener = listener
    }
}
