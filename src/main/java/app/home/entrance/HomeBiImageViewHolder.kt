/*
 * Looks up the single image view of an image entry once, when the holder is created.
 */
package app.home.entrance

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R

class HomeBiImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView:ImageView = itemView.findViewById(R.id.item_home_bi_image_view)
}
