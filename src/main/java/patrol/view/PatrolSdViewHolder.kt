/*
 * Shows a day's food fee and public fee as two label and value pairs under a bold title. Views are
 * looked up lazily on first use, and the title and value views are made fake-bold when first
 * created. Every bind rewrites both values and resets all five text colours to one fixed colour.
 */
package patrol.view

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder3
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.DayClockInDetailBean

class PatrolSdViewHolder(itemView: View) : BaseViewHolder3(itemView) {

    /**
     * Public so that callers can show or hide the top spacer; it is looked up only when first
     * accessed.
     */
    val topHolderView: View by lazy { itemView.findViewById(R.id.item_patrol_sd_top_holder_view) }

    private val labelView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_label_view).apply {
            paint.isFakeBoldText = true
        }
    }

    private val foodLabelView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_food_label_view)
    }
    private val foodValueView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_food_value_view).apply {
            paint.isFakeBoldText = true
        }
    }

    private val otherLabelView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_other_label_view)
    }
    private val otherValueView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_patrol_sd_other_value_view).apply {
            paint.isFakeBoldText = true
        }
    }

    fun bindBean(bean: DayClockInDetailBean?) {
        // A null bean blanks both amounts so that a recycled holder does not keep the previous
        // day's fees.
        if (bean == null) {
            foodValueView.text = ""
            otherValueView.text = ""
        } else {
            foodValueView.text = bean.foodFee
            // The other value view shows the bean's publicFee.
            otherValueView.text = bean.publicFee
        }

        // The colour is reapplied on every bind, so all label and value views always end up in the
        // same colour.
        val textColor = ContextCompat.getColor(itemView.context, R.color.color_313333)
        labelView.setTextColor(textColor)
        foodLabelView.setTextColor(textColor)
        foodValueView.setTextColor(textColor)
        otherLabelView.setTextColor(textColor)
        otherValueView.setTextColor(textColor)
    }
}
