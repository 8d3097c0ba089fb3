/*
 * Wraps an item view with no binding or click handling of its own.
 */
package app.flight.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyPassengerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
