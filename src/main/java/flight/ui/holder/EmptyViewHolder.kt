/*
 * RecyclerView holder that wraps the view it is given and binds no data.
 */
package flight.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
