package skeleton

import android.view.View

/**
 * Holds the placeholder (skeleton) view a page shows while its data loads; hide() takes it away
 * once the data has arrived.
 */
class SkeletonHelper {
    var skeletonView: View? = null

    fun hide() {
        skeletonView?.visibility = View.GONE
        skeletonView = null
    }
}
