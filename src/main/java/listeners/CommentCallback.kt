package listeners

import com.android.sgcc.hotel.bean.HotelDetailsBean

/**
 * 酒店点评回调
 */
interface CommentCallback {
    /** The hotel the review is about. */
    fun onDetails(bean: HotelDetailsBean)

    /** The review window's state: 0 text coming, 1 done, 2 loading. */
    fun onStatus(code: Int)

    /** The answer of the request type asked for (a HotelAICommentBean for the AI review). */
    fun onSuccessBack(data: Any?, type: Int)
}
