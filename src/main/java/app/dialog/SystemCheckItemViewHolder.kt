/*
 * Shows one system-check result: a status icon, its message, and a collapsible nested list of
 * child results. Each holder owns one SystemCheckItemChildAdapter and the expanded flag; the
 * open/close row toggles the flag and bind resets it.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.gone
import app.ext.visible
import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evtevia.trip.business.patrol.vh.SystemCheckItemChildAdapter
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean

class SystemCheckItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val passIcon: ImageView = itemView.findViewById(R.id.pass_icon)
    private val passReason: TextView = itemView.findViewById(R.id.pass_reason)

    private val openCloseLayout: RelativeLayout = itemView.findViewById(R.id.openCloseLayout)
    private val openCloseIcon: ImageView = itemView.findViewById(R.id.icon_open_close)
    private val itemRecyclerView: RecyclerView = itemView.findViewById(R.id.item_recyclerView)
    private val bottomLine: View = itemView.findViewById(R.id.item_dt_system_check_bottom_line)

    private val adapter = SystemCheckItemChildAdapter()
    /**
     * Starts expanded with the child list visible. The flag is reset in bind when there are children.
     */
    private var expanded: Boolean = true

    init {
        itemRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        itemRecyclerView.adapter = adapter

        // Collapsing shows the up arrow and hides the list, while expanding shows the down arrow
        // and the list. The flag flips after the views change, so it then reflects the new state.
        openCloseLayout.setOnClickListener {
            if (expanded) {
                openCloseIcon.setImageResource(R.drawable.icon_arrow_up)
                itemRecyclerView.gone()
            } else {
                openCloseIcon.setImageResource(R.drawable.icon_arrow_down)
                itemRecyclerView.visible()
            }
            expanded = !expanded
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun bind(itemBean: SystemCheckListBean) {
        passReason.text = itemBean.riskMsg
        // Level 0 picks the waiting icon, 2 the refuse icon, and 3 or 4 the warning icon. Any
        // other value, such as 1 or 5, shows the pass icon.
        when (itemBean.msgLevel) {
            0 -> passIcon.setImageResource(R.drawable.sgcc_icon_system_check_waiting)
            2 -> passIcon.setImageResource(R.drawable.sgcc_icon_system_check_refuse)
            3, 4 -> passIcon.setImageResource(R.drawable.sgcc_icon_system_check_warning)
            else -> passIcon.setImageResource(R.drawable.sgcc_icon_system_check_pass)
        }

        // A null childList is treated as empty. With no children, both the toggle row and the list
        // are hidden and expanded is left unchanged.
        val list = itemBean.childList ?: listOf()
        if (list.isEmpty()) {
            openCloseLayout.gone()
            itemRecyclerView.gone()
        } else {
            openCloseLayout.visible()
            itemRecyclerView.visible()
            openCloseIcon.setImageResource(R.drawable.icon_arrow_down)
            expanded = true
        }
        // Called in both branches, so a recycled holder drops the previous item's children.
        adapter.replaceData(list)
        bottomLine.visible()
    }
}
