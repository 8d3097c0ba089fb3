/*
 * Callback interface that passes the Advance the user chose to its listener.
 */
package app.reimbursement.list

import com.jalbevia.trip.reimbursement.bean.Advance

interface AdvanceListener {
    fun onAdvanceSelected(advance: Advance)
}
