/*
 * Works out how many passengers may be selected from the cabin seat counts held in the
 * FlightBookingStore singleton, and writes that cap to maxSelectCount, where null means no limit.
 * refreshPassengers drives the flow: it copies the list, runs bindData to set the cap, preselects
 * passengers according to the cap, redraws, and then pushes the selection to the activity's
 * AgreementViewModel. An empty cabin count or "A" is treated as unlimited throughout.
 */
package com.android.sgcc.flightlib.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean.DataBean.CabinListBean
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean.DataBean.EmployeeListBean
import listener.OnItemClickListener
import app.util.Logger
import app.callbacks.FlightBookingStore
import flight.query.vm.AgreementViewModel

/**
 * 乘机人选择
 */
class PublicFlightBookingPassengerAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemClickListener {

    private val inflater = LayoutInflater.from(context)

    private val passengers: MutableList<EmployeeListBean> = ArrayList()

    /**
     * An empty count or "A" clears the cap. Any other value is parsed and capped by the employee
     * count, so "5" with 3 employees gives 3. A non-numeric value other than "A" makes toInt throw
     * here, uncaught.
     */
    private fun checkCabin(
        employeeList: List<EmployeeListBean>,
        cabin: CabinListBean
    ) {
        val bookingStore = FlightBookingStore.getInstance()

        val cabinCount = cabin.cabinCount
        if (TextUtils.isEmpty(cabinCount) || "A" == cabinCount) {
            bookingStore.maxSelectCount = null
        } else {
            bookingStore.maxSelectCount = cabinCount.toInt().coerceAtMost(employeeList.size)
        }
    }

    /**
     * 由于舱位原因，设置可选最大个数
     *
     * @param employeeList 员工列表
     */
    fun bindData(employeeList: List<EmployeeListBean>) {
        val bookingStore = FlightBookingStore.getInstance()

        // Trip type 200 weighs both the outbound and inbound cabins. Every other trip type uses
        // only the outbound cabin.
        if (200 == bookingStore.tripType) {
            val cabinListForOB: CabinListBean? = bookingStore.outboundCabin
            val cabinListForIB: CabinListBean? = bookingStore.inboundCabin
            // A missing cabin and a null count both become "", which the checks below treat as
            // unlimited.
            val aCabinCount: String = if (cabinListForOB != null) {
                cabinListForOB.cabinCount ?: ""
            } else {
                ""
            }
            val bCabinCount: String = if (cabinListForIB != null) {
                cabinListForIB.cabinCount ?: ""
            } else {
                ""
            }
            // If outbound is unlimited but inbound has a real count, the cap comes from inbound
            // alone. For example, a="A", b="4" with 6 employees gives 4. When both are empty,
            // checkCabin on inbound yields null.
            if (TextUtils.isEmpty(aCabinCount)
                || !TextUtils.isEmpty(bCabinCount) && "A" == aCabinCount && "A" != bCabinCount) {
                bookingStore.maxSelectCount = null
                if (cabinListForIB != null) {
                    checkCabin(employeeList, cabinListForIB)
                }
            }

            // This mirrors the block above: an unlimited inbound leg with a counted outbound leg
            // takes its cap from the outbound cabin.
            if (TextUtils.isEmpty(bCabinCount)
                || !TextUtils.isEmpty(aCabinCount) && "A" == bCabinCount && "A" != aCabinCount) {
                bookingStore.maxSelectCount = null

                if (cabinListForOB != null) {
                    checkCabin(employeeList, cabinListForOB)
                }
            }

            // Both legs unlimited leaves no cap and skips the numeric comparison.
            if ((TextUtils.isEmpty(aCabinCount) || "A" == aCabinCount)
                && (TextUtils.isEmpty(bCabinCount) || "A" == bCabinCount)) {
                bookingStore.maxSelectCount = null
                return
            }

            // Both numeric gives the smaller count, not bounded by the employee count: "3" and "5"
            // give 3. When one side is "" or "A", toInt throws and the exception is logged, so the
            // cap already set by checkCabin above stands.
            try {
                bookingStore.maxSelectCount = aCabinCount.toInt().coerceAtMost(bCabinCount.toInt())
            } catch (e: Exception) {
                Logger.printStackTrace(e)
            }
        } else {
            // If outboundCabin is null, maxSelectCount is left at whatever it held before.
            val cabinListForOB: CabinListBean? = bookingStore.outboundCabin
            if (cabinListForOB != null) {
                checkCabin(employeeList, cabinListForOB)
            }
        }
    }

    /**
     * bindData must run before the cap is read, since it is what writes maxSelectCount.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshPassengers(list: List<EmployeeListBean>) {
        passengers.clear()
        passengers.addAll(list)
        bindData(passengers)
        val selectLimit = FlightBookingStore.getInstance().maxSelectCount
        // With no cap, all passengers are preselected only when nothing is selected yet. With a
        // cap, they are preselected only when fewer than the cap: cap 3 with 2 passengers selects
        // both, while 3 passengers leaves the selection alone.
        if (selectLimit == null) {
            if (FlightBookingStore.getInstance().selectList.size == 0) {
                FlightBookingStore.getInstance().selectList = passengers
            }
        } else {
            if (passengers.size < selectLimit) {
                FlightBookingStore.getInstance().selectList = passengers
            }
        }

        notifyDataSetChanged()

        // Nothing is forwarded when the context is not an AppCompatActivity, because store is then
        // null.
        val bookingStore = store
        bookingStore?.updateSelectList(FlightBookingStore.getInstance().selectList)
    }

    override fun onItemClick(view: View, pos: Int) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(View(parent.context)) {}
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int = 0

    /**
     * Resolved on first access and scoped to the hosting activity. It is null for any other
     * context type.
     */
    private val bookingStore: Lazy<AgreementViewModel?> = lazy {
        (context as? AppCompatActivity)?.let { ViewModelProvider(it).get(AgreementViewModel::class.java) }
    }

    private val store: AgreementViewModel?
        get() {
            return bookingStore.value
        }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
    }

    companion object
}
