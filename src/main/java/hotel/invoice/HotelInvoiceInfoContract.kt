/*
 * Activity result contract that opens PrivateHotelInvoiceInfoActivity with the orderNum from the
 * input Bundle, an empty string when the key is absent, and returns only the result code.
 */
package hotel.invoice

import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtevia.tmc.hotel.activity.PrivateHotelInvoiceInfoActivity

class HotelInvoiceInfoContract : ActivityResultContract<Bundle, Int?>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        val orderNum = input.getString("orderNum", "")
        val intent = Intent(context, PrivateHotelInvoiceInfoActivity::class.java)
        intent.putExtra("orderNum",orderNum)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int? {
        return resultCode
    }
}
