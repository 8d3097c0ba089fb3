/*
 * Shows a list of strings as one centered text per row and reports row taps, with the row
 * position, to an optional ComponentCallback.
 */
package app.text.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.ComponentCallback
import com.evtevia.ui.R

class TextListAdapter : RecyclerView.Adapter<TextListAdapter.TextHolder>(){

    private val items = ArrayList<String>()

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        holder.textView.text = items[position]

        // The position is captured at bind time. The listener is read at click time, so a later
        // setListener call still applies.
        holder.itemView.setOnClickListener { view ->
            listener?.onItemClick(view, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder {

        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text_center_layout, parent, false)
        return TextHolder(inflate)
    }

    /**
     * Replaces the contents without notifying observers, so the rows on screen change only once
     * the adapter is notified or reattached.
     */
    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * While this is null, taps are ignored.
     */
    private var listener: ComponentCallback? = null

    fun setListener(listener: ComponentCallback?) {
        this.listener = listener
    }

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val textView : TextView = itemView.findViewById(R.id.item_ui_tc_text_view)

    }
}
