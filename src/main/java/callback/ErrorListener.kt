/*
 * Functional interface receiving an error code, an optional message and the throwable, so it can
 * be written as a lambda.
 */
package callback

fun interface ErrorListener {
    fun onError(errCode: Int, msg: String?, e: Throwable)

}
