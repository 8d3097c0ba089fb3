/*
 * Single-method callback that hands a ready Context to its implementer, usable as a lambda.
 */
package app.callback4

import android.content.Context

fun interface ContextCallback {
    fun onContextReady(context: Context)
}
