/*
 * Bridges location callbacks to a coroutine: the first delivered location, which may be null,
 * calls onFirst and then resumes the waiting continuation; later ones are ignored.
 */
package com.evtevia.trip.utils

import cn.renrevan.api.location.RenreVanLocation
import cn.renrevan.api.location.RenreVanLocationListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SuspendLocationListener(
    private val continuation: Continuation<RenreVanLocation?>,
    private val onFirst: () -> Unit = {}
) : RenreVanLocationListener {
    private var resumed = false

    override fun onLocationChanged(location: RenreVanLocation?) {
        if (resumed) return
        resumed = true
        onFirst()
        continuation.resume(location)
    }
}
