/*
 * Queries the certificate list and updates a traveller's identity and contact data through the
 * retry client. updateUser builds a JSON body from its arguments plus the stored application
 * number and sends it with id 2. The response passes through hasError, which may toast or log out.
 * Success or failure is then reported to the callback. Certificate query errors go only to the
 * view.
 */
package flight.order

import android.text.TextUtils
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.callbacks.FlightBookingStore
import app.flightlist.RequestHeaderProvider
import client.ClientFactory
import com.android.sgcc.flightlib.bean.CertificatesBean
import app.config.ServerConfig
import app.ext.putInt
import app.ext.putObject
import org.json.JSONObject

class CertificatePresenter(callBack: ResultListener) : BasePresenter(callBack) {
    companion object

    fun queryCertificates() {
        // The body is an empty JSON object and the id is 1; its errors reach the view, not
        // callBack.
        ClientFactory.getInstance().createRetryClient()
                .setId(1)
                .setUrl(ServerConfig.baseUrl + "reserve/queryCertificatesList")
                .setResponseClass(CertificatesBean::class.java)
                .setHeaders(RequestHeaderProvider.getInstance().headers)
                .setContent("{}")
                .build()
                .execute(object : SimpleCallback<CertificatesBean>() {
                    override fun onSuccess(response: CertificatesBean?, requestId: Int) {
                    }

                    override fun onError(e: Exception?, requestId: Int, content: String?) {
                        view?.showMessage(requestId, "网络不稳定")
                    }

                })
    }

    /**
     * certType and gender go in as JSON ints and the other values as objects; applicationNum is
     * read from FlightBookingStore at call time.
     */
    fun updateUser(staffId: String?, certType: Int, certNo: String?, phone: String?, gender: Int,
                   lastName: String?, firstName: String?, birthDay: String?) {
        val contentJO = JSONObject()
        putObject(contentJO, "employeeNo", staffId)
        putInt(contentJO, "credentialsType", certType)
        putObject(contentJO, "credentialsCode", certNo)
        putObject(contentJO, "mobile", phone)
        putInt(contentJO, "sex", gender)
        putObject(contentJO, "applicationNum", FlightBookingStore.getInstance().applicationNum)
        // Name keys are omitted when the value is null or empty; lastName is sent under
        // "firstName" and firstName under "secondName".
        if (!TextUtils.isEmpty(lastName)) {
            putObject(contentJO, "firstName", lastName)
        }
        if (!TextUtils.isEmpty(firstName)) {
            putObject(contentJO, "secondName", firstName)
        }
        putObject(contentJO, "birthDate", birthDay)
        ClientFactory.getInstance().createRetryClient()
                .setId(2)
                .setUrl(ServerConfig.baseUrl + "reserve/updateUser")
                .setResponseClass(String::class.java)
                .setHeaders(RequestHeaderProvider.getInstance().headers)
                .setContent(contentJO.toString())
                .build()
                .execute(object : SimpleCallback<String>() {
                    override fun onSuccess(response: String?, requestId: Int) {
                        // Default isShow is true, so any non-200 server msg is toasted before the
                        // failure callback.
                        if (hasError(response)) {
                            callBack.onFailure2(requestId)
                        } else {
                            callBack.onSuccess2(response, requestId)
                        }
                    }

                    override fun onError(e: Exception?, requestId: Int, content: String?) {
                        handleError(e, content)
                        // The fixed id 2 matches the id set on this request, so callers see the
                        // same id as on success.
                        callBack.onFailure2(2)
                    }

                })
    }
}
