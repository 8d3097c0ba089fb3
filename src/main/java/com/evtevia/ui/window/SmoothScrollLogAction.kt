/*
 * Debug log action reporting a smooth scroll's target position, fixed when the action is
 * constructed.
 */
package com.evtevia.ui.window

import android.util.Log

private class SmoothScrollLogAction(private val p: Int) : (() -> Unit) {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "smoothMoveToPosition()，目标位置:$p")
    }
}
