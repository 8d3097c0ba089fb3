/*
 * Interface a model uses to hand back results: onData receives the parsed reply and request id,
 * and onError3 receives an int code.
 */
package callback

interface DataCallback {
    fun onError3(id: Int)

    fun onData(data: Any?, id: Int)

    companion object {
        /** Hands a model's replies to a screen's ResultListener (onSuccess2/onFailure2). */
        @JvmStatic
        fun to(listener: app.callback.ResultListener): DataCallback = object : DataCallback {
            override fun onError3(id: Int) = listener.onFailure2(id)

            override fun onData(data: Any?, id: Int) = listener.onSuccess2(data, id)
        }
    }
}
