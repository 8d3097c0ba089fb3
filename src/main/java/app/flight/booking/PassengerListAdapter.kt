/*
 * Shows passengers in a RecyclerView and marks each row by whether it appears in a separate
 * selection list. updatePassengers replaces both lists at once and redraws every row. The listener
 * from setCheckListener reaches a holder only when that holder is created, so it must be set
 * before the first layout.
 */
package app.flight.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.flight.viewholder.PassengerItemHolder
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean
import listener.OnItemClickListener

class PassengerListAdapter : RecyclerView.Adapter<PassengerItemHolder>() {

    private val passengers = mutableListOf<ReserveEmployeeBean.DataBean.EmployeeListBean?>()
    /**
     * Rows are checked with contains, which uses equals, so a row is marked only when an equal
     * object sits in this list.
     */
    private val selectedPassengers = mutableListOf<ReserveEmployeeBean.DataBean.EmployeeListBean?>()
    private var checkListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerItemHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_pbf_booking_all_passenger_layout, parent, false
        )
        val holder = PassengerItemHolder(view)
        // Holders are recycled, so a listener set later never reaches holders that already exist.
        holder.setItemListener(checkListener)
        return holder
    }

    override fun onBindViewHolder(holder: PassengerItemHolder, position: Int) {
        val itemBean = passengers[position]
        // The total count goes with each row, so every holder sees the same size.
        holder.bind(itemBean, selectedPassengers.contains(itemBean), passengers.size)
    }

    override fun getItemCount(): Int {
        return passengers.size
    }

    fun setCheckListener(listener: OnItemClickListener?) {
        this.checkListener = listener
    }

    fun updatePassengers(
        employeeList: List<ReserveEmployeeBean.DataBean.EmployeeListBean?>?,
        selectedList: List<ReserveEmployeeBean.DataBean.EmployeeListBean?>?
    ) {
        // Null or empty input leaves the list empty instead of keeping the old rows.
        passengers.clear()
        if (!employeeList.isNullOrEmpty()) {
            passengers.addAll(employeeList)
        }
        selectedPassengers.clear()
        if (!selectedList.isNullOrEmpty()) {
            selectedPassengers.addAll(selectedList)
        }
        // A full refresh, because both lists can change in one call.
        notifyDataSetChanged()
    }
}
