package com.evtevia.ui.window

/** Told which phone number row of CallDialogCenterPopupView was tapped. */
fun interface OnNumberClickListener {
    fun onNumberSelected(number: String)
}
