/*
 * Untyped listener that HotelInvoiceTitleManager calls with the raw response, or with only the
 * task id on failure.
 */
package app.callback

interface ResultListener {

    fun onSuccess2(response: Any?, taskId: Int)

    /**
     * 无论是返回错误或者异常，都调用这个方法
     */
    fun onFailure2(taskId: Int)
}
