/*
 * Hosts a nested vertical passenger list driven by one PublicFlightBookingPassengerAdapter, which
 * is created once per holder. bindPassengers hands each new list to that same adapter.
 */
package app.flight.picture

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.adapter.PublicFlightBookingPassengerAdapter
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean

/**
 * @description 乘机人列表
 *
 */
class PassengerListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val passengerAdapter: PublicFlightBookingPassengerAdapter

    init {
        val recyclerView: RecyclerView = view.findViewById(R.id.item_pfb_passenger_list_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        passengerAdapter = PublicFlightBookingPassengerAdapter(view.context)
        recyclerView.adapter = passengerAdapter
        // Zero durations and disabled change animations make updates appear instantly, with no
        // cross-fade. The cast assumes the animator is a SimpleItemAnimator. A null animator skips
        // every step.
        recyclerView.itemAnimator?.addDuration = 0L
        recyclerView.itemAnimator?.changeDuration = 0L
        recyclerView.itemAnimator?.moveDuration = 0L
        recyclerView.itemAnimator?.removeDuration = 0L
        (recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
    }

    /**
     * Takes no copy here. Whatever replacePassengers does with the list decides what is shown.
     */
    fun bindPassengers(employeeList: List<ReserveEmployeeBean.DataBean.EmployeeListBean>) {
        passengerAdapter.replacePassengers(employeeList)
    }

}
