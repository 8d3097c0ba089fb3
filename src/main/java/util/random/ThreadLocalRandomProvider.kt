/*
 * Supplies AbstractPlatformRandom with the JDK's per-thread random generator.
 */
package util.random

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : AbstractPlatformRandom() {
    override val impl: Random get() {
        // Returns the calling thread's shared instance rather than a new one.
        return ThreadLocalRandom.current()
    }
}
