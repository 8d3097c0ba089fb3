/*
 * Maps a rest-day boolean onto an ImageView: rest days show it with one of two icons, and every
 * other case leaves it invisible.
 */
package calendar

import android.view.View
import android.widget.ImageView
import com.evtevia.jalbevia.calendar.R
import kotlinx.coroutines.flow.FlowCollector

internal class RestFlagCollector(private val showFlag: Boolean, private val view: ImageView, private val isFull: Boolean) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateFlag(value)
    }

    /**
     * INVISIBLE rather than GONE keeps the flag's layout space. When showFlag is false the flag is
     * hidden whatever isRest is. When it is shown, isFull picks ic_calendar_rest over
     * ic_calendar_rest_hui.
     */
    suspend fun updateFlag(isRest: Boolean) {
        if (showFlag) {
            if (isRest) {
                view.visibility = View.VISIBLE
                if (isFull) {
                    view.setImageResource(R.drawable.ic_calendar_rest)
                } else {
                    view.setImageResource(R.drawable.ic_calendar_rest_hui)
                }
            } else {
                view.visibility = View.INVISIBLE
            }
        } else {
            view.visibility = View.INVISIBLE
        }
    }
}
