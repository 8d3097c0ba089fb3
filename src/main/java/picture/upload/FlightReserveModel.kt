/*
 * Posts a flight's depart time, key and number to reserve/validFlightStatus, and fetches tips from
 * tips/getAll, both through the payment client. For the booking page it also loads the booking
 * info (200) and the family members (201) and creates the order (300). Every request reports
 * errors through reportError before calling onFailure2 on the ResultListener. A ValidFlightStatusBean delivered to
 * onSuccess2 can then be handed to showConfirmDialog. That method either shows a countdown window
 * built from the bean's data or continues at once.
 */
package picture.upload

import android.content.Context
import android.view.View
import app.base.BaseModel
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.callback.ResultListener
import app.json.JsonObjects
import app.passenger2.RequestHeaders
import client.ClientFactory
import com.lxj.xpopup.XPopup
import com.evtevia.tmc.flight.bean.FamilyBean
import com.evtevia.tmc.flight.bean.KTipsBean
import com.evtevia.tmc.flight.bean.PrivateBookInfoBean
import com.evtevia.tmc.flight.bean.PrivatePayInfoBean
import com.evtevia.tmc.flight.bean.ValidFlightStatusBean
import com.evtevia.ui.window.CountDownWindow
import org.json.JSONObject

class FlightReserveModel(callBack: ResultListener) : BaseModel(callBack) {
    companion object

    /**
     * Generates Java overloads so that Java callers may omit cancelAction, which defaults to doing
     * nothing.
     */
    @JvmOverloads
    fun showConfirmDialog(
        context: Context,
        o: Any?,
        nextAction: (Boolean) -> Unit,
        cancelAction: () -> Unit = { },
    ) {
        // o must be null or a ValidFlightStatusBean. Null returns without calling either action,
        // and any other type makes the cast throw ClassCastException.
        val bean = o as ValidFlightStatusBean? ?: return
        val data = bean.data
        // The Boolean passed to nextAction says whether a dialog was involved: true after its left
        // button is pressed, false when isShowDialog is off and no window is shown.
        if (data.isShowDialog) {
            val view = CountDownWindow(context)
            view.title = data.dialogTitle
            view.time = data.confirmSecond
            view.leftButtonText = data.confirmDesc
            view.message = data.contentMessage
            view.rightButtonText = data.cancelDesc
            // The left button shows confirmDesc and continues the flow. The right button shows
            // cancelDesc and runs only cancelAction. Both call view.dismiss() first.
            view.leftViewOnClickListener = View.OnClickListener {
                view.dismiss()
                nextAction(true)
            }
            view.rightViewOnClickListener = View.OnClickListener {
                view.dismiss()
                cancelAction()
            }

            XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(view).show()
        } else {
            nextAction(false)
        }
    }

    /**
     * 获取提示
     */
    fun queryTips() {
        ClientFactory.getInstance().createPaymentClient()
            .setId(11)
            .setUrl(ApiConfig.apiUrl + "tips/getAll")
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent("{}")
            .setResponseClass(KTipsBean::class.java)
            .build().execute(object : SimpleCallback<KTipsBean>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    // The error and its message are reported before the view is told of the
                    // failure by id.
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: KTipsBean, id: Int) {
                    // A true result from checkBean sends even a delivered tips bean to onFailure2.
                    if (checkBean(bean)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }

    /**
     * 预订页基础信息（id 200）
     */
    fun loadBookInfo(flightKey: String?, cabinKey: String?, flightCode: String?) {
        val json = JSONObject()
        JsonObjects.putObject(json, "flightKey", flightKey)
        JsonObjects.putObject(json, "cabinKey", cabinKey)
        JsonObjects.putObject(json, "flightCode", flightCode)
        post(200, "reserve/queryBookInfo", json.toString(), PrivateBookInfoBean::class.java)
    }

    /**
     * 家庭成员列表（id 201）
     */
    fun loadFamilyList() {
        post(201, "reserve/queryFamilyInfo", "{}", FamilyBean::class.java)
    }

    /**
     * 提交订单（id 300），content 为整理好的下单参数
     */
    fun createOrder(content: String) {
        post(300, "planeOrder/createOrder", content, PrivatePayInfoBean::class.java)
    }

    private fun <T> post(id: Int, path: String, content: String, type: Class<T>) {
        ClientFactory.getInstance().createPaymentClient()
            .setId(id)
            .setUrl(ApiConfig.apiUrl + path)
            .setResponseClass(type)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(content)
            .build().execute(object : SimpleCallback<T>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: T, id: Int) {
                    if (checkBean(bean, true)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }

    fun queryValidFlightStatus(departTime: String, queryFlightKey: String, flightNo: String) {
        val json = JSONObject()
        JsonObjects.putObject(json, "departTime", departTime)
        JsonObjects.putObject(json, "queryFlightKey", queryFlightKey)
        JsonObjects.putObject(json, "flightNo", flightNo)
        ClientFactory.getInstance().createPaymentClient()
            .setId(10)
            .setUrl(ApiConfig.apiUrl + "reserve/validFlightStatus")
            .setResponseClass(ValidFlightStatusBean::class.java)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(json.toString())
            .build().execute(object : SimpleCallback<ValidFlightStatusBean>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: ValidFlightStatusBean, id: Int) {
                    // Unlike queryTips, this call passes a second argument, true, to checkBean. A
                    // flagged status reply still goes to onFailure2.
                    if (checkBean(bean, true)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }
}
