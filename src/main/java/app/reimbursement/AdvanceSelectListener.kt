/*
 * Callback that reports which advance was picked, possibly null.
 */
package app.reimbursement

import com.jalbevia.trip.reimbursement.bean.Advance

interface AdvanceSelectListener {
    fun onAdvanceSelected(advance: Advance?)
}
