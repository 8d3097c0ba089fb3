/*
 * Loads and saves invoice titles through the B variant of the standard client. Each call posts
 * JSON under ServerConfig.baseUrl with headers from FlightHeaderHelper's second instance. Results
 * go to the FlightListCallback given to the constructor, which is also passed to BaseModel. A
 * response that hasError rejects, and every transport error, becomes onError with the call id;
 * anything else becomes onSuccess. Call id 1000 marks the list query and 1001 the save.
 */
package app.flight.model

import adapter.ClientFactory
import app.ext.putObject
import app.flight.helper.FlightHeaderHelper
import app.startup.FlightListCallback
import app.config.ServerConfig
import callback.SimpleResponseCallback
import com.evtevia.tmc.flight.bean.PrivateFlightInvoiceHeaderBean
import org.json.JSONObject
import com.daltaza.fkb.saas.android.base.model.BaseModel

class InvoiceTitleModel constructor(callback: FlightListCallback) : BaseModel(callback) {
    /**
     * 获取开票抬头列表
     */
    fun fetchInvoiceTitles() {
        // The list query has no parameters, so the body is an empty JSON object, and the reply is
        // parsed into PrivateFlightInvoiceHeaderBean.
        ClientFactory.getInstance().createStandardClientB().run {
            setId(1000)
            setUrl(ServerConfig.baseUrl + "planeOrder/queryInvoiceTitleList")
            setHeader(FlightHeaderHelper.getInstance2().getHeaders())
            setContent("{}")
            setClazz(PrivateFlightInvoiceHeaderBean::class.java)
            asBuilder().request(object : SimpleResponseCallback<PrivateFlightInvoiceHeaderBean>() {
                override fun onSuccess(bean: PrivateFlightInvoiceHeaderBean, callId: Int) {
                    if (hasError(bean)) {
                        callback.onError(callId)
                    } else {
                        callback.onSuccess(bean, callId)
                    }
                }

                // Transport errors only report the call id; the exception and error code are not
                // used, and no exception handling from BaseModel runs here.
                override fun onError(e: Exception, callId: Int, errorCode: String) {
                    callback.onError(callId)
                }
            })
        }
    }

    /**
     * 添加发票抬头
     */
    fun saveInvoice(
        invoiceType: String,
        id: String,
        titleType: String,
        texNo: String,
        companyName: String,
        companyAddress: String,
        companyPhone: String,
        bankName: String,
        bankAcctNo: String,
        remark: String
    ) {
        // The id parameter is sent under the key invoiceId. Every parameter is a non-null String,
        // so fields that do not apply to a title type still need a value.
        val json = JSONObject().apply {
            putObject("invoiceType", invoiceType)
            putObject("invoiceId", id)
            putObject("titleType", titleType)
            putObject("texNo", texNo)
            putObject("companyName", companyName)
            putObject("companyAddress", companyAddress)

            putObject("companyPhone", companyPhone)
            putObject("bankName", bankName)
            putObject("bankAcctNo", bankAcctNo)
            putObject("remark", remark)
        }.toString()

        ClientFactory.getInstance().createStandardClientB().run {
            setId(1001)
            setUrl(ServerConfig.baseUrl + "planeOrder/saveInvoice")
            setHeader(FlightHeaderHelper.getInstance2().getHeaders())
            setContent(json)
            // The save reply is kept as a raw String rather than a bean; hasError is applied to
            // that string, which is then passed on unchanged.
            setClazz(String::class.java)
            asBuilder().request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(data: String, callId: Int) {
                    if (hasError(data)) {
                        callback.onError(callId)
                    } else {
                        callback.onSuccess(data, callId)
                    }
                }

                override fun onError(e: Exception, callId: Int, errorCode: String) {
                    callback.onError(callId)
                }
            })
        }
    }

    companion object
}
