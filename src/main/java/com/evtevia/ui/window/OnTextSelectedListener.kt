/*
 * Callback contract that receives one chosen string through onSelected.
 */
package com.evtevia.ui.window

interface OnTextSelectedListener {
    fun onSelected(text: String)
}
