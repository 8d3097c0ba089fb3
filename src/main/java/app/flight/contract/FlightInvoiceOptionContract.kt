/*
 * Launch contract that opens the private flight invoice option screen with the
 * refund-ticket-invoice flag as input, and turns the screen's result into a Bundle.
 */
package app.flight.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.evtevia.tmc.flight.activity.PrivateFlightInvoiceOptionActivity

class FlightInvoiceOptionContract: ActivityResultContract<Boolean, Bundle>() {

    override fun createIntent(context: Context, input: Boolean): Intent {
        return Intent(context, PrivateFlightInvoiceOptionActivity::class.java).apply {
            putExtra("isNeedRefundTicketInvoice", input)
        }
    }

    /**
     * Canceled or failed results carry only resultCode. On RESULT_OK, the invoiceOptionResult
     * extras are merged after it, so a resultCode key inside them would replace it.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Bundle {
        val base = Bundle()
        base.putInt("resultCode", resultCode)
        return if (resultCode == Activity.RESULT_OK) {
            val bundle = intent?.getBundleExtra("invoiceOptionResult")
            base.apply {
                putAll(bundle)
            }
        } else base
    }
}
