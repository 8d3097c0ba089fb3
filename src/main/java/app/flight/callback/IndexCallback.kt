/*
 * Declares a callback that receives one selected integer index.
 */
package app.flight.callback

interface IndexCallback {
    fun onIndexSelected(index: Int)
}
