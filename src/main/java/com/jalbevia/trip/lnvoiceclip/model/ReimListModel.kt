/*
 * Requests the reimbursement list for one id and reports the outcome through the callback
 * inherited from BaseRemote. The id is sent as a JSON body to the base URL plus the list path,
 * with the shared headers, the ReimListData parse class and request id 3. Transport errors go to
 * onFailure with state 2. Replies that hasError flags go to onFailure with state 1. Any other
 * reply goes to onSuccess as the parsed ReimListData with its response code.
 */
package com.jalbevia.trip.lnvoiceclip.model

import adapter.ClientFactory
import android.content.Context
import callback.ActivityInitializer
import callback.SimpleResponseCallback
import com.jalbevia.trip.lnvoiceclip.bean.ReimListData
import app.config2.ApiConfig
import app.config2.TordaTraApi
import app.invoice2.JsonBuilder
import headers.LcHeadHelper

class ReimListModel(mContext: Context, callBack: ActivityInitializer) :
    BaseRemote(mContext, callBack) {


    companion object
    fun requestReimList(id: String) {
        val jsonString =
            JsonBuilder.create().putObject("id", id)
                .toJsonString()
        ClientFactory.getInstance().createShortTimeoutClient()
            .setHeader(LcHeadHelper.getInstance().headers)
            .setClazz(ReimListData::class.java).setId(3)
            .setUrl(ApiConfig.baseUrl + TordaTraApi.getReimbursementListPath)
            .setContent(jsonString).asBuilder()
            .request(object : SimpleResponseCallback<ReimListData>() {
                override fun onError(e: Exception?, code: Int, url: String?) {
                    handleError(e, url)
                    callback.onFailure(code, 2)
                }

                override fun onSuccess(response: ReimListData, code: Int) {
                    if (hasError(response)) {
                        callback.onFailure(code, 1)

                    } else {
                        callback.onSuccess(response, code)
                    }
                }
            })
    }

}
