/*
 * An activity result contract that opens OldSelectCostCenterActivity with the caller's bundle as
 * extras and returns the chosen cost-center list item.
 */
package reimburse.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.daltaza.fkb.saas.android.activity.reimburse.OldSelectCostCenterActivity
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean

class OldSelectCostCenterContract : ActivityResultContract<Bundle, ApplyCommonBean.DataBean.ListBean?>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(context, OldSelectCostCenterActivity::class.java).apply {
            putExtras(input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ApplyCommonBean.DataBean.ListBean? {
        // resultCode is ignored. A missing intent or a missing "data" extra yields null, so a
        // launch that returns no intent gives null.
        return intent?.getParcelableExtra("data")
    }
}
