/*
 * Holds global login and network flags; each assignment logs the old and new value under the tag
 * Variables, but only while isDebugLogging is true.
 */
package app.login.state

import android.util.Log
import kotlin.properties.Delegates

object LoginStateStore {

    /** The store itself, for callers that reach it as LoginStateStore.instance. */
    @JvmField
    val instance: LoginStateStore = this

    var isDebugLogging = false

    /**
     * Starts true, so the app counts as connected until told otherwise.
     */
    var isNetworkConnected by Delegates.observable(true) {
            _, old, new ->
        if (isDebugLogging) {
            Log.d("Variables", "isNetworkConnected oldValue = $old,newValue = $new")
        }
    }

    var isStartNewLoginActivity by Delegates.observable(false) {
            _, old, new ->
        if (isDebugLogging) {
            Log.d("Variables", "isStartNewLoginActivity oldValue = $old,newValue = $new")
        }
    }

    var isReadyStartNewLoginActivity by Delegates.observable(false) {
            _, old, new ->
        if (isDebugLogging) {
            Log.d("Variables", "isReadyStartNewLoginActivity oldValue = $old,newValue = $new")
        }
    }
}
