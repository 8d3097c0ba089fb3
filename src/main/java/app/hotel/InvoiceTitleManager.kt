/*
 * Sends three invoice-title requests to the server (list titles, save a title, submit invoice
 * details for an order) and passes every outcome to the DataCallback given at construction. Each
 * method gets a fresh client from ClientFactory and sets a fixed request id, a URL from ApiUrls,
 * the shared request header, a JSON body and the class the reply is parsed into. A reply counts as
 * failed when the base class's isErrorResponse check flags it. Such a reply goes to onError3 with
 * the request id, while a transport failure goes to onError3 with the client's error code, so the
 * int a caller receives there means different things on the two paths. The methods share no state
 * and can be called in any order.
 */
package app.hotel

import adapter.ClientFactory
import android.content.Context
import app.ext.putObject
import app.header.HeaderProvider
import callback.DataCallback
import callback.SimpleResponseCallback
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceHeaderBean
import hotel.ApiUrls
import org.json.JSONObject

/**
 * The callback is kept as a property so that the anonymous response callbacks below can reach it
 * after the request finishes.
 */
class InvoiceTitleManager(context: Context, private val callBack: DataCallback) :
    BaseModel2(context, callBack) {

    /**
     * Request id 1000; the body is an empty JSON object and the reply is parsed into
     * PrivateHotelInvoiceHeaderBean, which is what onData receives on success.
     */
    fun loadTitleList() {
        ClientFactory.getInstance().createStandardClientB()
            .setId(1000)
            .setUrl(ApiUrls.url("api/order/queryInvoiceTitleList"))
            .setHeader(HeaderProvider.getInstance().getRequestHeard())
            .setContent("{}")
            .setClazz(PrivateHotelInvoiceHeaderBean::class.java)
            .asBuilder()
            .request(object :
                SimpleResponseCallback<PrivateHotelInvoiceHeaderBean>() {
                override fun onSuccess(
                    response: PrivateHotelInvoiceHeaderBean,
                    id: Int
                ) {
                    // The id handed on here is the request id from the client, 1000 for this
                    // request, so a listener can tell which of the three calls answered.
                    if(!isErrorResponse(response)) callBack.onData(response,id)
                    else callBack.onError3(id)
                }

                // The exception and tag are dropped; only the error code reaches the listener.
                override fun onError(error: Exception?, errorCode: Int, tag: String?) {
                    callBack.onError3(errorCode)
                }
            })
    }


    /**
     * Request id 1002; all ten values are sent as strings, and the reply is delivered as the raw
     * response string.
     */
    fun saveInvoiceTitle(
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
        // The id parameter is stored under the key "invoiceId", and the other keys match the
        // parameter names, spelling included.
        val json = JSONObject()
        putObject(json, "invoiceId", id)
        putObject(json, "titleType", titleType)
        putObject(json, "texNo", texNo)
        putObject(json, "companyName", companyName)
        putObject(json, "companyAddress", companyAddress)
        putObject(json, "companyPhone", companyPhone)
        putObject(json, "bankName", bankName)
        putObject(json, "bankAcctNo", bankAcctNo)
        putObject(json, "remark", remark)
        putObject(json, "invoiceType", invoiceType)

        val content = json.toString()
        // Parsing into String::class.java means onData receives the unparsed reply body rather
        // than a bean.
        ClientFactory.getInstance().createStandardClientB()
            .setId(1002)
            .setUrl(ApiUrls.url("api/order/saveInvoiceTitle"))
            .setHeader(HeaderProvider.getInstance().getRequestHeard())
            .setContent(content)
            .setClazz(
                String::class.java
            )
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(response: String, taskId: Int) {
                    if(!isErrorResponse(response)) callBack.onData(response,taskId)
                    else callBack.onError3(taskId)
                }

                override fun onError(error: Exception?, errorCode: Int, tag: String?) {
                    callBack.onError3(errorCode)
                }
            })
    }

    /**
     * 提交发票信息给后台
     * @param orderNum
     * @param invoiceType
     * @param receiveMail
     * @param bean
     */
    fun submitInvoiceInfo(
        orderNum: String,
        invoiceType: String,
        receiveMail: String,
        bean: PrivateHotelInvoiceHeaderBean.PrivateHotelInvoiceHeaderItemBean
    ) {
        // The body mixes the three order-level arguments with the title fields read from the
        // chosen header item.
        val json = JSONObject()
        putObject(json, "orderNum", orderNum)
        putObject(json, "invoiceType", invoiceType)
        putObject(json, "receiveMail", receiveMail)
        putObject(json, "titleType", bean.getTitleType())
        putObject(json, "companyName", bean.getCompanyName())
        putObject(json, "texNo", bean.getTexNo())
        putObject(json, "texNo", bean.getTexNo())
        putObject(json, "companyAddress", bean.getCompanyAddress())
        putObject(json, "companyPhone", bean.getCompanyPhone())
        putObject(json, "bankName", bean.getBankName())
        putObject(json, "bankAcctNo", bean.getBankAcctNo())
        putObject(json, "remark", bean.getRemark())

        val content = json.toString()
        // Request id 1001; as with saving, the reply reaches onData as a raw string.
        ClientFactory.getInstance().createStandardClientB()
            .setId(1001)
            .setUrl(ApiUrls.url("api/order/submitInvoiceInfo"))
            .setHeader(HeaderProvider.getInstance().getRequestHeard())
            .setContent(content)
            .setClazz(
                String::class.java
            )
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {

                override fun onError(error: Exception?, errorCode: Int, tag: String?) {
                    callBack.onError3(errorCode)
                }

                override fun onSuccess(response: String, taskId: Int) {
                    if(!isErrorResponse(response)) callBack.onData(response,taskId)
                    else callBack.onError3(taskId)
                }
            })
    }

    companion object
}
