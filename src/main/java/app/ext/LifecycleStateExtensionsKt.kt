/*
 * Maps a Lifecycle.State to a fixed string: the five listed states return their enum names, and
 * any other state returns UNKNOWN STATE.
 */
@file:JvmName("LifecycleStateExtensionsKt")

package app.ext

import androidx.lifecycle.Lifecycle

fun Lifecycle.State.stateToString(): String {
    return when (this) {
        Lifecycle.State.INITIALIZED -> "INITIALIZED"
        Lifecycle.State.CREATED -> "CREATED"
        Lifecycle.State.STARTED -> "STARTED"
        Lifecycle.State.RESUMED -> "RESUMED"
        Lifecycle.State.DESTROYED -> "DESTROYED"
        else -> "UNKNOWN STATE"
    }
}
