/*
 * Converts between dp, sp and pixels using the system display metrics rather than a Context's
 * metrics.
 */
@file:JvmName("DimensionExtensionsKt")

package app.ext

import android.content.res.Resources
import android.util.TypedValue

fun Float.dpToPxFloat(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

fun Int.dpToPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun Float.spToPx(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/**
 * Adding 0.5 rounds to the nearest dp, e.g. 46px at density 3.0 gives 15.33 + 0.5, which becomes
 * 15.
 */
fun Int.pxToDp() = (this / Resources.getSystem().displayMetrics.density + 0.5F).toInt()
