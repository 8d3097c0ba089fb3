/*
 * Builds JSON request bodies for a user's receiving addresses and invoice headers, and sends each
 * one through a session client from ClientFactory. Each client gets the shared request headers,
 * the API base URL plus a fixed path, and the bean class the reply is parsed into. Every method
 * tags its request with its own fixed id (1 list addresses, 2 delete address, 3 save address, 4
 * list invoice headers, 5 save invoice header, 6 delete invoice header, 7 address default, 8
 * invoice default), so one DataCallback can tell the replies apart. Replies arrive asynchronously:
 * a success that checkResult flags goes to onError3, other successes go to onData, and transport
 * errors go to onError3. The methods keep no state between calls, so they can be called in any
 * order.
 */
package app.approval

import adapter.ClientFactory
import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import callback.DataCallback
import callback.SimpleResponseCallback
import com.daltaza.fkb.saas.android.bean.MyAddressListBean
import com.daltaza.fkb.saas.android.bean.MyInvoiceListBean
import com.daltaza.fkb.saas.android.bean.StringBean
import org.json.JSONObject
import response.ResponseHandler

/**
 * The callBack used inside the methods resolves to the member inherited from ResponseHandler,
 * because a plain constructor parameter without val is not visible in member functions.
 */
class InvoiceAddressRepo constructor(callBack: DataCallback) :
    ResponseHandler(callBack) {

    fun saveAddress(
        id: Int?, name: String, phone: String, address: String,
        cityName: String?, cityCode: String?, isDefault: Int
    ) {
        // This is the id given to setId; the callbacks below pass on the requestId they receive,
        // which shadows this local.
        val requestId = 3
        val jsonObject = JSONObject()
        // A null id leaves the id field out of the body entirely rather than sending it as null.
        if (id != null) {
            jsonObject.put("id", id)
        }
        jsonObject.put("consignee", name)
        jsonObject.put("phone", phone)
        // cityCode and cityName may be null, and JSONObject.put with a null value removes the key,
        // so a missing city is omitted from the body rather than sent as null.
        jsonObject.put("cityCode", cityCode)
        jsonObject.put("cityName", cityName)
        jsonObject.put("detailedAddress", address)
        jsonObject.put("whetherDefault", isDefault)
        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setId(requestId)
            .setClazz(StringBean::class.java)
            .setUrl(ServerConfig.apiBaseUrl + "user/receivingAddr/saveOrUpdate")
            .setContent(jsonObject.toString())
        // When checkResult returns true, the parsed reply is treated as a failure and only the
        // request id reaches onError3, with no bean. Otherwise the bean is handed to onData.
        sessionClient.asBuilder().request(object : SimpleResponseCallback<StringBean>() {
            override fun onSuccess(bean: StringBean, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                callBack.onError3(requestId)
            }
        })
    }

    fun saveInvoiceHeader(
        id: Int?,
        type: Int?,
        name: String?,
        dutyNumber: String?,
        openingBank: String?,
        bankAccount: String?,
        phone: String?,
        address: String?,
        isDefault: Int,
        replaceId: Int?
    ) {
        val requestId = 5
        val jsonObject = JSONObject()
        if (id != null) {
            jsonObject.put("id", id)
        }
        jsonObject.put("type", type)
        jsonObject.put("name", name)
        // The tax, bank and office fields are added only when type is exactly 2. For any other
        // type, including null, the body carries at most id, type, name, whetherDefault and
        // replaceId.
        if (type != null && type == 2) {
            // When type is 2, dutyNumber and bankAccount must be non-null, or the !! throws before
            // any request is sent. Spaces inside them are stripped, so "1234 5678" goes out as
            // "12345678".
            jsonObject.put("dutyNumber", dutyNumber!!.replace(" ", ""))
            jsonObject.put("openingBank", openingBank)
            jsonObject.put("bankAccount", bankAccount!!.replace(" ", ""))
            jsonObject.put("officeAddress", address)
            jsonObject.put("officePhone", phone)
        }
        jsonObject.put("whetherDefault", isDefault)
        // replaceId is put unconditionally, but a null value is dropped by JSONObject, so the key
        // appears only when a replaceId is given.
        jsonObject.put("replaceId", replaceId)
        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setId(requestId)
            .setUrl(ServerConfig.apiBaseUrl + "user/invoiceHeader/saveOrUpdate")
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setContent(jsonObject.toString())
            .setClazz(StringBean::class.java)
        sessionClient.asBuilder().request(object : SimpleResponseCallback<StringBean>() {
            override fun onSuccess(bean: StringBean, requestId: Int) {
                // Unlike the other methods, this one calls checkResult with false, and a flagged
                // reply is not always a failure. A statusCode of -3 with non-empty data still goes
                // to onData, so a caller cannot read onData for request 5 as plain success without
                // inspecting the bean.
                if (checkResult(bean, false)) {
                    if (bean?.statusCode == -3 && bean.data?.isNotEmpty() == true) {
                        callBack.onData(bean, requestId)
                    } else callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                callBack.onError3(requestId)
            }
        })
    }

    fun deleteAddress(id: Int) {
        val requestId = 2
        val jsonObject = JSONObject()
        // The id is a non-null Int here, so the delete body always carries an id field.
        jsonObject.put("id", id)
        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setId(requestId)
            .setClazz(BaseBean::class.java)
            .setUrl(ServerConfig.apiBaseUrl + "user/receivingAddr/delete")
            .setContent(jsonObject.toString())
        sessionClient.asBuilder().request(object : SimpleResponseCallback<BaseBean>() {
            override fun onSuccess(bean: BaseBean, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                callBack.onError3(requestId)
            }
        })
    }

    fun deleteInvoiceHeader(id: Int?) {
        val requestId = 6
        val jsonObject = JSONObject()
        // Unlike deleteAddress, this id is nullable. A null id is dropped by JSONObject, leaving
        // the body as "{}".
        jsonObject.put("id", id)
        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setId(requestId)
            .setClazz(BaseBean::class.java)
            .setUrl(ServerConfig.apiBaseUrl + "user/invoiceHeader/delete")
            .setContent(jsonObject.toString())
        sessionClient.asBuilder().request(object : SimpleResponseCallback<BaseBean>() {
            override fun onSuccess(bean: BaseBean, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                callBack.onError3(requestId)
            }
        })
    }

    fun listAddresses() {
        val requestId = 1
        // The list endpoint is sent no filters, so the body is always the empty object "{}".
        val jsonObject = JSONObject()
        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setId(requestId)
            .setClazz(MyAddressListBean::class.java)
            .setUrl(ServerConfig.apiBaseUrl + "user/receivingAddr/list")
            .setContent(jsonObject.toString())
        sessionClient.asBuilder().request(object : SimpleResponseCallback<MyAddressListBean>() {
            override fun onSuccess(bean: MyAddressListBean, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                callBack.onError3(requestId)
            }
        })
    }

    fun listInvoiceHeaders() {
        val requestId = 4
        val jsonObject = JSONObject()
        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setId(requestId)
            .setClazz(MyInvoiceListBean::class.java)
            .setUrl(ServerConfig.apiBaseUrl + "user/invoiceHeader/list")
            .setContent(jsonObject.toString())
        sessionClient.asBuilder().request(object : SimpleResponseCallback<MyInvoiceListBean>() {
            override fun onSuccess(bean: MyInvoiceListBean, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                callBack.onError3(requestId)
            }
        })
    }

    fun changeInvoiceDefault(id: Int?, whetherDefault: Int?) {
        val requestId = 8
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        // whetherDefault is nullable for invoice headers, and null drops the key. The address
        // variant below takes a non-null Int, so its whetherDefault is always sent.
        jsonObject.put("whetherDefault", whetherDefault)
        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setId(requestId)
            .setClazz(BaseBean::class.java)
            .setUrl(ServerConfig.apiBaseUrl + "user/invoiceHeader/changeDefault")
            .setContent(jsonObject.toString())
        sessionClient.asBuilder().request(object : SimpleResponseCallback<BaseBean>() {
            override fun onSuccess(bean: BaseBean, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                callBack.onError3(requestId)
            }
        })
    }

    fun changeAddressDefault(id: Int?, whetherDefault: Int) {
        val requestId = 7
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("whetherDefault", whetherDefault)
        val sessionClient = ClientFactory.getInstance().createSessionClient()
            .setHeader(HeaderConfig.getInstance().getRequestHeaders())
            .setId(requestId)
            .setClazz(BaseBean::class.java)
            .setUrl(ServerConfig.apiBaseUrl + "user/receivingAddr/changeDefault")
            .setContent(jsonObject.toString())
        sessionClient.asBuilder().request(object : SimpleResponseCallback<BaseBean>() {
            override fun onSuccess(bean: BaseBean, requestId: Int) {
                if (checkResult(bean)) {
                    callBack.onError3(requestId)
                } else callBack.onData(bean, requestId)
            }

            override fun onError(e: Exception?, requestId: Int, message: String?) {
                callBack.onError3(requestId)
            }
        })
    }

    companion object {
    }
}
