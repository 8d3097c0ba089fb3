/*
 * Stores up to ten integer settings keyed by ID and keeps a bitmask of which IDs were explicitly
 * assigned, so an assigned zero can be told apart from an unassigned slot. The typed getters check
 * the mask and fall back to a default for settings that were never set. merge overlays another
 * instance's assigned values onto this one.
 */
package net.lorralin

/**
 * HTTP/2 connection settings.
 * 
 * Settings is a set of parameters that affect how the connection operates.
 */
class Settings {
    
    /**
     * Bit n is 1 once ID n has been assigned. For example, set(7, 1000) ORs in 1 shl 7 = 128, and
     * size then counts the 1 bits.
     */
    private var set: Int = 0
    /**
     * get reads this array directly, so an unassigned ID returns 0. Callers must use isSet to tell
     * that apart from a real 0. An ID outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    private val values = IntArray(10)
    
    /**
     * Sets a value for a setting ID. IDs outside the supported range are ignored.
     * @return this for chaining
     */
    operator fun set(id: Int, value: Int): Settings {
        if (id in 0 until values.size) {
            set = set or (1 shl id)
            values[id] = value
        }
        return this
    }
    
    /**
     * Gets the value for a setting ID.
     * @return the stored value
     */
    fun get(id: Int): Int = values[id]
    
    /**
     * Returns how many settings are set.
     */
    val size: Int get() = Integer.bitCount(set)
    
    /**
     * Returns the value for HEADER_TABLE_SIZE, or -1 if unset.
     */
    val headerTableSize: Int get() = if ((set and (1 shl SETTINGS_HEADER_TABLE_SIZE)) != 0) values[SETTINGS_HEADER_TABLE_SIZE] else -1
    
    /**
     * Returns the value for INITIAL_WINDOW_SIZE, or the default if unset.
     */
    val initialWindowSize: Int get() = if ((set and (1 shl SETTINGS_INITIAL_WINDOW_SIZE)) != 0) values[SETTINGS_INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE
    
    /**
     * Returns the value for MAX_CONCURRENT_STREAMS, or Int.MAX_VALUE if unset.
     */
    val maxConcurrentStreams: Int get() = if ((set and (1 shl SETTINGS_MAX_CONCURRENT_STREAMS)) != 0) values[SETTINGS_MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    
    /**
     * Returns the value for MAX_FRAME_SIZE, or the default if unset.
     */
    fun getMaxFrameSize(default: Int): Int = if ((set and (1 shl SETTINGS_MAX_FRAME_SIZE)) != 0) values[SETTINGS_MAX_FRAME_SIZE] else default
    
    /**
     * Returns true if the given setting is set.
     */
    fun isSet(id: Int): Boolean = (set and (1 shl id)) != 0
    
    /**
     * Merges other settings into these settings.
     */
    fun merge(other: Settings) {
        // Only IDs assigned in other are copied, overwriting the values here. IDs that other never
        // set keep their current values.
        for (id in 0 until 10) {
            if (other.isSet(id)) {
                set(id, other.get(id))
            }
        }
    }
    
    companion object {
        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535

        /**
         * Each ID is both an index into values and a bit position in set, so every ID must stay
         * below 10.
         */
        private const val SETTINGS_HEADER_TABLE_SIZE = 1
        private const val SETTINGS_MAX_CONCURRENT_STREAMS = 4
        private const val SETTINGS_MAX_FRAME_SIZE = 5
        private const val SETTINGS_INITIAL_WINDOW_SIZE = 7
    }
}
