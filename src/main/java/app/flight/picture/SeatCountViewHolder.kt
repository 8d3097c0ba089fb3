/*
 * Shows a remaining-seat hint above a three-column passenger grid fed by SeatCountAdapter. It also
 * records a passenger limit, or null, through FlightBookingManager.setGroupId. bind refreshes the
 * grid first, then chooses the hint. When the manager's retryCount equals 200, it weighs
 * firstCabin and secondCabin together; otherwise it reads firstCabin alone. A count that is empty
 * or "A" hides the hint and clears the group id. A numeric count shows the hint and caps the limit
 * by the number of passengers.
 */
package app.flight.picture

import adapter.SeatCountAdapter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binder.ItemBinder
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean
import app.flight.api.FlightBookingManager
import java.text.MessageFormat
import java.util.Locale

/**
 * @description 余票提示与乘机人选择
 *
 */
class SeatCountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val seatCountView: TextView = view.findViewById(R.id.tvMostPeople)

    private val adapter: SeatCountAdapter

    init {
        val recyclerView: RecyclerView = view.findViewById(R.id.item_pfb_apg_recycler_view)
        // Three spans per row. Fixed size and disabled nested scrolling let the grid scroll with
        // the outer list.
        recyclerView.layoutManager = GridLayoutManager(view.context, 3)
        adapter = SeatCountAdapter()
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
    }

    fun bind(
        employeeList: List<ReserveEmployeeBean.DataBean.EmployeeListBean>,
        stepThree: List<ReserveEmployeeBean.DataBean.EmployeeListBean>?
    ) {
        adapter.setSeatData(employeeList, stepThree)
        val manager = FlightBookingManager.instance
        val retryCount = 200
        if (retryCount == manager.retryCount) {
            val firstCabin = manager.firstCabin
            val secondCabin = manager.secondCabin
            // A missing cabin gives a null count, which TextUtils.isEmpty treats as empty.
            val firstCabinCount = if (firstCabin != null) firstCabin.cabinCount else null
            val secondCabinCount = if (secondCabin != null) secondCabin.cabinCount else null

            // Taken when the first count is empty, or when it is "A" while the second count is a
            // real value. The hint then comes from secondCabin alone.
            if (TextUtils.isEmpty(firstCabinCount) || ("A" == firstCabinCount && !TextUtils.isEmpty(
                    secondCabinCount
                ) && "A" != secondCabinCount)
            ) {
                manager.setGroupId(null)
                updateSeatHint(employeeList, secondCabin)
            }
            if (TextUtils.isEmpty(secondCabinCount) || ("A" == secondCabinCount && !TextUtils.isEmpty(
                    firstCabinCount
                ) && "A" != firstCabinCount)
            ) {
                manager.setGroupId(null)
                updateSeatHint(employeeList, firstCabin)
            }

            // Neither final branch runs when exactly one count is numeric. In that case the hint
            // set by the blocks above stays. For example, first "" and second "5" show "余 5 张",
            // taken from secondCabin.
            if ((TextUtils.isEmpty(firstCabinCount) || "A" == firstCabinCount) && (TextUtils.isEmpty(secondCabinCount) || "A" == secondCabinCount)) {
                manager.setGroupId(null)
                seatCountView.visibility = View.GONE
            } else if (!TextUtils.isEmpty(firstCabinCount) && "A" != firstCabinCount && !TextUtils.isEmpty(secondCabinCount) && "A" != secondCabinCount) {
                seatCountView.visibility = View.VISIBLE
                // Both counts are set here; a non-numeric count throws. Example: counts "5" and
                // "3" with 4 passengers give min 3 and the text "余 3 张  最多可添加3人".
                val min: Int = (if (firstCabinCount != null) firstCabinCount.toInt() else 0).coerceAtMost(
                    if (secondCabinCount != null) secondCabinCount.toInt() else 0
                )
                val number = employeeList.size
                if (min < number) {
                    seatCountView.text = String.format(
                        Locale.CHINA,
                        "余 %d 张  最多可添加%d人",
                        min,
                        min
                    )
                } else {
                    seatCountView.text = String.format(
                        Locale.CHINA,
                        "余 %d 张  最多可添加%d人",
                        min,
                        number
                    )
                }
                // This stores min even when fewer passengers are listed, whereas updateSeatHint
                // stores the passenger count in that case.
                manager.setGroupId(min)
            }
            // Returning here keeps the firstCabin-only path below from overwriting the combined
            // result.
            return
        }

        val cabinInfo = manager.firstCabin
        updateSeatHint(employeeList, cabinInfo)
    }

    fun setListener(listener: ItemBinder?) {
        adapter.setBinder(listener)
    }

    private fun updateSeatHint(
        list: List<ReserveEmployeeBean.DataBean.EmployeeListBean>,
        dataBeanX: PublicFlightCabinBean.DataBean.CabinListBean?
    ) {
        val bookingManager = FlightBookingManager.instance
        // A null cabin or a null count becomes "", which hides the hint.
        val ticketCount = dataBeanX?.cabinCount ?: ""
        if (TextUtils.isEmpty(ticketCount) || "A" == ticketCount) {
            seatCountView.visibility = View.GONE
            bookingManager.setGroupId(null)
        } else {
            // Any value other than empty or "A" must parse as an Int. Otherwise toInt throws
            // NumberFormatException.
            val mCommonTicketCount: Int = ticketCount.toInt()
            seatCountView.visibility = View.VISIBLE
            val number = list.size
            // With count "2" and 4 passengers, the hint shows "余 2 张  最多可添加2人" and the group id is
            // 2. With count "9" and 4 passengers, the hint shows 4 and the group id is 4.
            if (mCommonTicketCount < number) {
                val maxHint = MessageFormat.format(
                    "余 {0} 张  最多可添加{1}人",
                    ticketCount,
                    ticketCount
                )
                seatCountView.text = maxHint
                bookingManager.setGroupId(mCommonTicketCount)
            } else {
                val maxHint = MessageFormat.format(
                    "余 {0} 张  最多可添加{1}人",
                    ticketCount,
                    number
                )
                seatCountView.text = maxHint
                bookingManager.setGroupId(number)
            }
        }
    }

}
