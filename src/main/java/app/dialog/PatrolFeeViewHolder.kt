/*
 * Shows a day's food fee and public fee in a row, and looks each view up lazily on first use. bind
 * clears the values for a null bean and otherwise copies foodFee and publicFee, then applies one
 * text color to all label and value views.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean

class PatrolFeeViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {
    val topHolderView by lazy {
        itemView.findViewById<View>(R.id.item_patrol_sd_top_holder_view)
    }
    /**
     * The bold paint is set only once, inside the lazy initializer, when the view is first
     * accessed.
     */
    private val labelView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_label_view).apply {
            paint.isFakeBoldText = true
        }
    }
    private val foodLabelView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_food_label_view)
    }
    private val foodValueView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_food_value_view).apply {
            paint.isFakeBoldText = true
        }
    }
    private val otherLabelView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_other_label_view)
    }
    private val otherValueView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_other_value_view).apply {
            paint.isFakeBoldText = true
        }
    }

    fun bind(bean: DayClockInDetailBean?) {
        val color: Int
        if (bean == null) {
            foodValueView.text = ""
            otherValueView.text = ""
            // Both branches pick color_313333, so the five texts get the same color whether or not
            // a bean is given.
            color = ContextCompat.getColor(itemView.context, R.color.color_313333)
        } else {
            foodValueView.text = bean.foodFee
            otherValueView.text = bean.publicFee
            color = ContextCompat.getColor(itemView.context, R.color.color_313333)
        }
        labelView.setTextColor(color)
        foodLabelView.setTextColor(color)
        foodValueView.setTextColor(color)
        otherLabelView.setTextColor(color)
        otherValueView.setTextColor(color)
    }
}
