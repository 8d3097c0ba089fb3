package app.model2

import androidx.core.util.Pools.Pool

/**
 * A simple [Pool] implementation that holds a limited number of instances in memory.
 * More unique about this [Pool] is that it checks if you already released the instance you are trying to release or not, by simply checking against all the instances in the [pool].
 *
 * This can be used to manage objects that may be reused and are limited in number.
 */
class ObjectPool<T : Any>(maxSize: Int) : Pool<T> {

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    /**
     * Slots 0 until count hold pooled instances; slots from count upward stay null.
     */
    private val pool = arrayOfNulls<Any>(maxSize)
    private var count = 0

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until count) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    public override fun acquire(): T? {
        return if (count > 0) {
            val lastPooledIndex = count - 1
            // Takes the most recently released instance first, so the pool behaves as a stack.
            val result = pool[lastPooledIndex] as T
            pool[lastPooledIndex] = null
            count--
            result
        } else {
            null
        }
    }

    override fun release(instance: T): Boolean {
        // Compares by identity against every pooled instance, so a second release of the same
        // object throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        return if (count < pool.size) {
            pool[count] = instance
            count++
            true
        } else {
            false
        }
    }
}
