/*
 * Runs the hotel invoice header requests: list the saved headers, save a header, and submit
 * invoice details for an order. Each method builds a JSON body, then builds an order client
 * request with a task id, an API URL, the user's token headers and a response class. It executes
 * the request with an anonymous SimpleCallback. Every outcome goes to the single ResultListener: a
 * reply passes isErrorResponse or becomes onFailure2, and an error always becomes onFailure2. The
 * three calls are independent and need no particular order.
 */
package app.hotel.invoice

import android.content.Context
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.server.ServerConfig
import app.json.JsonObjects
import network.HeaderProvider
import client.ClientFactory
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceHeaderBean
import org.json.JSONObject

/**
 * callBack is handed to the base class and receives every outcome of the three requests through
 * onSuccess2 or onFailure2.
 */
class HotelInvoiceTitleManager(context: Context, callBack: ResultListener) :
    BaseInvoiceTitleManager(context, callBack) {

    /**
     * These ids are passed to setId and come back as taskId, so one ResultListener can tell the
     * three requests apart.
     */
    companion object {
        /**
         * 查询发票抬头列表
         */
        private const val HTTP_TASK_QUERY_TITLE_LIST = 1000

        /**
         * 提交发票信息
         */
        private const val HTTP_TASK_SUBMIT = 1001

        /**
         * 保存抬头
         */
        private const val HTTP_TASK_SAVE_TITLE = 1002
    }

    /**
     * Posts an empty JSON object and parses the reply as PrivateHotelInvoiceHeaderBean. A parsed
     * reply that isErrorResponse flags is reported as a failure, not a success.
     */
    fun queryTitleList() {
        val api = ClientFactory.getInstance().createOrderClient()
            .setId(HTTP_TASK_QUERY_TITLE_LIST)
            .setUrl(ServerConfig.buildApiUrl("api/order/queryInvoiceTitleList"))
            .setHeaders(HeaderProvider.getInstance().headers)
            .setContent("{}")
            .setResponseClass(PrivateHotelInvoiceHeaderBean::class.java)
            .build()
        api.execute(object : SimpleCallback<PrivateHotelInvoiceHeaderBean>() {
            override fun onSuccess(response: PrivateHotelInvoiceHeaderBean, taskId: Int) {
                if (isErrorResponse(response)) {
                    callBack.onFailure2(taskId)
                } else {
                    callBack.onSuccess2(response, taskId)
                }
            }

            // The exception and message are dropped, so the listener learns only the task id.
            override fun onError(exception: Exception, taskId: Int, message: String) {
                callBack.onFailure2(taskId)
            }
        })
    }

    /**
     * Sends every argument as a string field of the JSON body, with id under the key invoiceId,
     * and passes the raw String reply to onSuccess2.
     */
    fun saveTitle(
        id: String,
        titleType: String,
        texNo: String,
        companyName: String,
        companyAddress: String,
        companyPhone: String,
        bankName: String,
        bankAcctNo: String,
        remark: String,
        invoiceType: String
    ) {
        // Fields are added with JsonObjects.putObject on the receiver of apply before params is
        // serialized below.
        val params = JSONObject().apply {
            JsonObjects.putObject(this, "invoiceId", id)
            JsonObjects.putObject(this, "titleType", titleType)
            JsonObjects.putObject(this, "texNo", texNo)
            JsonObjects.putObject(this, "companyName", companyName)
            JsonObjects.putObject(this, "companyAddress", companyAddress)
            JsonObjects.putObject(this, "companyPhone", companyPhone)
            JsonObjects.putObject(this, "bankName", bankName)
            JsonObjects.putObject(this, "bankAcctNo", bankAcctNo)
            JsonObjects.putObject(this, "remark", remark)
            JsonObjects.putObject(this, "invoiceType", invoiceType)
        }
        val api = ClientFactory.getInstance().createOrderClient()
            .setId(HTTP_TASK_SAVE_TITLE)
            .setUrl(ServerConfig.buildApiUrl("api/order/saveInvoiceTitle"))
            .setHeaders(HeaderProvider.getInstance().headers)
            .setContent(params.toString())
            .setResponseClass(String::class.java)
            .build()
        // A String reply that isErrorResponse rejects goes to onFailure2, just like a thrown
        // error.
        api.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, taskId: Int) {
                if (isErrorResponse(response)) {
                    callBack.onFailure2(taskId)
                } else {
                    callBack.onSuccess2(response, taskId)
                }
            }

            override fun onError(exception: Exception, taskId: Int, message: String) {
                callBack.onFailure2(taskId)
            }
        })
    }

    /**
     * Submits the invoice for orderNum using the chosen header bean. The header and bank fields
     * come from bean, while invoiceType, receiveMail and invoiceNotes come from the arguments;
     * invoiceNotes is sent under the key remark.
     */
    fun submitInvoice(
        orderNum: String,
        invoiceType: String,
        receiveMail: String,
        invoiceNotes: String,
        bean: PrivateHotelInvoiceHeaderBean.PrivateHotelInvoiceHeaderItemBean
    ) {
        // The keys match those of saveTitle, plus orderNum and receiveMail, so the header fields
        // reach the server under the same names.
        val params = JSONObject().apply {
            JsonObjects.putObject(this, "orderNum", orderNum)
            JsonObjects.putObject(this, "invoiceId", bean.invoiceId)
            JsonObjects.putObject(this, "invoiceType", invoiceType)
            JsonObjects.putObject(this, "receiveMail", receiveMail)
            JsonObjects.putObject(this, "titleType", bean.titleType)
            JsonObjects.putObject(this, "companyName", bean.companyName)
            JsonObjects.putObject(this, "texNo", bean.texNo)
            JsonObjects.putObject(this, "texNo", bean.texNo)
            JsonObjects.putObject(this, "companyAddress", bean.companyAddress)
            JsonObjects.putObject(this, "companyPhone", bean.companyPhone)
            JsonObjects.putObject(this, "bankName", bean.bankName)
            JsonObjects.putObject(this, "bankAcctNo", bean.bankAcctNo)
            JsonObjects.putObject(this, "remark", invoiceNotes)
        }
        val api = ClientFactory.getInstance().createOrderClient()
            .setId(HTTP_TASK_SUBMIT)
            .setUrl(ServerConfig.buildApiUrl("api/order/submitInvoiceInfo"))
            .setHeaders(HeaderProvider.getInstance().headers)
            .setContent(params.toString())
            .setResponseClass(String::class.java)
            .build()
        // Outcomes are handled as in the other two requests and tagged with HTTP_TASK_SUBMIT.
        api.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, taskId: Int) {
                if (isErrorResponse(response)) {
                    callBack.onFailure2(taskId)
                } else {
                    callBack.onSuccess2(response, taskId)
                }
            }

            override fun onError(exception: Exception, taskId: Int, message: String) {
                callBack.onFailure2(taskId)
            }
        })
    }
}
