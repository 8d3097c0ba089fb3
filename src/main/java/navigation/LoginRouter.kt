package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity

/**
 * Goes back to the login screen after a login mode was picked, bringing the open login screen to
 * the front instead of stacking a new one; it then applies the picked mode.
 */
class LoginRouter private constructor(private val context: Context) {

    fun navigate() {
        val intent = Intent(context, NewLoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        fun from(context: Context): LoginRouter = LoginRouter(context)
    }
}
