/*
 * Activity result contract that opens PrivateHotelAddInvoiceActivity from a Bundle and returns the
 * raw result code, ignoring any data in the returned intent.
 */
package hotel.invoice

import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.LogUtils2
import com.evtevia.tmc.hotel.activity.PrivateHotelAddInvoiceActivity
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceHeaderBean

class HotelInvoiceAddContract : ActivityResultContract<Bundle, Int?>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        val intent = Intent(context, PrivateHotelAddInvoiceActivity::class.java)
        // A missing isAdd key reads as false, while invoiceType and invoiceHeaderBean are copied
        // as they are, so absent keys become null extras.
        val temp = input.getBoolean("isAdd")
        LogUtils2.logDebugWithTag("AddInvoiceHeaderContract", "isAdd = " + temp)
        intent.putExtra("isAdd", temp)
        intent.putExtra("invoiceType",input.getString("invoiceType"))
        intent.putExtra(
            "invoiceHeaderBean",
            input.getParcelable<PrivateHotelInvoiceHeaderBean.PrivateHotelInvoiceHeaderItemBean>("invoiceHeaderBean")
        )
        return intent
    }

    /**
     * The result code is passed through unchanged and is never null here, despite the nullable
     * type.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        LogUtils2.logDebugWithTag("AddInvoiceHeaderContract", "resultCode = " + resultCode)
        return resultCode
    }

    companion object InvoiceContractCompanion
}
