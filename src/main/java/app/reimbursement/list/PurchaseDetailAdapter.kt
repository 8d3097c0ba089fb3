/*
 * Binds purchase detail entries into the same read-only two-field layout that loan details use,
 * label first and then value.
 */
package app.reimbursement.list

import android.view.LayoutInflater
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.PurchaseDetailBean.DataBean.ListBean

class PurchaseDetailAdapter(inflater: LayoutInflater?) : BaseListAdapter<ListBean>(
    inflater
) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rts_item_no_edit_detail_laout
    }

    override fun bindItem(holder: ItemViewHolder?, bean: ListBean?, position: Int) {
        // Null entries or holders are skipped, so the view keeps whatever it showed before.
        if (bean == null || holder == null) {
            return
        }
        holder.setText2(R.id.tvName, bean.label)
        holder.setText2(R.id.tvContent, bean.value)
    }
}
