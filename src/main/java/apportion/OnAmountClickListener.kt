/*
 * Callback that receives the tapped amount TextView, its entity and position.
 */
package apportion

import android.widget.TextView
import com.jalbevia.trip.reimbursement.bean.MainEntity

interface OnAmountClickListener {
    fun onAmountClick(view: TextView, item: MainEntity,position: Int)
}
