/*
 * Posts a ready JSON string to the hotel feedback endpoint and reports the outcome through an
 * optional listener. The listener is read only when the answer arrives, so one assigned after
 * submit still hears it, and a null listener drops the answer.
 */
package com.android.sgcc.hotel.model

import adapter.ClientFactory
import app.callback.ResultListener
import app.headers.RequestHeaders
import callback.SimpleResponseCallback
import hotel.common.EnvironmentConfig

/**
 * Sends the hotel feedback form (one JSON object) to the corporate hotel's backend; the answer goes
 * to [listener] as task 1.
 */
class FeedbackSubmitter {
    var listener: ResultListener? = null

    fun submit(json: String) {
        ClientFactory.getInstance()
            .createWithLimits(60, 60, 1)
            .setUrl(EnvironmentConfig.hotelUrl("api/hotelFeedback/saveFeedback"))
            .setHeader(RequestHeaders.getInstance().headers)
            .setContent(json)
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(result: String, code: Int) {
                    // The raw response body goes to the listener under the fixed id 1, whatever
                    // code the callback received.
                    listener?.onSuccess2(result, 1)
                }

                override fun onError(e: Exception?, code: Int, msg: String?) {
                    // Only the id is passed on; the exception and message are dropped here.
                    listener?.onFailure2(1)
                }
            })
    }
}
