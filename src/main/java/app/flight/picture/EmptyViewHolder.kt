package app.flight.picture

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @description 空白
 *
 */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
