/*
 * Shows the total trip count in one text view; for example, bindCount(3) sets the text to 共3个行程.
 */
package app.home.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R

/**
 *  行程统计
 */
class TripCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val countView: TextView = itemView.findViewById(R.id.item_mtt_trip_count_view)

    fun bindCount(count: Int) {
        countView.text = "共${count}个行程"
    }
}
