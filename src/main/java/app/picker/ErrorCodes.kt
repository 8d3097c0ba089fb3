/*
 * Classifies integer result codes: isKnownErrorCode returns true only for the seven listed codes,
 * and false for all others.
 */
package app.picker

/**
 * 错误码判断
 */
object ErrorCodes {
    /**
     * 判断对应code是否是常用
     */
    fun isKnownErrorCode(resultCode: Int): Boolean {
        return when (resultCode) {
            11001,
            11002,
            11003,
            11005,
            11006,
            11007,
            11008 -> true

            else -> false
        }

    }
}
