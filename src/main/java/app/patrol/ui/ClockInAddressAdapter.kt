/*
 * Lists one clock-in address row per ClockInDetailListBean, and setList rebuilds the whole list at
 * once. isSelected and isReadOnly are read on every bind, but their setters do not notify. Change
 * them before setList, or trigger a refresh, for visible rows to pick them up.
 */
package app.patrol.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean
import patrol.view.PatrolClockInHolder

internal class ClockInAddressAdapter : RecyclerView.Adapter<PatrolClockInHolder>() {

    private var isSelected = false
    private var isReadOnly = false

    /**
     * 显示的集合
     */
    private val clockInDetails: MutableList<DayClockInDetailBean.ClockInDetailListBean> = arrayListOf()

    override fun onBindViewHolder(holder: PatrolClockInHolder, position: Int) {
        val bean = clockInDetails[position]
        holder.apply {
            setEditable(!isReadOnly)
        }.bind(bean, isSelected)

    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not reflected.
     */
    fun setList(list: List<DayClockInDetailBean.ClockInDetailListBean>) {
        clockInDetails.clear()
        clockInDetails.addAll(list)

        // Every row is rebound because the whole list is replaced at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatrolClockInHolder {
        return PatrolClockInHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_layout_patrol_clock_in_address, parent, false))
    }


    override fun getItemCount() = clockInDetails.size


    /**
     * Only affects rows bound after this call.
     */
    fun setSelected(selected: Boolean) {
        this.isSelected = selected
    }

    fun setReadOnly(readOnly: Boolean) {
        this.isReadOnly = readOnly
    }

}
