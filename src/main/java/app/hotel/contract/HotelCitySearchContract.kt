/*
 * Opens the hotel search screen with the input passed as the cityCode extra. parseResult is
 * declared external, so the step that turns the returned Intent into a list item is done through
 * JNI.
 */
package app.hotel.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.android.sgcc.hotel.activity.HotelSearchActivity
import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean

class HotelCitySearchContract : ActivityResultContract<String, HotelSearchFuzzyMatchingBean.DataBean.ListBean?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, HotelSearchActivity::class.java).apply {
            putExtra("cityCode", input)
        }
    }

    override external fun parseResult(resultCode: Int, intent: Intent?): HotelSearchFuzzyMatchingBean.DataBean.ListBean?
}
