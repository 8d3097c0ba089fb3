/*
 * Applies one holiday result to an ImageView. Only when enabled is set and the value is true does
 * the view become visible, with restIcon picking one of two drawables. In every other case the
 * view is made INVISIBLE, so it keeps its layout space.
 */
package calendar.utils

import android.view.View
import android.widget.ImageView
import com.evtevia.jalbevia.calendar.R
import kotlinx.coroutines.flow.FlowCollector

internal class RestFlagCollector(
    private val enabled: Boolean,
    private val view: ImageView,
    private val restIcon: Boolean
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (enabled) {
            if (value) {
                view.visibility = View.VISIBLE
                if (restIcon) {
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
