package common

import android.app.Activity

/**
 * Injection step a screen runs from initInjection, before its layout is set. The screens using it
 * build their presenters and views themselves (lazily), so there is no graph to fill in here.
 */
object ActivityInjector {
    @JvmStatic
    fun inject(activity: Activity) {
    }
}
