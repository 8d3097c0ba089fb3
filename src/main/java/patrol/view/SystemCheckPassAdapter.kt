/*
 * Shows a list of system check items, one SystemCheckPassHolder per entry. The entries come from a
 * private copy that setItems replaces in full before a full refresh.
 */
package patrol.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean
import app.reimburse.adapter.SystemCheckPassViewHolder as SystemCheckPassHolder

internal class SystemCheckPassAdapter : RecyclerView.Adapter<SystemCheckPassHolder>() {

    private val items = ArrayList<SystemCheckListBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemCheckPassHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.system_check_pass_item, parent, false)

        // The inflated root gets new ConstraintLayout params with full width, wrap height and zero
        // margins, replacing whatever the layout declared.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(0, 0, 0, 0)
        itemView.layoutParams = layoutParams

        return SystemCheckPassHolder(itemView)
    }

    override fun onBindViewHolder(holder: SystemCheckPassHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The caller's list is copied, so later changes to it are not seen until setItems is called
     * again; an empty list just clears the rows.
     */
    fun setItems(newItems: List<SystemCheckListBean>) {
        items.clear()
        if (newItems.isNotEmpty()) {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }
}
