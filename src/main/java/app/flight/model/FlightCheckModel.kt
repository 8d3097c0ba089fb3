/*
 * Checks a flight's status and fetches tips over the standard client, then turns a flight-status
 * result into an optional countdown confirmation dialog. Each request posts a JSON body to a path
 * under ServerConfig.baseUrl with the shared flight headers. It reports back through the same
 * FlightListCallback, with call id 10 for the status check and 11 for tips so the receiver can
 * tell them apart. A ValidFlightStatusBean handed to onRequestResult by the status check is the
 * kind of value showConfirmDialog and showConfirm take.
 */
package app.flight.model

import android.content.Context
import android.view.View
import adapter.ClientFactory
import app.ext.putObject
import app.flight.helper.FlightHeaderHelper
import app.startup.FlightListCallback
import app.config.ServerConfig
import callback.SimpleResponseCallback
import com.lxj.xpopup.XPopup
import com.evtevia.tmc.flight.bean.KTipsBean
import com.evtevia.tmc.flight.bean.ValidFlightStatusBean
import com.evtevia.ui.window.CountDownWindow
import org.json.JSONObject
import com.daltaza.fkb.saas.android.base.model.BaseModel

/**
 * The callback doubles as the context for BaseModel: the safe cast passes null when the callback
 * is not a Context, while callBack itself still receives every request result.
 */
class FlightCheckModel constructor(private val callBack: FlightListCallback) : BaseModel(callBack as? Context) {

    /**
     * 显示
     */
    fun showConfirmDialog(context: Context, flightStatus: Any?, nextAction: (Boolean) -> Unit, cancelAction: () -> Unit = {}) {
        // flightStatus must be a ValidFlightStatusBean or null; null returns without running
        // nextAction or cancelAction, and any other type makes the cast throw.
        val t = flightStatus as ValidFlightStatusBean? ?: return
        val data = t.getData()

        // When the server asks for no dialog, nextAction runs at once with false; with a dialog it
        // runs with true only after the left button, so the flag tells the caller whether the user
        // confirmed in the dialog.
        if (data.isShowDialog()) {//判断是否弹窗
            // The left button carries the confirm text and the right one the cancel text, matching
            // the two listeners below.
            val countDown = CountDownWindow(context).also { window ->
                window.title = data.getDialogTitle()//弹窗title
                window.time = data.getConfirmSecond()//倒计时
                window.leftButtonText = data.getConfirmDesc()//左侧按钮文案
                window.message = data.getContentMessage()//提示文案
                window.rightButtonText = data.getCancelDesc()//右侧按钮文案
                // Each button dismisses the window before running its action, so the window is
                // already closing when the caller's code runs.
                window.leftViewOnClickListener = View.OnClickListener {
                    window.dismiss()
                    nextAction.invoke(true)
                }
                window.rightViewOnClickListener = View.OnClickListener {
                    window.dismiss()
                    cancelAction.invoke()
                }
            }
            // Back presses and outside taps are both disabled, so the buttons are the ways out
            // that run an action.
            XPopup.Builder(context).also {
                it.dismissOnBackPressed(false)
                it.dismissOnTouchOutside(false)
                it.asCustom(countDown).show()
            }
        } else
            nextAction.invoke(false)
    }

    /**
     * 获取接口获取tips
     */
    fun fetchTips() {
        // Tips take no parameters, so the body is an empty JSON object, and the reply is parsed
        // into KTipsBean.
        ClientFactory.getInstance().createStandardClient().run {
            // This id is the callId that onRequestFailed and onRequestResult receive for the tips
            // request.
            setId(11)
            setUrl(ServerConfig.baseUrl + "tips/getAll")
            setHeader(FlightHeaderHelper.instance.headers)
            setContent("{}")
            setClazz(KTipsBean::class.java)
            asBuilder().request(object : SimpleResponseCallback<KTipsBean?>() {
                override fun onError(e: Exception?, callId: Int, errorCode: String?) {
                    // A transport failure first shows the network message, then notifies the callback. A
                    // rejected response in onSuccess skips that message.
                    handleException(e)
                    callBack.onRequestFailed(callId)
                }

                override fun onSuccess(bean: KTipsBean?, callId: Int) {
                    // A true result from checkResponse marks the response as rejected and is
                    // reported as a failure with the same call id; otherwise the bean, which may
                    // be null, goes to onRequestResult.
                    if (checkResponse(bean)) {
                        callBack.onRequestFailed(callId)
                    } else {
                        callBack.onRequestResult(bean, callId)
                    }
                }
            })
        }
    }

    /**
     * 校验航班状态
     */
    fun checkFlightStatus(departTime: String, queryFlightKey: String, flightNo: String) {
        // The body carries the departure time, the flight query key and the flight number exactly
        // as passed in.
        JSONObject().apply {
            putObject("departTime", departTime)
            putObject("queryFlightKey", queryFlightKey)
            putObject("flightNo", flightNo)
        }.toString().let { json ->
                ClientFactory.getInstance().createStandardClient().run {
                    // Call id 10 marks status-check results in the shared callback.
                    setId(10)
                    setUrl(ServerConfig.baseUrl + "reserve/validFlightStatus")
                    setClazz(ValidFlightStatusBean::class.java)
                    setHeader(FlightHeaderHelper.instance.headers)
                    setContent(json).asBuilder().request(object : SimpleResponseCallback<ValidFlightStatusBean?>() {
                        override fun onError(e: Exception?, callId: Int, errorCode: String?) {
                            handleException(e)
                            callBack.onRequestFailed(callId)
                        }

                        // Each path ends in exactly one callback, so the caller hears once per
                        // request, whether the transport fails or the server rejects the check.
                        override fun onSuccess(bean: ValidFlightStatusBean?, callId: Int) {
                            // Both checks toast the server's message on a rejected response.
                            if (checkResponseWithToast(bean, true)) {
                                callBack.onRequestFailed(callId)
                            } else {
                                callBack.onRequestResult(bean, callId)
                            }
                        }
                    })
                }
            }
    }

    /**
     * 弹窗提醒
     */
    fun showConfirm(context: Context, flightStatus: Any?, nextAction: (Boolean) -> Unit) {
        // Delegates with the default no-op cancel action, so tapping cancel only closes the dialog
        // and tells the caller nothing.
        showConfirmDialog(context, flightStatus, nextAction)
    }

    companion object
}
