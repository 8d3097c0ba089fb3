/*
 * Applies one holiday result to a calendar cell's rest marker image.
 */
package app.calendar

import android.view.View
import android.widget.ImageView
import com.maning.calendarlibrary.R
import kotlinx.coroutines.flow.FlowCollector

class RestFlagCollector(
    private val itemRest: ImageView,
    private val isRest: Boolean
) : FlowCollector<Boolean> {
    /**
     * Holidays show the marker, using the rest image when isRest is true and the other drawable
     * otherwise; other days hide it but keep its space.
     */
    public override suspend fun emit(value: Boolean) {
        if (value) {
            itemRest.visibility = View.VISIBLE
            if (isRest) {
                itemRest.setImageResource(R.drawable.ic_calendar_rest)
            } else {
                itemRest.setImageResource(R.drawable.ic_calendar_rest_hui)
            }
        } else {
            itemRest.visibility = View.INVISIBLE
        }
    }
}
