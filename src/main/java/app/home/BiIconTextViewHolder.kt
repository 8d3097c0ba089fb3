/*
 * Holds the icon and label views of a home list item, found once at creation so binding code can
 * set them directly.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R

class BiIconTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val iconView: ImageView = itemView.findViewById(R.id.item_home_bi_icon_view)
  val textView: TextView = itemView.findViewById(R.id.item_home_bi_text_view)
}
