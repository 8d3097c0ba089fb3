/*
 * Holds the icon, label and message-count views of one home list item, looked up once when the
 * holder is built so rebinding reuses them.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R

class BiBadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val iconView: ImageView = itemView.findViewById(R.id.item_home_bi_icon_view)
  val textView: TextView = itemView.findViewById(R.id.item_home_bi_text_view)
  val messageCountView: TextView = itemView.findViewById(R.id.item_home_bi_message_count_view)
}
