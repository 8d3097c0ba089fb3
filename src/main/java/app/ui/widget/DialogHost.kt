/*
 * Contract for a dialog window that is tied to an activity and reports its own dismissal.
 */
package app.ui.widget

import android.app.Activity
import app.window.api.OnWindowDismissListener

interface DialogHost {
    fun setOnWindowDismissListener(listener: OnWindowDismissListener)

    fun attachActivity(activity: Activity)

    fun dismissWindow()
}
