/*
 * Shows loan detail entries as read-only label and content rows in one shared item layout.
 */
package app.reimbursement

import android.view.LayoutInflater
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.LoanDetailBean

class LoanDetailAdapter(inflater: LayoutInflater) : BaseListAdapter<LoanDetailBean.DataDTO.DetailListDTO>(inflater) {

    override fun bindItem(
        holder: ItemViewHolder?, item: LoanDetailBean.DataDTO.DetailListDTO?,
        position: Int
    ) {
        // A null item or holder leaves the row as it was, with no text set.
        if (null == item||null == holder) {
            return
        }
        holder.setText2(R.id.tvName, item.label)
        holder.setText2(R.id.tvContent, item.content)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rts_item_no_edit_detail_laout
    }
}
