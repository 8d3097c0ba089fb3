/*
 * Binds purchase detail entries into the same read-only two-field layout that loan details use,
 * label first and then value.
 */
package app.reimbursement.list

import android.view.LayoutInflater
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.PurchaseDetailBean.DataBean.ListBean

class PurchaseDetailAdapter(inflater: LayoutInflater?) : BaseListAdapter<ListBean>(
    inflater
) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rts_item_no_edit_detail_laout
    }

    override fun bindItem(holder: BaseViewHolder2?, bean: ListBean?, position: Int) {
        // Null entries or holders are skipped, so the view keeps whatever it showed before.
        if (bean == null || holder == null) {
            return
        }
        holder.setText(R.id.tvName, bean.label)
        holder.setText(R.id.tvContent, bean.value)
    }
}
