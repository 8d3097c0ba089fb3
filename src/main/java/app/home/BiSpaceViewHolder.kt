/*
 * Holds a home list item's image view and the left and right spacers beside it, found once so
 * binding code can adjust them without repeated lookups.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R

class BiSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val leftSpace : Space = itemView.findViewById(R.id.item_home_bi2_left_space)
    val rightSpace : Space = itemView.findViewById(R.id.item_home_bi2_right_space)
        val imageView: ImageView = itemView.findViewById(R.id.item_home_bi_image_view)
}
