/*
 * Shows or hides the soft keyboard for one EditText through InputMethodManager. showKeyboard makes
 * the field focusable and focused, then asks for the keyboard 300 ms later on a Timer thread;
 * hideKeyboard acts at once on the field's window token.
 */
package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.Timer
import java.util.TimerTask

object KeyboardUtils2 {

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()

        // Each call makes its own Timer, and the task cancels it after its single run so the timer
        // thread ends.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                val inputManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, 0)
            }
        }, 300)
    }

    @JvmStatic
    fun hideKeyboard(editText: EditText) {
        val inputManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

}
