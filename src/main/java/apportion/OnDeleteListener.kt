package apportion

import com.jalbevia.trip.reimbursement.bean.MainEntity

/**
 * Called after the item has been removed from the adapter's list.
 */
interface OnDeleteListener {
    /// 子项删除
    /// @param item 要删除的item
    abstract fun onItemDeleted(item: MainEntity, position: Int)

}
