/*
 * Shows a list of detail components, each inflated from dt_create_normal_layout into a
 * DtNormalViewHolder. The optional ItemBinder is handed to each holder as it binds. setComponents
 * swaps the whole list and redraws it. updateComponentValue edits one matching entry in place and
 * redraws only that row.
 */
package apply.dt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ItemBinder
import app.viewholder2.DtNormalViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

class DtComponentAdapter : RecyclerView.Adapter<DtNormalViewHolder>() {
    private var componentStyle: ItemBinder? = null
    private var componentList: List<ApplyDetailBean.DataBean.DtComponentListBean>? = null

    override fun onBindViewHolder(holder: DtNormalViewHolder, position: Int) {
        if (componentStyle != null) {
            // Without a style the holder keeps whatever callback it was given on an earlier bind.
            holder.setCallback(componentStyle!!)
        }
        if (componentList != null) {
            holder.bindData(componentList!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DtNormalViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.dt_create_normal_layout, parent, false)
        return DtNormalViewHolder(itemView)
    }

    fun setComponents(components: List<ApplyDetailBean.DataBean.DtComponentListBean>?) {
        // The list reference itself is kept, so the in-place edits below change the caller's
        // entries too.
        this.componentList = components
        notifyDataSetChanged()
    }

    /**
     * 修改component的值
     */
    fun updateComponentValue(componentId: Int, data: String?, value: String?) {
        if (componentList == null)
            return

        // Only the first entry with a matching id is changed; later duplicates are left alone, and
        // no match does nothing.
        for (i in 0..<componentList!!.size) {
            if (componentId == componentList!![i].componentId) {
                componentList!![i].value = value
                componentList!![i].data = data
                notifyItemChanged(i)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position.
        if (componentList == null) {
            return 0
        } else {
            return componentList!!.size
        }
    }

    /**
     * No redraw is requested; the new style reaches holders only as rows are next bound.
     */
    fun setComponentStyle(style: ItemBinder?) {
        componentStyle = style
    }
}
