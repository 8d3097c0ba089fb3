package callback

/**
 * Told by the flight filter popup whenever its "hide shared flights" switch changes.
 */
fun interface HideSharedFlightListener {
    fun onStatusChanged(hide: Boolean)
}
