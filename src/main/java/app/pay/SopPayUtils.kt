/*
 * Builds a sopPay.Req from the caller's arguments and passes it to sopPay.createPayment, which
 * reports the outcome to a sopPay.IPaymentCallBack. The two activity-based entry points start a
 * payment only when the activity itself implements that callback. Otherwise they log an error and
 * return without paying.
 */
package app.pay

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.evdara.sop.sopPay
import java.math.BigDecimal

object SopPayUtils {
    fun payWithNonce(activity: AppCompatActivity, nonce: String?) {
        val req = sopPay.Req()
        req.setPAY_NONCE(nonce)
        if (activity is sopPay.IPaymentCallBack) {
            sopPay.createPayment(activity, req, activity)
        } else {
            Log.e("SopPayUtils","Activity Not Implemented CallBack")
        }
    }

    fun payOrder(
        activity: AppCompatActivity,
        orderId: String?,
        amount: String?,
        productName: String?,
        nonce: String?
    ) {
        if (TextUtils.isEmpty(amount))
            return
        // TextUtils.isEmpty above has already returned on null or "", so the !! cannot fail here,
        // but a non-numeric amount makes BigDecimal throw NumberFormatException.
        val decimal = BigDecimal(amount!!)
        val req = sopPay.Req()
        req.setORDERID(orderId)
        // The amount is scaled by 100 before conversion to a float, e.g. "12.5" becomes 1250.0.
        req.setPrice(decimal.movePointRight(2).toFloat())
        req.setProductName(productName)
        req.setPAY_NONCE(nonce)
        if (activity is sopPay.IPaymentCallBack) {
            sopPay.createPayment(activity, req, activity)
        } else {
            Log.e("SopPayUtils","Activity Not Implemented CallBack")
        }
    }

    fun payWithCallback(
        activity: AppCompatActivity,
        nonce: String?,
        callBack: sopPay.IPaymentCallBack
    ) {
        val req = sopPay.Req()
        req.setPAY_NONCE(nonce)
        sopPay.createPayment(activity, req, callBack)
    }
}
