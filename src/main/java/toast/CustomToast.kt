package toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** A short toast shown at the top of the screen, offset by the given pixels (below the action bar). */
class CustomToast(context: Context, private val xOffset: Int, private val yOffset: Int) {

    private val appContext = context.applicationContext

    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, xOffset, yOffset)
        }.show()
    }
}
