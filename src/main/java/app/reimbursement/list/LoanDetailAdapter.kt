/*
 * Binds each loan detail entry into a read-only two-field row, with label going into tvName and
 * content into tvContent.
 */
package app.reimbursement.list

import android.view.LayoutInflater
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.bean.LoanDetailBean.DataDTO.DetailListDTO

class LoanDetailAdapter(inflater: LayoutInflater?) : BaseListAdapter<DetailListDTO>(
    inflater
) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rts_item_no_edit_detail_laout
    }

    override fun bindItem(holder: ItemViewHolder?, dto: DetailListDTO?, position: Int) {
        // A null entry or holder leaves the view untouched rather than clearing it.
        if (dto == null || holder == null) {
            return
        }
        holder.setText2(R.id.tvName, dto.label)
        holder.setText2(R.id.tvContent, dto.content)
    }
}
