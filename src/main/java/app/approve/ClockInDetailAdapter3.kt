/*
 * Displays clock-in detail entries in a RecyclerView, one address row per entry. setList replaces
 * the whole list and redraws every row. readOnly and showAddress are read only when a row is
 * bound, so changing either has no effect until the rows rebind.
 */
package app.approve

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import app.dialog.ClockInViewHolder

class ClockInDetailAdapter3 : RecyclerView.Adapter<ClockInViewHolder>() {

    private val clockInList = ArrayList<DayClockInDetailBean.ClockInDetailListBean>()

    var readOnly = false

    var showAddress: Boolean = false

    fun setList(list: List<DayClockInDetailBean.ClockInDetailListBean>) {
        clockInList.clear()
        clockInList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockInViewHolder {
        return ClockInViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_layout_patrol_clock_in_address, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ClockInViewHolder, position: Int) {
        val bean = clockInList[position]
        // showAddress, not readOnly, decides whether the holder is editable; readOnly goes to bind
        // instead.
        holder.setEditable(showAddress)
        holder.bind(bean, readOnly)
    }

    override fun getItemCount(): Int {
        return clockInList.size
    }

}
