package callback

/**
 * The error side gets only an int, with no message or exception.
 */
interface DataCallback {
    fun onError3(id: Int)

    fun onData(data: Any?, id: Int)
}
