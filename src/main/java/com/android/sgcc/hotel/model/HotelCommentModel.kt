/*
 * Requests one hotel's AI review through HotelBaseModel.post and reports to the CommentCallback in
 * two steps: onStatus(1) on every answer, success or error, then onSuccessBack only when the
 * server's statusCode is 200.
 */
package com.android.sgcc.hotel.model

import android.content.Context
import callback.SimpleResponseCallback
import com.android.sgcc.hotel.bean.HotelAICommentResultBean
import listeners.CommentCallback

/**
 * Description: 酒店AI点评Model类
 */
class HotelCommentModel(context: Context?, private val callback: CommentCallback) : HotelBaseModel(context) {

    /**
     * The AI review of hotelCode: status 1 when the answer is in, then the HotelAICommentBean as
     * AI_COMMENT when the server gave one.
     */
    fun getAiComment(hotelCode: String?) {
        post(AI_COMMENT, "api/hotelData/queryHotelAIComment", mapOf("hotelCode" to hotelCode), HotelAICommentResultBean::class.java,
            object : SimpleResponseCallback<HotelAICommentResultBean>() {
                override fun onSuccess(response: HotelAICommentResultBean, taskId: Int) {
                    // This runs before the status check, so the caller learns the request finished
                    // even when the server reports an error code.
                    callback.onStatus(1)
                    if (response.statusCode == 200) {
                        // data may still be null with status 200, so the receiver must check it.
                        callback.onSuccessBack(response.data, AI_COMMENT)
                    }
                }

                override fun onError(error: Exception?, errorCode: Int, tag: String?) {
                    // Errors report only the finished status, and no onSuccessBack follows.
                    callback.onStatus(1)
                }
            })
    }

    companion object {
        /**
         * This is the task id handed to post and repeated in onSuccessBack alongside the data.
         */
        const val AI_COMMENT = 110
    }
}
