/*
 * Keeps its own list of system-check items, which setItems replaces as a whole, and binds each
 * item to a SystemCheckItemViewHolder inflated from system_check_pass_item.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean

class SystemCheckAdapter : RecyclerView.Adapter<SystemCheckItemViewHolder>() {
    private val items = mutableListOf<SystemCheckListBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemCheckItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.system_check_pass_item, parent, false)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the parent's width, takes
        // its content's height and has all margins zeroed.
        view.layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply { setMargins(0, 0, 0, 0) }
        return SystemCheckItemViewHolder(view)
    }

    fun setItems(newList: List<SystemCheckListBean>) {
        // The list is cleared before copying, so an empty newList empties the adapter. Every call
        // triggers a full refresh through notifyDataSetChanged.
        items.clear()
        if (newList.isNotEmpty()) {
            items.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SystemCheckItemViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
