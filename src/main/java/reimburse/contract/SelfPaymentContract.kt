/*
 * An activity result contract that opens one of two self-payment screens, chosen by UserManager's
 * hasIntegrate flag, and returns the string the screen sends back.
 */
package reimburse.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.config2.UserManager
import com.daltaza.fkb.saas.android.activity.reimburse.NanRuiSelfPaymentActivity
import com.daltaza.fkb.saas.android.activity.reimburse.SelfPaymentActivity

class SelfPaymentContract : ActivityResultContract<Bundle, String>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        // Both branches pass the same bundle, so callers need not know which screen opens.
        return if (UserManager.getInstance(context).hasIntegrate()) {
            Intent(context, NanRuiSelfPaymentActivity::class.java).apply {
                putExtras(input)
            }
        } else {
            Intent(context, SelfPaymentActivity::class.java).apply {
                putExtras(input)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // resultCode is ignored. No intent or no "data" extra gives an empty string, never null.
        return intent?.getStringExtra("data").orEmpty()
    }
}
