/*
 * Holds the booking screen's listeners, a reserve-info object and a flight list, and signals
 * RecyclerView refreshes when new data arrives. Callers pass data through updateFlights and
 * updateReserveInfo, and each one notifies the adapter after storing. getItemCount returns 0, so
 * no rows are ever bound.
 */
package com.android.sgcc.flightlib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import booking.BookingCallback
import booking.ChangeListener
import booking.SelectListener
import com.android.sgcc.flightlib.bean.KPbFlightFileItemBean
import com.android.sgcc.flightlib.bean.ReserveInfoBean

/**
 * 预定机票适配器
 */
class PublicFlightBookingAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectListener: SelectListener? = null

    private var bookingCallback: BookingCallback? = null

    private var changeListener: ChangeListener? = null

    /**
     * 航班出行信息对象
     */
    var reserveInfo: ReserveInfoBean? = null
        set(value) {
            // The setter only stores the value and sends no notification, so assigning reserveInfo
            // directly does not redraw anything; updateReserveInfo adds the refresh.
            field = value
        }

    /**
     * 航班列表
     */
    private val flightFiles: ArrayList<KPbFlightFileItemBean> = ArrayList()

    /**布局填充器**/
    private val inflater = LayoutInflater.from(context)

    fun setSelectListener(listener: SelectListener?) {
        selectListener = listener
    }

    fun setBookingCallback(callback: BookingCallback?) {
        bookingCallback = callback
    }

    fun setChangeListener(listener: ChangeListener?) {
        changeListener = listener
    }

    /**
     * An empty list keeps the previous flights rather than clearing them. In both cases only
     * position 3 is signalled as changed.
     */
    fun updateFlights(list: List<KPbFlightFileItemBean>) {
        if (list.isNotEmpty()) {
            flightFiles.clear()
            flightFiles.addAll(list)
        }
        notifyItemChanged(3)
    }

    /**
     * Assigns through the reserveInfo setter, then signals a full data-set change.
     */
    fun updateReserveInfo(newReserveInfo: ReserveInfoBean) {
        reserveInfo = newReserveInfo
        notifyDataSetChanged()
    }

    /**
     * Every view type gets a holder wrapping a bare, empty View.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(View(viewGroup.context)) {}
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int = 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    companion object
}
