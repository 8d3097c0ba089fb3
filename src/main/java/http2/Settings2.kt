package http2

/** Setting values stored by id, with a flag for each value that was set. */
class Settings2 {
  private var presentFlags: Int = 0
  private val values = IntArray(COUNT)

  operator fun set(id: Int, value: Int): Settings2 {
    if (id < 0 || id >= values.size) {
      return this // Discard unknown settings.
    }

    // Each id owns one bit, so only ids 0 until COUNT (10) are stored. A stored 0 is still marked
    // present.
    presentFlags = presentFlags or (1 shl id)
    values[id] = value
    return this
  }

  operator fun get(id: Int): Int {
    // Returns 0 for an id that was never set; use isSet to tell that apart from a stored 0. An id
    // outside 0 until COUNT throws.
    return values[id]
  }

  fun headerTableSize(): Int {
    // -1 means the value was never set.
    return if (presentFlags and (1 shl HEADER_TABLE_SIZE) != 0)
      values[HEADER_TABLE_SIZE]
    else
      -1
  }

  fun maxConcurrentStreams(): Int {
    return if (presentFlags and (1 shl MAX_CONCURRENT_STREAMS) != 0)
      values[MAX_CONCURRENT_STREAMS]
    else
      Integer.MAX_VALUE
  }

  fun maxFrameSize(defaultValue: Int): Int {
    return if (presentFlags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
  }

  fun initialWindowSize(): Int {
    return if (presentFlags and (1 shl INITIAL_WINDOW_SIZE) != 0)
      values[INITIAL_WINDOW_SIZE]
    else
      DEFAULT_INITIAL_WINDOW_SIZE
  }

  /**
   * Writes [other] into this. If any setting is populated by this and [other], the value
   * and flags from [other] will be kept.
   */
  fun merge(other: Settings2) {
    for (i in 0 until COUNT) {
      // Ids not set in other keep this object's value and flag.
      if (!other.isSet(i)) continue
      this[i] = other[i]
    }
  }

  fun isSet(id: Int): Boolean {
    return presentFlags and (1 shl id) != 0
  }

  fun size(): Int {
    // Counts set ids, not array slots: after setting ids 1 and 7, this returns 2.
    return Integer.bitCount(presentFlags)
  }

  companion object {
    /** Initial window size used when none is set. */
    const val DEFAULT_INITIAL_WINDOW_SIZE = 65535

    const val HEADER_TABLE_SIZE = 1

    const val MAX_CONCURRENT_STREAMS = 4

    const val MAX_FRAME_SIZE = 5

    const val INITIAL_WINDOW_SIZE = 7

    /** Total number of settings.  */
    const val COUNT = 10
  }
}
