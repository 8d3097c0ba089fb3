/*
 * Converts between dp, sp and pixels using the system Resources display metrics rather than a
 * Context's metrics.
 */
package app.json

import android.content.res.Resources
import android.util.TypedValue

val Float.dpToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * toInt truncates: 1.5 at density 3 gives 4.5 px, which becomes 4.
 */
val Int.dpToPxInt: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

val Float.spToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * px -> dp
 */
val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
