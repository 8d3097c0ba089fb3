/*
 * Sends certificate and passenger requests for a booking, and checks passenger input locally
 * before anything is sent. Each request gets a fixed id: 1 for the certificate list and 2 for the
 * user update. That id comes back as i in the response callbacks and is passed to DataCallback.
 * Success responses go through BaseModel2.hasError, so server errors end in onError3 instead of
 * onData.
 */
package app.flight3

import android.text.TextUtils
import adapter.ClientFactory
import app.flight.api.FlightBookingManager
import app.flightlist.RequestHeaderProvider
import app.ext.putInt
import app.ext.putObject
import callback.DataCallback
import callback.SimpleResponseCallback
import com.android.sgcc.flightlib.bean.CertificatesBean
import com.android.sgcc.hotel.activity.HotelVerifyCardUtil
import org.json.JSONObject
import app.config.ApiConfig

class CertificateModel(callBack: DataCallback) : BaseModel2(callBack) {
    /**
     * 获取证件列表 - queryCertificatesList
     * 接口1: /reserve/queryCertificatesList
     */
    fun loadCertificates() {
        // The request body is an empty JSON object; the query relies only on the headers.
        ClientFactory.getInstance().createInterceptedClient()
            .setId(1)
            .setUrl(ApiConfig.apiUrl + "reserve/queryCertificatesList")
            .setClazz(CertificatesBean::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent("{}")
            .asBuilder()
            .request(object : SimpleResponseCallback<CertificatesBean>() {
                override fun onSuccess(certificatesBean: CertificatesBean, i: Int) {
                    if (hasError(certificatesBean)) {
                        callBack.onError3(i)
                    } else {
                        callBack.onData(certificatesBean, i)
                    }
                }

                // Transport failures are reported through view only, so callBack gets neither
                // onData nor onError3 for this request.
                override fun onError(e: Exception?, i: Int, s: String?) {
                    view?.onResult(i, "网络不稳定")
                }
            })
    }

    /**
     * 乘机人信息校验：返回要提示的问题，填写无误时为 null。身份证号须能通过校验；
     * 其他证件还要有性别和出生日期；邮箱可不填，填了须含 @
     */
    fun validatePassengerInput(
        name: String?,
        certificateType: Int?,
        certificateNo: String?,
        email: String?,
        phone: String?,
        gender: Int?,
        birthday: String?
    ): String? {
        // cardCheck is worked out before the checks run. For any type other than 1 it equals
        // IDCARD, so the cardCheck test below passes for those types.
        val cardCheck = if (certificateType == 1) HotelVerifyCardUtil.checkCard(certificateNo) else HotelVerifyCardUtil.IDCARD
        return when {
            name.isNullOrBlank() -> "请输入乘机人姓名"
            certificateType == null -> "请选择证件类型"
            certificateNo.isNullOrBlank() -> "请输入证件号码"
            // Checked before the card check, so a type-1 number of 8 characters gets this message,
            // not the checkCard result. Smart cast to non-null holds after the blank check above.
            certificateNo.length < 9 -> "输入证件号码过短，请确认后重新输入"
            // When checkCard returns anything but IDCARD, that value is shown as the message.
            cardCheck != HotelVerifyCardUtil.IDCARD -> cardCheck
            // Gender and birthday are required only for certificate types other than 1.
            certificateType != 1 && gender == null -> "请选择性别"
            certificateType != 1 && birthday.isNullOrEmpty() -> "请选择出生日期"
            phone.isNullOrBlank() -> "请输入手机号码"
            // An empty or null email passes; a non-empty one only needs to contain "@".
            !email.isNullOrEmpty() && !email.contains("@") -> "请输入正确的邮箱"
            else -> null
        }
    }

    /**
     * 修改用户信息 - updateUser
     * ID: 2
     */
    fun updateUser(
        employeeNo: String?,
        credentialsType: Int,
        credentialsCode: String?,
        mobile: String?,
        sex: Int,
        firstName: String?,
        secondName: String?,
        birthDate: String?
    ) {
        val jsonObject = JSONObject()
        jsonObject.putObject("employeeNo", employeeNo)
        jsonObject.putInt("credentialsType", credentialsType)
        jsonObject.putObject("credentialsCode", credentialsCode)
        jsonObject.putObject("mobile", mobile)
        jsonObject.putInt("sex", sex)

        // The trip code from the booking manager is sent as the application number.
        val applicationNum = FlightBookingManager.getInstance().getTripCode()
        jsonObject.putObject("applicationNum", applicationNum) // 申请单号
        // Empty name parts are left out of the body rather than sent as empty strings.
        if (!TextUtils.isEmpty(firstName)) {
            jsonObject.putObject("firstName", firstName) // 姓
        }
        if (!TextUtils.isEmpty(secondName)) {
            jsonObject.putObject("secondName", secondName) // 名
        }
        jsonObject.putObject("birthDate", birthDate) // 出生日期

        ClientFactory.getInstance().createInterceptedClient()
            .setId(2)
            .setUrl(ApiConfig.apiUrl + "reserve/updateUser")
            .setClazz(String::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(jsonObject.toString())
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(s: String, i: Int) {
                    // Passing false keeps hasError from showing a toast, so a server error here is
                    // reported only through onError3.
                    if (hasError(s, false)) {
                        callBack.onError3(i)
                    } else {
                        callBack.onData(s, i)
                    }
                }

                override fun onError(e: Exception?, i: Int, s: String?) {
                    handleError(e, s)
                    // Uses the literal 2 instead of i; it matches setId(2) above.
                    callBack.onError3(2)
                }
            })
    }
}
