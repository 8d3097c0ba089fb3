/*
 * Hands out reusable subscriber slots from a growable array guarded by this object's monitor.
 * allocateSlot grows or reuses the array, then scans round-robin from nextSlotIndex for a slot
 * that accepts allocation. freeSlot releases a slot and resumes the continuations it returns only
 * after the lock is dropped.
 */
package app.flow

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    protected var slots: Array<S?>? = null // allocated when needed
        private set
    protected var subscriberCount = 0
        private set
    private var nextSlotIndex = 0

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(size: Int): Array<S?>

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S = synchronized(this) {
        // Actually create slot under lock
        val curSlots = slots
        // A full array, where subscriberCount equals its size, is doubled. copyOf leaves the new
        // tail null, and those entries are created lazily in the scan below.
        val size = if (curSlots == null) {
            createSlotArray(2).also { slots = it }
        } else if (subscriberCount >= curSlots.size) {
            curSlots.copyOf(curSlots.size * 2).also { slots = it }
        } else {
            curSlots
        }
        var index = nextSlotIndex
        var slot: S
        while (true) {
            slot = size[index] ?: createSlot().also { size[index] = it }
            // Wraps after the last index: with two slots, a scan starting at 1 checks slot 1 and
            // then continues at 0.
            if (index++ >= size.lastIndex) index = 0
            if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
        }
        nextSlotIndex = index
        subscriberCount++
        slot
    }

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        // Release slot under lock
        val update = synchronized(this) {
            subscriberCount--
            if (subscriberCount == 0) nextSlotIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume waiters outside of lock
        for (cont in update) cont?.resume(Unit)
    }
}
