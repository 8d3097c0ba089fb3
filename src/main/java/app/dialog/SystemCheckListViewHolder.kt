/*
 * Hosts a vertical nested list of system-check results. It creates one SystemCheckAdapter at
 * construction, and bindList shows both spacers and hands the whole list to that adapter.
 */
package app.dialog

import android.view.View
import android.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.visible
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean

class SystemCheckListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val space1: Space = itemView.findViewById(R.id.item_dt_system_check_space_1)
    private val space2: Space = itemView.findViewById(R.id.item_dt_system_check_space_2)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    private val adapter = SystemCheckAdapter()

    /**
     * The layout manager and adapter are attached once here; later binds only change the adapter's
     * items.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = adapter
    }

    fun bindList(newList: List<SystemCheckListBean>) {
        space1.visible()
        space2.visible()
        adapter.setItems(newList)
    }
}
