/*
 * Holds an Int extension that returns true only when the value equals one of seven fixed codes
 * listed in its body; any other value gives false.
 */
package app.picker

object ErrorCodeChecker {
    fun Int.isKnownErrorCode(): Boolean {
            return this == 11001 ||
                   this == 11002 ||
                   this == 11003 ||
                   this == 11005 ||
                   this == 11006 ||
                   this == 11007 ||
                   this == 11008
    }
}
