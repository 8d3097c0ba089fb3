/*
 * Opens the hotel invoice header screen in add or edit mode and returns only its result code. The
 * caller's Bundle supplies the mode flag, the invoice type and an optional header bean.
 */
package app.hotel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.util.Logger
import com.evtevia.tmc.hotel.activity.PrivateHotelAddInvoiceActivity
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceHeaderBean

class PrivateHotelAddInvoiceContract : ActivityResultContract<Bundle,Int>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        val intent =  Intent(context, PrivateHotelAddInvoiceActivity::class.java)
        // Defaults to false when the key is absent.
        val isAdd = input.getBoolean("isAdd")
        Logger.logDebug("AddInvoiceHeaderContract", "isAdd = $isAdd")
        intent.putExtra("isAdd", isAdd)
        intent.putExtra("invoiceType", input.getString("invoiceType"))
        intent.putExtra("invoiceHeaderBean", input.getParcelable<PrivateHotelInvoiceHeaderBean.PrivateHotelInvoiceHeaderItemBean>("invoiceHeaderBean"))
        return intent
    }

    /**
     * The reply intent is ignored, so the caller learns only the raw result code, which is logged
     * here before it is returned.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        Logger.logDebug("AddInvoiceHeaderContract", "resultCode = $resultCode")
        return resultCode
    }

    companion object
}
