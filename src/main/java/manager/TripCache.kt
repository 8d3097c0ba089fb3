package manager

/**
 * Session state of the fee form: whether a fee form is open and the device id it was opened on.
 */
class TripCache private constructor() {
    var isFillingFeeInfo: Boolean = false
        private set
    var deviceId: String = ""
        private set

    fun setFillingFeeInfo(filling: Boolean) {
        isFillingFeeInfo = filling
    }

    fun setDeviceId(id: String) {
        deviceId = id
    }

    fun clear() {
        isFillingFeeInfo = false
        deviceId = ""
    }

    companion object {
        private val instance = TripCache()

        @JvmStatic
        fun getInstance(): TripCache = instance
    }
}
