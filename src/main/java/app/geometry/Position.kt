/*
 * Immutable line and column pair with value equality, plus a shared origin instance holding (-1,
 * -1).
 */
package app.geometry

import java.io.Serializable

class Position(
    private val line: Int,
    private val column: Int
) : Serializable {

    companion object {
        private val ORIGIN = Position(-1, -1)

        /**
         * Returns the same shared instance on every call.
         */
        fun origin(): Position {
            return ORIGIN
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Position) return false
        if (line != other.line) return false
        if (column != other.column) return false
        return true
    }

    override fun hashCode(): Int {
        var result = line
        result = (result * 31) + column
        return result
    }

    override fun toString(): String {
        return "Position(line=$line, column=$column)"
    }
}
