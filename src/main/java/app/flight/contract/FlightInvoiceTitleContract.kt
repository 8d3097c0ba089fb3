/*
 * Launch contract that copies the source type, invoice type, edit flag and an optional header item
 * from the input Bundle into an intent for the private flight invoice title screen. It returns
 * only the result code.
 */
package app.flight.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.evtevia.tmc.flight.activity.PrivateFlightInvoiceTitleActivity
import com.evtevia.tmc.flight.bean.PrivateFlightInvoiceHeaderBean

class FlightInvoiceTitleContract : ActivityResultContract<Bundle, Int>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(context, PrivateFlightInvoiceTitleActivity::class.java).apply {
            // A missing isEdit reads as false, and missing strings or a missing bean are passed on
            // as null extras.
            putExtra("sourceType", input.getString("sourceType"))
            putExtra("invoiceType", input.getString("invoiceType"))
            putExtra("isEdit", input.getBoolean("isEdit"))
            putExtra("invoiceTitleBean", input.getParcelable<PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean>("invoiceTitleBean"))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
