/*
 * Wraps a given item view as a RecyclerView holder that binds nothing.
 */
package app.adapter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
