/*
 * Activity result contract for PassengerInfoActivity that forwards an employee string and a
 * position, then packs whatever comes back into a Bundle under two keys.
 */
package passenger.contract

import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.sgcc.flightlib.activity.PassengerInfoActivity
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean.DataBean.EmployeeListBean

/**
 *  PassengerInfoActivity页面返回时能拿到数据
 */

class PassengerInfoContract : ActivityResultContract<Bundle, Bundle?>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        val intent = Intent(context, PassengerInfoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        // Input keys are renamed on the way out: employeeListBean becomes date_for_page and
        // position becomes jump_position, with an empty string and 0 as defaults.
        intent.putExtra("date_for_page", input.getString("employeeListBean", ""))
        intent.putExtra("jump_position",input.getInt("position",0))
        return intent
    }

    /**
     * A Bundle is returned on every path and the result code is never read; with no intent, it
     * holds a null employeeListBean and position 0.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        var employeeListBean: EmployeeListBean? = null
        var index: Int? = 0
        if (intent != null) {
            employeeListBean =  intent.getParcelableExtra<EmployeeListBean>("employeeListBean")
            index = intent.getIntExtra("position", 0)
        }
        val bundle = Bundle()
        bundle.putParcelable("employeeListBean", employeeListBean)
        bundle.putInt("position", index ?: 0)
        return bundle
    }
}
