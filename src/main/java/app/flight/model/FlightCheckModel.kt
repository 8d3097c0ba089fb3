package app.flight.model

import android.content.Context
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
 * Call ids on the shared callback are 10 for the flight status check and 11 for tips.
 */
class FlightCheckModel constructor(callBack: FlightListCallback) : BaseModel(callBack) {

    /**
     * 显示
     */
    fun showConfirmDialog(context: Context, flightStatus: Any?, nextAction: (Boolean) -> Unit, cancelAction: () -> Unit = {}) {
        // A null status returns without calling nextAction or cancelAction. A non-null value of
        // another type throws ClassCastException.
        val t = flightStatus as ValidFlightStatusBean? ?: return
        val data = t.getData()

        // nextAction gets false when no dialog is needed. It gets true only after the user presses
        // the left button.
        if (data.isShowDialog()) {//判断是否弹窗
            val countDown = CountDownWindow(context).also { window ->
                window.setTitle(data.getDialogTitle())//弹窗title
                // The countdown length comes from getConfirmSecond.
                window.setTime(data.getConfirmSecond())//倒计时
                window.setLeftButtonText(data.getConfirmDesc())//左侧按钮文案
                window.setMessage(data.getContentMessage())//提示文案
                window.setRightButtonText(data.getCancelDesc())//右侧按钮文案
                // Both buttons dismiss the window before running their action, so the action never
                // sees the dialog still showing.
                window.setLeftViewOnClickListener {
                    window.dismiss()
                    nextAction.invoke(true)
                }
                window.setRightViewOnClickListener {
                    window.dismiss()
                    cancelAction.invoke()
                }
            }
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
        ClientFactory.getInstance().createStandardClient().run {
            setId(11)
            setUrl(ServerConfig.baseUrl + "tips/getAll")
            setHeader(FlightHeaderHelper.getInstance2().getHeaders())
            setContent("{}")
            setClazz(KTipsBean::class.java)
            asBuilder().request(object : SimpleResponseCallback<KTipsBean>() {
                override fun onError(e: Exception, callId: Int, errorCode: String) {
                    // A transport failure first shows errorTip, then notifies the callback. A
                    // hasError rejection in onSuccess skips errorTip here.
                    errorTip(e, errorCode)
                    callback.onError(callId)
                }

                override fun onSuccess(bean: KTipsBean, callId: Int) {
                    if (hasError(bean)) {
                        callback.onError(callId)
                    } else {
                        callback.onSuccess(bean, callId)
                    }
                }
            })
        }
    }

    /**
     * 校验航班状态
     */
    fun checkFlightStatus(departTime: String, queryFlightKey: String, flightNo: String) {
        JSONObject().apply {
            putObject("departTime", departTime)
            putObject("queryFlightKey", queryFlightKey)
            putObject("flightNo", flightNo)
        }.toString().let { json ->
                ClientFactory.getInstance().createStandardClient().run {
                    setId(10)
                    setUrl(ServerConfig.baseUrl + "reserve/validFlightStatus")
                    setClazz(ValidFlightStatusBean::class.java)
                    setHeader(FlightHeaderHelper.getInstance2().getHeaders())
                    setContent(json).asBuilder().request(object : SimpleResponseCallback<ValidFlightStatusBean>() {
                        override fun onError(e: Exception, callId: Int, errorCode: String) {
                            errorTip(e, errorCode)
                            callback.onError(callId)
                        }

                        override fun onSuccess(bean: ValidFlightStatusBean, callId: Int) {
                            // Unlike fetchTips, this passes true as the second hasError argument.
                            if (hasError(bean, true)) {
                                callback.onError(callId)
                            } else {
                                callback.onSuccess(bean, callId)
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
        // cancelAction is left at its default no-op, so the right button here only dismisses the
        // dialog.
        showConfirmDialog(context, flightStatus, nextAction)
    }

    companion object
}
