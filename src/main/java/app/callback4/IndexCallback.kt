/*
 * Single-method callback reporting a changed Int index; as a fun interface it accepts lambdas.
 */
package app.callback4

fun interface IndexCallback {
    fun onIndexChanged(index: Int)
}
