/*
 * Looks up an entry's icon and text views once, when the holder is created, so binding code can
 * set them without repeated findViewById calls.
 */
package app.home.entrance

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R

class HomeBiTextViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * 金刚区icon imageview
     */
    val iconView: ImageView = itemView.findViewById(R.id.item_home_bi_icon_view)

    /**
     * 金刚区文字项目name的TextView
     */
    val textView: TextView = itemView.findViewById(R.id.item_home_bi_text_view)
}
