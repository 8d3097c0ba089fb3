/*
 * Launch contract that opens the private flight reimbursement option screen with the
 * reimbursement-needed flag, and turns the screen's result into a Bundle.
 */
package app.flight.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.evtevia.tmc.flight.activity.PrivateFlightReimburseOptionActivity

class FlightReimburseOptionContract: ActivityResultContract<Boolean, Bundle>() {

    override fun createIntent(context: Context, input: Boolean): Intent {
        return Intent(context, PrivateFlightReimburseOptionActivity::class.java).apply {
            putExtra("isNeedReimbursement", input)
        }
    }

    /**
     * Canceled or failed results carry only resultCode. On RESULT_OK, the
     * reimbursementOptionResult extras are merged after it and can replace that key.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Bundle {
        val base = Bundle()
        base.putInt("resultCode", resultCode)
        return if (resultCode == Activity.RESULT_OK) {
            val bundle = intent?.getBundleExtra("reimbursementOptionResult")
            base.apply {
                putAll(bundle)
            }
        } else base
    }
}
