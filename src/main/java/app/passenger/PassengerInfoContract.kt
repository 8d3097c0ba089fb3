/*
 * Opens the passenger info screen for one passenger and hands back what it returns. createIntent
 * maps the caller's Bundle keys onto the activity's extras. parseResult reads the reply extras
 * into a fresh Bundle under the same keys the caller sent.
 */
package app.passenger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.android.sgcc.flightlib.activity.PassengerInfoActivity
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean

/**
 * 乘机人信息
 */
class PassengerInfoContract : ActivityResultContract<Bundle, Bundle>() {



    override fun createIntent(
        context: Context,
        input: Bundle
    ): Intent {
        return Intent(context, PassengerInfoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtra("date_for_page", input.getString("employeeListBean", ""))
            putExtra("jump_position", input.getInt("position", 0))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle {
        // resultCode is ignored, so a cancelled or empty reply gives a null bean and position 0.
        val employeeListBean :ReserveEmployeeBean.DataBean.EmployeeListBean? = intent?.getParcelableExtra("employeeListBean")
        val position : Int  = intent?.getIntExtra("position", 0) ?:0
        return Bundle().apply {
            putParcelable("employeeListBean", employeeListBean)
            putInt("position",position)
        }

    }

}
