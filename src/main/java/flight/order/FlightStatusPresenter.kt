/*
 * Handles flight-status checks. validateFlightStatus posts the departure time, flight key and
 * flight number for checking, and loadTips fetches all tips. showCountDownDialog takes a status
 * result and either shows a countdown confirmation window or continues at once. nextAction
 * receives true when the user confirmed in the window and false when no window was needed, and
 * cancelAction runs only when the window's cancel button is pressed.
 */
package flight.order

import android.content.Context
import android.view.View
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.flightlist.RequestHeaderProvider
import app.json.JsonObjects
import client.ClientFactory
import com.evtevia.tmc.flight.bean.KTipsBean
import com.android.sgcc.flightlib.bean.ValidFlightStatusBean
import com.lxj.xpopup.XPopup
import com.evtevia.ui.window.CountDownWindow
import org.json.JSONObject

class FlightStatusPresenter(callBack: ResultListener) : BasePresenter(callBack) {

    companion object

    fun showCountDownDialog(
        mContext: Context, msg: Any?,
        nextAction: ((Boolean)) -> Unit,
        cancelAction: () -> Unit = {}
    ) {
        // msg is cast to the nullable bean. A null value ends the method without calling either
        // action, and a non-null value of another type makes the cast throw.
        val resultBean = msg as ValidFlightStatusBean?
        if (resultBean == null) {
            return
        }
        val dataBean = resultBean.data
        // When the data does not ask for a dialog, nextAction(false) runs at once, so callers can
        // tell an automatic continuation from a confirmed one.
        if (dataBean.isShowDialog) {
            val countDownWindow = CountDownWindow(mContext)
            countDownWindow.title = dataBean.dialogTitle
            // confirmSecond sets the window's countdown time.
            countDownWindow.time = dataBean.confirmSecond
            countDownWindow.leftButtonText = dataBean.confirmDesc
            countDownWindow.message = dataBean.contentMessage
            countDownWindow.rightButtonText = dataBean.cancelDesc
            // The left button confirms and the right button cancels; each dismisses the window
            // before running its action.
            countDownWindow.leftViewOnClickListener = View.OnClickListener { view: View? ->
                countDownWindow.dismiss()
                nextAction(true)
            }
            countDownWindow.rightViewOnClickListener = View.OnClickListener { view: View? ->
                countDownWindow.dismiss()
                cancelAction()
            }
            XPopup.Builder(mContext).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(countDownWindow).show()
        } else {
            nextAction(false)
        }
    }

    fun loadTips(){
        ClientFactory.getInstance().createRetryClient().setId(6001)
            .setUrl(ApiConfig.apiUrl + "tips/getAll")
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setContent("{}")
            .setResponseClass(KTipsBean::class.java)
            .build()
            .execute(object : SimpleCallback<KTipsBean>() {
                override fun onError(error: Exception, code: Int, message: String) {
                    // Tip-loading failures reach only the listener's onFailure2; nothing is shown
                    // on the view.
                    callBack.onFailure2(code)
                }

                override fun onSuccess(result: KTipsBean, code: Int) {
                }
            })
    }

    /**
     * @param departTime    出发时间
     * @param queryFlightKey    航班key
     * @param flightNo    航班号
     */
    fun validateFlightStatus(departTime: String, queryFlightKey: String, flightNo: String) {
        val params = JSONObject().apply {
            JsonObjects.putObject(this, "departTime", departTime)
            JsonObjects.putObject(this, "queryFlightKey", queryFlightKey)
            JsonObjects.putObject(this, "flightNo", flightNo)
        }
        ClientFactory.getInstance().createRetryClient().setId(6000)
            .setUrl(ApiConfig.apiUrl + "plane/validFlightStatus")
            .setResponseClass(ValidFlightStatusBean::class.java)
            .setHeaders(RequestHeaderProvider.instance.getHeaders())
            .setContent(params.toString())
            .build()
            .execute(object : SimpleCallback<ValidFlightStatusBean>() {
                override fun onError(error: Exception, code: Int, message: String) {
                    // handleError gets the exception and message before the listener's onFailure2
                    // is called with the code.
                    handleError(error, message)
                    callBack.onFailure2(code)
                }

                override fun onSuccess(result: ValidFlightStatusBean, code: Int) {
                    if (hasError(result)) {
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(result, code)
                    }
                }
            })
    }
}
