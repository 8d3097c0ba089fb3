/*
 * Bridges location callbacks to a coroutine by resuming the waiting continuation with each
 * delivered location, which may be null.
 */
package com.evtevia.trip.utils

import cn.renrevan.api.location.RenreVanLocation
import cn.renrevan.api.location.RenreVanLocationListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SuspendLocationListener(
    private val continuation: Continuation<RenreVanLocation?>
) : RenreVanLocationListener {
    override fun onLocationChanged(location: RenreVanLocation?) {
        continuation.resume(location)
    }
}
