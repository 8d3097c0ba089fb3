package titlebar

import android.app.Activity
import android.view.View
import app.util2.StatusBarHelper

/**
 * For pages drawn under a transparent status bar: moves the title view down by the status bar's
 * height plus extraTop pixels, so the title is not covered.
 */
object TitleBarHelper {
    @JvmStatic
    fun setupTitle(activity: Activity, extraTop: Int, titleView: View) {
        val top = StatusBarHelper.getStatusBarHeight(activity) + extraTop
        titleView.setPadding(titleView.paddingLeft, titleView.paddingTop + top, titleView.paddingRight, titleView.paddingBottom)
    }
}
