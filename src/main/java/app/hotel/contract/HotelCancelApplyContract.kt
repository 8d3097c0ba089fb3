/*
 * Opens the hotel cancel-application screen from a Bundle and returns only the result code.
 * createIntent copies four keys from the Bundle into Intent extras, and parseResult ignores any
 * Intent the screen sends back.
 */
package app.hotel.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.android.sgcc.hotel.activity.HotelCreateApplyForCancelActivity
import com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsDataBean

class HotelCancelApplyContract : ActivityResultContract<Bundle, Int>() {

    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(context, HotelCreateApplyForCancelActivity::class.java).apply {
            // If a key is missing from the Bundle, the screen gets false, an empty string or null
            // for the parcelable bean.
            putExtra("isCreate", input.getBoolean("isCreate"))
            putExtra("refundAndChangeDescFlag", input.getString("refundAndChangeDescFlag", ""))
            putExtra("refundAndChangeDescRequiredFlag", input.getString("refundAndChangeDescRequiredFlag", ""))
            putExtra("dataBean", input.getParcelable<HotelApplyForCancelDetailsDataBean>("dataBean"))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
