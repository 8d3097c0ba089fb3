/*
 * Hosts a vertical list of booking passengers backed by PublicFlightBookingPassengerAdapter;
 * bindPassengers hands each new list straight to the adapter's refreshPassengers.
 */
package app.flight.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.adapter.PublicFlightBookingPassengerAdapter
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean

class PassengerListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val passengerAdapter: PublicFlightBookingPassengerAdapter

    init {
        val recyclerView = itemView.findViewById<View>(
            R.id.item_pfb_passenger_list_recycler_view
        ) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        passengerAdapter = PublicFlightBookingPassengerAdapter(itemView.context)
        recyclerView.setAdapter(passengerAdapter)

        if (recyclerView.itemAnimator != null) recyclerView.itemAnimator!!.w(0)
        if (recyclerView.itemAnimator != null) recyclerView.itemAnimator!!.x(0)
        if (recyclerView.itemAnimator != null) recyclerView.itemAnimator!!.z(0)
        if (recyclerView.itemAnimator != null) recyclerView.itemAnimator!!.A(0)
        // With change animations off, an item updated in place is redrawn directly instead of
        // cross-fading between its old and new views. The cast assumes the attached animator is a
        // SimpleItemAnimator.
        if (recyclerView.itemAnimator != null) (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * The list passes through unchanged; the adapter decides how to refresh its rows.
     */
    fun bindPassengers(passengerList: List<ReserveEmployeeBean.DataBean.EmployeeListBean>) {
        passengerAdapter.refreshPassengers(passengerList)
    }
}
