/*
 * Checks a flight's status with the server, turns the result into an optional countdown
 * confirmation window, and fetches tip text. validateFlightStatus delivers a ValidFlightStatusBean
 * to the DataCallback. The caller then hands that object to showCountDown, which either shows the
 * window or proceeds at once through nextAction. queryTips is independent and reports through the
 * same callback.
 */
package app.flight3

import adapter.ClientFactory
import android.content.Context
import android.view.View
import app.config.ServerConfig
import app.ext.putObject
import app.flightlist.RequestHeaderProvider
import callback.DataCallback
import callback.SimpleResponseCallback
import com.evtevia.tmc.flight.bean.KTipsBean
import com.android.sgcc.flightlib.bean.ValidFlightStatusBean
import com.lxj.xpopup.XPopup
import com.evtevia.ui.window.CountDownWindow
import org.json.JSONObject

/**
 * 航班状态校验及温馨提示请求
 */
class FlightStatusPresenter(callBack: DataCallback) : BaseModel2(callBack) {

    /**
     * 校验航班状态
     */
    fun validateFlightStatus(
        departTime: String,
        queryFlightKey: String,
        flightNo: String,
    ) {
        val content = JSONObject()
        content.putObject("departTime", departTime)
        content.putObject("queryFlightKey", queryFlightKey)
        content.putObject("flightNo", flightNo)
        // Transport failures run handleError before onError3, while replies flagged by hasError
        // only get onError3.
        ClientFactory.getInstance().createInterceptedClient()
            .setId(6000)
            .setUrl(ServerConfig.BASE_URL + "plane/validFlightStatus")
            .setClazz(ValidFlightStatusBean::class.java)
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent(content.toString())
            .asBuilder()
            .request(object : SimpleResponseCallback<ValidFlightStatusBean?>() {
                public override fun onError(e: Exception?, code: Int, msg: String?) {
                    handleError(e, msg)
                    callBack.onError3(code)
                }

                public override fun onSuccess(data: ValidFlightStatusBean?, code: Int) {
                    if (hasError(data, false)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(data, code)
                    }
                }
            })
    }

    /**
     * 根据航班状态展示倒计时弹窗
     */
    fun showCountDown(context: Context,
                      response: Any?,
                      nextAction: (isShowCount: Boolean)-> Unit,
                      cancelAction: () -> Unit = { }){
        // response must be null or a ValidFlightStatusBean: null returns without calling
        // nextAction or cancelAction, and any other type makes the cast throw.
        val bean = response as ValidFlightStatusBean? ?: return
        val data = bean.data
        // isShowDialog true展示弹窗 false 不展示
        if (data.isShowDialog){
                // Every text and the countdown time come from the reply: confirmDesc labels the
                // left button, cancelDesc the right one, and confirmSecond is passed as the
                // window's time.
                val countDownWindow = CountDownWindow(context)
                countDownWindow.title = data.dialogTitle
                countDownWindow.time = data.confirmSecond
                countDownWindow.leftButtonText = data.confirmDesc
                countDownWindow.message = data.contentMessage
                countDownWindow.rightButtonText = data.cancelDesc
                // Left button confirms: the window is dismissed, then nextAction(true) tells the
                // caller the dialog was shown and accepted.
                countDownWindow.leftViewOnClickListener = View.OnClickListener {
                    countDownWindow.dismiss()
                    nextAction(true)
                }
                // Right button dismisses and runs cancelAction, which does nothing unless the
                // caller supplies one.
                countDownWindow.rightViewOnClickListener = View.OnClickListener {
                    countDownWindow.dismiss()
                    cancelAction()
                  }
                // Back presses and outside taps do not close the window, leaving the two button
                // listeners as the exits set up here.
                XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(countDownWindow).show()
        }else{
            // No dialog requested: proceed immediately with nextAction(false); cancelAction is
            // never called on this path.
            nextAction(false)
        }
    }
    /**
     * 温馨提示文本获取
     */
    fun queryTips() {
        ClientFactory.getInstance().createInterceptedClient()
            .setId(6001)
            .setUrl(ServerConfig.BASE_URL + "tips/getAll")
            .setHeader(RequestHeaderProvider.instance.getHeaders())
            .setContent("{}")
            .setClazz(KTipsBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<KTipsBean?>() {
                // Unlike validateFlightStatus, failures here skip handleError and go straight to
                // onError3.
                public override fun onError(e: Exception?, code: Int, msg: String?) {
                    callBack.onError3(code)
                }

                public override fun onSuccess(data: KTipsBean?, code: Int) {
                    if (hasError(data, false)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(data, code)
                    }
                }
            })
    }

    companion object {
    }
}
