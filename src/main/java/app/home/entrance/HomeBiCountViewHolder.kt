package app.home.entrance

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R

/**
 * 金刚区布局ViewHolder类
 */
class HomeBiCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * 金刚区icon imageview
     */
    val iconView: ImageView = itemView.findViewById(R.id.item_home_bi_icon_view)

    /**
     * 金刚区文字项目name的TextView
     */
    val textView: TextView = itemView.findViewById(R.id.item_home_bi_text_view)

    /**
     * 消息数目的TextView
     */
    val messageCountView: TextView =
        itemView.findViewById(R.id.item_home_bi_message_count_view)
}
