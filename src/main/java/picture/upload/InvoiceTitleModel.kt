/*
 * Sends invoice-title requests through the order client and reports each result to the
 * ResultListener view passed to BaseModel. queryInvoiceTitles posts an empty JSON object and expects
 * a PrivateFlightInvoiceHeaderBean. saveInvoice posts ten form fields and takes the raw String
 * reply. Both requests follow one rule: a transport error, or a response that checkBean flags,
 * goes to onFailure2, and only an unflagged response reaches onSuccess2. Each call passes on the
 * id the callback received.
 */
package picture.upload

import app.base.BaseModel
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.callback.ResultListener
import app.json.JsonObjects
import app.passenger2.RequestHeaders
import client.ClientFactory
import com.evtevia.tmc.flight.bean.PrivateFlightInvoiceHeaderBean
import org.json.JSONObject

class InvoiceTitleModel(callback: ResultListener) : BaseModel(callback) {
    companion object

    fun queryInvoiceTitles() {
        ClientFactory.getInstance()
            .createOrderClient()
            .setId(1000)
            .setUrl(ApiConfig.apiUrl + "planeOrder/queryInvoiceTitleList")
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent("{}")
            .setResponseClass(
                PrivateFlightInvoiceHeaderBean::class.java
            )
            .build().execute(object : SimpleCallback<PrivateFlightInvoiceHeaderBean>() {
                override fun onSuccess(result: PrivateFlightInvoiceHeaderBean, id: Int) {
                    // A true result from checkBean counts as a failure even though the request
                    // itself completed.
                    if (checkBean(result)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(result, id)
                    }
                }

                override fun onError(e: Exception, id: Int, msg: String) {
                    // The exception and message are discarded, so the view learns only the id.
                    callback.onFailure2(id)
                }
            })
    }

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
        val json = JSONObject()
        JsonObjects.putObject(json, "invoiceType", invoiceType)
        // The id parameter is sent under the key invoiceId. It is unrelated to the id the
        // callbacks below receive, which shadows this name inside them.
        JsonObjects.putObject(json, "invoiceId", id)
        JsonObjects.putObject(json, "titleType", titleType)
        JsonObjects.putObject(json, "texNo", texNo)
        JsonObjects.putObject(json, "companyName", companyName)
        JsonObjects.putObject(json, "companyAddress", companyAddress)
        JsonObjects.putObject(json, "companyPhone", companyPhone)
        JsonObjects.putObject(json, "bankName", bankName)
        JsonObjects.putObject(json, "bankAcctNo", bankAcctNo)
        JsonObjects.putObject(json, "remark", remark)

        val content = json.toString()
        ClientFactory.getInstance().createOrderClient()
            .setId(1001)
            .setUrl(ApiConfig.apiUrl + "planeOrder/saveInvoice")
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(content)
            .setResponseClass(String::class.java).build()
            .execute(object : SimpleCallback<String>() {
                // The reply stays a String, so checkBean sees the raw text and onSuccess2 passes
                // that text on unparsed.
                override fun onSuccess(result: String, id: Int) {
                    if (checkBean(result)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(result, id)
                    }
                }

                override fun onError(e: Exception, id: Int, msg: String) {
                    // As with the query, the view is told only the id; the error details are not
                    // forwarded.
                    callback.onFailure2(id)
                }
            })
    }
}
