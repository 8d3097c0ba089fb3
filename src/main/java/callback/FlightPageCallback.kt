package callback

/**
 * Page-level events of a flight list screen: a switch of the shown page type and a failed request.
 */
interface FlightPageCallback {
    fun onPageChanged(type: Int)

    fun onRequestFailed(code: Int, message: String)
}
