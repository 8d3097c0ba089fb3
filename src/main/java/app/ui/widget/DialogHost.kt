/*
 * Contract for a dialog window that is tied to an activity and reports its own dismissal.
 */
package app.ui.widget

import android.app.Activity

interface DialogHost {
    fun setOnWindowDismissListener(listener: WindowDismissListener)

    fun attachActivity(activity: Activity)

    fun dismissWindow()
}
