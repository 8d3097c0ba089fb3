/*
 * Shows purchase detail entries as read-only rows, filling each bean's label and value into the
 * same item layout that loan details use.
 */
package app.reimbursement

import android.view.LayoutInflater
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.PurchaseDetailBean

class PurchaseDetailAdapter(inflater: LayoutInflater) : BaseListAdapter<PurchaseDetailBean.DataBean.ListBean>(inflater) {
    override fun bindItem(holder: ItemViewHolder?, bean: PurchaseDetailBean.DataBean.ListBean?, i: Int) {
        // Null bean or holder: nothing is bound.
        if (null == bean||null == holder) {
            return
        }
        holder.setText2(R.id.tvName, bean.label)
        holder.setText2(R.id.tvContent, bean.value)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rts_item_no_edit_detail_laout
    }
}
