/*
 * Shows a three-column passenger grid with a seat hint, and pushes a passenger cap into
 * FlightBookingStore. bindEmployees refreshes PassengerListAdapter, then reads the trip type and
 * cabins from the store. Trip type 200 weighs both the go and back cabins; any other type sends
 * the go cabin alone to updateSeatHint. Cabin counts are strings: empty or "A" hides the hint and
 * sets the cap to null, and other values are parsed as integers. Later steps overwrite the text
 * and cap set by earlier ones, so the last step to run wins.
 */
package app.flight.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flight.booking.PassengerListAdapter
import app.callbacks.FlightBookingStore
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean
import java.text.MessageFormat
import java.util.Locale
import kotlin.math.min
import listener.OnItemClickListener

class CabinSeatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val seatCountView: TextView = itemView.findViewById<View>(R.id.tvMostPeople) as TextView
    private val cabinAdapter = PassengerListAdapter()

    init {
        val recyclerView =
            itemView.findViewById<View>(R.id.item_pfb_apg_recycler_view) as RecyclerView
        val gridLayoutManager = GridLayoutManager(itemView.context, 3)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = cabinAdapter
        recyclerView.setHasFixedSize(true)
        // Turned off so the inner grid does not scroll on its own inside the enclosing list.
        recyclerView.isNestedScrollingEnabled = false
    }

    private fun updateSeatHint(
        employeeListBeans: List<ReserveEmployeeBean.DataBean.EmployeeListBean>,
        beanList: PublicFlightCabinBean.DataBean.CabinListBean?,
    ) {
        val store = FlightBookingStore.getInstance()
        val cabinCount = beanList?.cabinCount ?: ""
        if (TextUtils.isEmpty(cabinCount) || "A" == cabinCount) {
            seatCountView.visibility = View.GONE
            store.setMaxPassengerCount(null)
            return
        }

        // The cap is the lower of remaining seats and listed employees. Count "3" with 5 employees
        // shows 3 and caps at 3; count "9" with 5 employees shows 5 and caps at 5.
        val remain = cabinCount.toInt()
        seatCountView.visibility = View.VISIBLE
        val employeeCount = employeeListBeans.size
        if (remain < employeeCount) {
            seatCountView.text = MessageFormat.format("余 {0} 张  最多可添加{1}人", cabinCount, cabinCount)
            store.setMaxPassengerCount(remain)
        } else {
            seatCountView.text =
                MessageFormat.format("余 {0} 张  最多可添加{1}人", cabinCount, employeeCount)
            store.setMaxPassengerCount(employeeCount)
        }
    }

    fun bindEmployees(
        employeeListBeans: List<ReserveEmployeeBean.DataBean.EmployeeListBean>,
        responseData: List<ReserveEmployeeBean.DataBean.EmployeeListBean?>?,
    ) {
        cabinAdapter.updatePassengers(employeeListBeans, responseData)
        val store = FlightBookingStore.getInstance()
        if (200 == store.getTripType()) {
            val goBeanList = store.getGoCabin()
            val backBeanList = store.getBackCabin()

            val cabinCode1 = if (goBeanList != null) goBeanList.cabinCount else null
            val cabinCode2 = if (backBeanList != null) backBeanList.cabinCount else null

            // && binds tighter than ||, so the back cabin drives the hint when the go count is
            // empty, or when the go count is "A" and the back count is a real number.
            if (
                TextUtils.isEmpty(cabinCode1)
                ||
                "A" == cabinCode1
                &&
                !TextUtils.isEmpty(cabinCode2)
                &&
                "A" != cabinCode2
            ) {
                store.setMaxPassengerCount(null)
                updateSeatHint(employeeListBeans, backBeanList)
            }
            // Mirror of the check above: the go cabin drives the hint when the back count is
            // empty, or when it is "A" and the go count is real.
            if (
                TextUtils.isEmpty(cabinCode2)
                ||
                "A" == cabinCode2
                &&
                !TextUtils.isEmpty(cabinCode1)
                &&
                "A" != cabinCode1
            ) {
                store.setMaxPassengerCount(null)
                updateSeatHint(employeeListBeans, goBeanList)
            }
            // Whenever the back count is "A", this hides the hint and clears the cap, overriding
            // what the checks above set.
            if ((TextUtils.isEmpty(cabinCode1) && "A" == cabinCode1 && TextUtils.isEmpty(cabinCode2)) || "A" == cabinCode2) {
                store.setMaxPassengerCount(null)
                seatCountView.visibility = View.GONE
            } else if (!TextUtils.isEmpty(cabinCode1) && "A" != cabinCode1 && !TextUtils.isEmpty(cabinCode2)) {
                seatCountView.visibility = View.VISIBLE
                // Both counts are numbers here. Go "4", back "2" and 3 employees give min 2, which
                // is below 3, so the text shows 2 and 2.
                val min = min(
                    if (cabinCode1 != null) cabinCode1.toInt() else 0,
                    if (cabinCode2 != null) cabinCode2.toInt() else 0
                )
                val employeeCount = employeeListBeans.size
                if (min < employeeCount) {
                    seatCountView.text =
                        String.format(Locale.CHINA, "余 %d 张  最多可添加%d人", min, min)
                } else {
                    seatCountView.text =
                        String.format(Locale.CHINA, "余 %d 张  最多可添加%d人", min, employeeCount)
                }
                // Unlike updateSeatHint, the cap is the seat minimum even when fewer employees are
                // listed. Go "9", back "6" and 3 employees show 3 addable but cap at 6.
                store.setMaxPassengerCount(min)
            }
        } else {
            updateSeatHint(employeeListBeans, store.getGoCabin())
        }
    }

    fun setAdapterListener(listener: OnItemClickListener?) {
        cabinAdapter.setCheckListener(listener)
    }
}
