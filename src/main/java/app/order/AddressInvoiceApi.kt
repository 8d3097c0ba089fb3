/*
 * Wraps the user's receiving-address and invoice-header endpoints. Each public method builds a
 * JSON body, posts it with a plain client carrying the shared request headers, and forwards the
 * parsed bean to the ResultListener given to BasePresenter. Every request is tagged with a
 * distinct id that comes back as reqCode, so one listener can serve list, save, delete and
 * default-change calls and tell them apart. Transport errors and responses rejected by hasError
 * both end in onFailure2, with the exception and message dropped. Calls are
 * independent and need no particular order.
 */
package app.order

import flight.order.BasePresenter
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.captcha.HeaderConfig
import client.ClientFactory
import com.daltaza.fkb.saas.android.bean.MyAddressListBean
import com.daltaza.fkb.saas.android.bean.MyInvoiceListBean
import com.daltaza.fkb.saas.android.bean.StringBean
import org.json.JSONObject

class AddressInvoiceApi(callBack: ResultListener) : BasePresenter(callBack) {

    /**
     * These request ids come back as reqCode in onSuccess2 and onFailure2, and each value must
     * stay unique so the listener can route results. Default-change ids are 7 for addresses and 8
     * for invoices.
     */
    companion object {
        private const val ADDRESS_LIST_ID = 1
        private const val ADDRESS_DEL_ID = 2
        private const val ADDRESS_ADD_OR_UPDATE_ID = 3
        private const val INVOICE_LIST_ID = 4
        private const val INVOICE_ADD_OR_UPDATE_ID = 5
        private const val INVOICE_DEL_ID = 6
        private const val INVOICE_DEFAULT_CHANGE_ID = 8
        private const val ADDRESS_DEFAULT_CHANGE_ID = 7
    }

    fun addOrUpdateAddress(
        id: Int?,
        name: String,
        phone: String,
        address: String,
        cityName: String?,
        cityCode: String?,
        setDefault: Int
    ) {
        // When id is null the body has no id key at all; otherwise it carries the record id to the
        // saveOrUpdate endpoint.
        val requestJson = JSONObject()
        if (id != null) {
            requestJson.put("id", id)
        }
        requestJson.put("consignee", name)
        requestJson.put("phone", phone)
        // org.json drops a key whose value is null, so a null cityCode or cityName is left out of
        // the body rather than sent as null.
        requestJson.put("cityCode", cityCode)
        requestJson.put("cityName", cityName)
        requestJson.put("detailedAddress", address)
        requestJson.put("whetherDefault", setDefault)
        ClientFactory.getInstance().createPlainClient()
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setId(ADDRESS_ADD_OR_UPDATE_ID)
            .setResponseClass(StringBean::class.java)
            .setUrl(ApiConfig.apiUrl + "user/receivingAddr/saveOrUpdate")
            .setContent(requestJson.toString())
            .build()
            .execute(object : SimpleCallback<StringBean>() {
                override fun onSuccess(bean: StringBean, reqCode: Int) {
                    // A true result from hasError means the bean was rejected; the listener
                    // then gets only reqCode, never the bean.
                    if (hasError(bean)) {
                        callBack.onFailure2(reqCode)
                    } else {
                        callBack.onSuccess2(bean, reqCode)
                    }
                }

                override fun onError(e: java.lang.Exception, reqCode: Int, message: String) {
                    // The exception and message are discarded, so callers see the same onFailure2
                    // as for a rejected response.
                    callBack.onFailure2(reqCode)
                }
            })
    }

    fun addOrUpdateInvoiceHeader(
        invoiceId: Int?,
        invoiceType: Int?,
        invoiceName: String?,
        invoiceNo: String?,
        openingBank: String?,
        bankAccount: String?,
        officePhone: String?,
        officeAddress: String?,
        setDefault: Int,
        replaceId: Int?
    ) {
        val requestJson = JSONObject()
        if (invoiceId != null) {
            requestJson.put("id", invoiceId)
        }
        requestJson.put("type", invoiceType)
        requestJson.put("name", invoiceName)
        // Only type 2 sends the tax fields; for any other type, including null, they are omitted
        // even if passed. For type 2, invoiceNo and bankAccount must be non-null, and their spaces
        // are stripped, e.g. "1234 5678" becomes "12345678".
        if (invoiceType != null && invoiceType == 2) {
            requestJson.put("dutyNumber", invoiceNo!!.replace(" ", ""))
            requestJson.put("openingBank", openingBank)
            requestJson.put("bankAccount", bankAccount!!.replace(" ", ""))
            requestJson.put("officeAddress", officeAddress)
            requestJson.put("officePhone", officePhone)
        }
        requestJson.put("whetherDefault", setDefault)
        // A null replaceId is dropped by org.json, so the key appears only when a value is given.
        requestJson.put("replaceId", replaceId)
        ClientFactory.getInstance().createPlainClient()
            .setId(INVOICE_ADD_OR_UPDATE_ID)
            .setUrl(ApiConfig.apiUrl + "user/invoiceHeader/saveOrUpdate")
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setContent(requestJson.toString())
            .setResponseClass(StringBean::class.java)
            .build()
            .execute(object : SimpleCallback<StringBean>() {
                override fun onSuccess(bean: StringBean, reqCode: Int) {
                    // Unlike the other calls, a bean flagged by hasError still counts as success
                    // when its statusCode is -3 and its data is non-empty. For example, statusCode
                    // -3 with data "x" reaches onSuccess2, while -3 with empty data, or any other
                    // flagged code, reaches onFailure2.
                    if (hasError(bean, false)) {
                        if (bean == null || bean.statusCode != -3 || bean.data.isNullOrEmpty()) {
                            callBack.onFailure2(reqCode)
                            return
                        }
                    }
                    // This line is reached when hasError passes or through the -3 case above, so
                    // onSuccess2 can receive a bean whose statusCode is -3 and the listener has to
                    // check it.
                    callBack.onSuccess2(bean, reqCode)
                }

                override fun onError(e: java.lang.Exception, reqCode: Int, message: String) {
                    callBack.onFailure2(reqCode)
                }
            })
    }

    fun deleteAddress(id: Int) {
        val requestJson = JSONObject()
        // The id is a non-null Int here, unlike in deleteInvoiceHeader, where a null id is dropped
        // and leaves an empty body.
        requestJson.put("id", id)
        ClientFactory.getInstance().createPlainClient()
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setId(ADDRESS_DEL_ID)
            .setResponseClass(BaseBean::class.java)
            .setUrl(ApiConfig.apiUrl + "user/receivingAddr/delete")
            .setContent(requestJson.toString())
            .build()
            .execute(object : SimpleCallback<BaseBean>() {
                override fun onSuccess(bean: BaseBean, reqCode: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(reqCode)
                    } else {
                        callBack.onSuccess2(bean, reqCode)
                    }
                }

                override fun onError(e: java.lang.Exception, reqCode: Int, message: String) {
                    callBack.onFailure2(reqCode)
                }

            })
    }

    fun deleteInvoiceHeader(invoiceId: Int?) {
        val requestJson = JSONObject()
        // A null invoiceId is dropped by org.json, leaving an empty JSON object as the body.
        requestJson.put("id", invoiceId)
        ClientFactory.getInstance().createPlainClient()
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setId(INVOICE_DEL_ID)
            .setResponseClass(BaseBean::class.java)
            .setUrl(ApiConfig.apiUrl + "user/invoiceHeader/delete")
            .setContent(requestJson.toString())
            .build()
            .execute(object : SimpleCallback<BaseBean>() {
                override fun onSuccess(bean: BaseBean, reqCode: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(reqCode)
                    } else {
                        callBack.onSuccess2(bean, reqCode)
                    }
                }

                override fun onError(e: java.lang.Exception, reqCode: Int, message: String) {
                    callBack.onFailure2(reqCode)
                }

            })
    }

    fun loadAddressList() {
        // The list call has no filters, so an empty object is sent as "{}".
        val requestJson = JSONObject()
        ClientFactory.getInstance().createPlainClient()
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setId(ADDRESS_LIST_ID)
            .setResponseClass(MyAddressListBean::class.java)
            .setUrl(ApiConfig.apiUrl + "user/receivingAddr/list")
            .setContent(requestJson.toString())
            .build()
            .execute(object : SimpleCallback<MyAddressListBean>() {
                override fun onSuccess(bean: MyAddressListBean, reqCode: Int) {
                    // On success the listener receives the full MyAddressListBean under
                    // ADDRESS_LIST_ID.
                    if (hasError(bean)) {
                        callBack.onFailure2(reqCode)
                    } else {
                        callBack.onSuccess2(bean, reqCode)
                    }
                }

                override fun onError(
                    e: java.lang.Exception,
                    reqCode: Int,
                    message: String
                ) {
                    callBack.onFailure2(reqCode)
                }

            })
    }

    fun loadInvoiceList() {
        // Uses the same empty body as loadAddressList; results arrive under INVOICE_LIST_ID as a
        // MyInvoiceListBean.
        val requestJson = JSONObject()
        ClientFactory.getInstance().createPlainClient()
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setId(INVOICE_LIST_ID)
            .setResponseClass(MyInvoiceListBean::class.java)
            .setUrl(ApiConfig.apiUrl + "user/invoiceHeader/list")
            .setContent(requestJson.toString())
            .build()
            .execute(object : SimpleCallback<MyInvoiceListBean>() {
                override fun onSuccess(bean: MyInvoiceListBean, reqCode: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(reqCode)
                    } else {
                        callBack.onSuccess2(bean, reqCode)
                    }
                }

                override fun onError(
                    e: java.lang.Exception,
                    reqCode: Int,
                    message: String
                ) {
                    callBack.onFailure2(reqCode)
                }

            })
    }

    /**
     * Both arguments are nullable and a null value drops its key, so the body may carry only one
     * of id and whetherDefault.
     */
    fun changeInvoiceDefault(invoiceId: Int?, setDefault: Int?) {
        val requestJson = JSONObject()
        requestJson.put("id", invoiceId)
        requestJson.put("whetherDefault", setDefault)
        ClientFactory.getInstance().createPlainClient()
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setId(INVOICE_DEFAULT_CHANGE_ID)
            .setResponseClass(BaseBean::class.java)
            .setUrl("${ApiConfig.apiUrl}user/invoiceHeader/changeDefault")
            .setContent(requestJson.toString())
            .build()
            .execute(object : SimpleCallback<BaseBean>() {
                // Only hasError decides the outcome; reqCode here is INVOICE_DEFAULT_CHANGE_ID,
                // 8.
                override fun onSuccess(bean: BaseBean, reqCode: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(reqCode)
                    } else {
                        callBack.onSuccess2(bean, reqCode)
                    }
                }

                override fun onError(
                    e: java.lang.Exception,
                    reqCode: Int,
                    message: String
                ) {
                    callBack.onFailure2(reqCode)
                }

            })
    }

    /**
     * setDefault is a non-null Int here, unlike in changeInvoiceDefault, so whetherDefault is
     * always sent and only a null id can be dropped.
     */
    fun changeAddressDefault(id: Int?, setDefault: Int) {
        val requestJson = JSONObject()
        requestJson.put("id", id)
        requestJson.put("whetherDefault", setDefault)
        ClientFactory.getInstance().createPlainClient()
            .setHeaders(HeaderConfig.getInstance().requestHeaders)
            .setId(ADDRESS_DEFAULT_CHANGE_ID)
            .setResponseClass(BaseBean::class.java)
            .setUrl("${ApiConfig.apiUrl}user/receivingAddr/changeDefault")
            .setContent(requestJson.toString())
            .build()
            .execute(object : SimpleCallback<BaseBean>() {
                // Results come back with reqCode ADDRESS_DEFAULT_CHANGE_ID, 7, through the same
                // hasError split as the other calls.
                override fun onSuccess(bean: BaseBean, reqCode: Int) {
                    if (hasError(bean)) {
                        callBack.onFailure2(reqCode)
                    } else {
                        callBack.onSuccess2(bean, reqCode)
                    }
                }

                override fun onError(
                    e: java.lang.Exception,
                    reqCode: Int,
                    message: String
                ) {
                    // Errors also report reqCode 7, without the exception.
                    callBack.onFailure2(reqCode)
                }

            })
    }

}
