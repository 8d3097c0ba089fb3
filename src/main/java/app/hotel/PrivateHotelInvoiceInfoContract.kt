/*
 * Opens the hotel invoice detail screen for an order and returns the screen's raw result code,
 * ignoring any reply data.
 */
package app.hotel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.evtevia.tmc.hotel.activity.PrivateHotelInvoiceInfoActivity
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceDetailBean

class PrivateHotelInvoiceInfoContract : ActivityResultContract<Bundle,Int>() {
    override fun createIntent(context: Context, input: Bundle): Intent {

        // A missing order number becomes an empty string, while a missing bean stays null and is
        // passed on as a null extra.
        val orderNum = input.getString("orderNum", "")
        val invoiceDetailBean : PrivateHotelInvoiceDetailBean.DataBean? = input.getParcelable("invoiceDetailBean")

        val intent: Intent = Intent(context, PrivateHotelInvoiceInfoActivity::class.java)
                .apply {
                    putExtra("orderNum",orderNum)
                    putExtra("invoiceDetailBean", invoiceDetailBean)
                }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
