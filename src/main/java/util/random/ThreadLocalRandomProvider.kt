/*
 * Supplies PlatformRandom with the JDK's per-thread random generator.
 */
package util.random

import platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : PlatformRandom() {
    override fun createRandom(): Random {
        // Returns the calling thread's shared instance rather than a new one.
        return ThreadLocalRandom.current()
    }
}
